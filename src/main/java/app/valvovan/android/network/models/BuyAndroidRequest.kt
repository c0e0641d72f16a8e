/*
 * Request body with a receipt string; Gson writes lastRedirectDetail under the JSON key
 * last_redirect_detail.
 */
package app.valvovan.android.network.models

import app.valvovan.android.base.BaseRequest
import com.google.gson.annotations.SerializedName

data class BuyAndroidRequest(
    val receipt: String,
    @SerializedName("last_redirect_detail")
    val lastRedirectDetail: String
): BaseRequest()
