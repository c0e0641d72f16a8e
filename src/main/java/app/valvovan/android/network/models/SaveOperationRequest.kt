/*
 * Carries the fields of a save-operation request, which Gson writes under the snake_case keys
 * given by each SerializedName annotation.
 */
package app.valvovan.android.network.models

import app.valvovan.android.base.BaseRequest
import com.google.gson.annotations.SerializedName

data class SaveOperationRequest(
        @SerializedName("last_redirect_detail") val lastRedirectDetail: String,
        @SerializedName("product_id") val productId: String,
        @SerializedName("landing_type") val landingType: String,
        @SerializedName("operation_name") val operationName: String,
        @SerializedName("extra_params") val extraParams: String? = "",
        @SerializedName("seconds_after_init") val secondsAfterInit: String = "",
        ) : BaseRequest()
