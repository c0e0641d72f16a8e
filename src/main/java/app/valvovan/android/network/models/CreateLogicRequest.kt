/*
 * Request body for a logic entry; every field is nullable, and Gson by default leaves null fields
 * out of the JSON.
 */
package app.valvovan.android.network.models

import app.valvovan.android.base.BaseRequest
import com.google.gson.annotations.SerializedName

data class CreateLogicRequest(
    @SerializedName("logic_id")
    val logicId: String?,
    val values: String?,
    val uniqueTrackingId: String?,
    @SerializedName("as_gpt")
    val asGpt: Int?
): BaseRequest()
