/*
 * Bundles a thread with its message list and the rewarded_video_active flag.
 */
package app.valvovan.android.network.models

import com.google.gson.annotations.SerializedName

data class MessageModel(
    @SerializedName("rewarded_video_active") val rewardedVideoActive: Boolean = false,
    val thread: ThreadModel,
    val messages: List<Message>
)
