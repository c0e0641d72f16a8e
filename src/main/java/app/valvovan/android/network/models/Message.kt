/*
 * Models one chat message for Gson, which maps each snake_case JSON key to a property through its
 * SerializedName annotation.
 */
package app.valvovan.android.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only message and asGptCompleted are var; unannotated fields use their own names as JSON keys.
 */
data class Message(
    @SerializedName("message_id") val messageId: String?,
    @SerializedName("unique_tracking_id") val uniqueTrackingId: String?,
    @SerializedName("is_from_me") val isFromMe: Boolean = false,
    var message: String?,
    @SerializedName("created_at_int") val createdAtInt: Int? = null,
    @SerializedName("speech_lang") val speechLang: String? = "",
    @SerializedName("can_be_regenerated") val canBeRegenerated: Boolean? = false,
    val _isWriting: Boolean? = false,
    @SerializedName("as_gpt") val asGpt: Boolean? = false,
    @SerializedName("as_gpt_completed") var asGptCompleted: Boolean? = false,

    )
