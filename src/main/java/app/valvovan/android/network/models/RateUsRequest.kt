/*
 * Request body whose only own field, fromSource, is sent under the JSON key from_source.
 */
package app.valvovan.android.network.models

import app.valvovan.android.base.BaseRequest
import com.google.gson.annotations.SerializedName

data class RateUsRequest(
    @SerializedName("from_source") val fromSource: String
) : BaseRequest()
