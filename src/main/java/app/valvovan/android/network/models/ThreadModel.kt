/*
 * Gson maps a JSON thread record into this class, renaming snake_case keys such as thread_id and
 * is_closed to camelCase properties.
 */
package app.valvovan.android.network.models

import com.google.gson.annotations.SerializedName

data class ThreadModel(
    @SerializedName("thread_id") val threadId:String,
    val preview:String,
    val rank:Int,
    @SerializedName("is_closed") val isClosed:Boolean,
    val language:String,
    @SerializedName("can_be_unlock") val canBeUnlock:Boolean=false

)
