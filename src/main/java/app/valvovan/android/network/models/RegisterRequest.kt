/*
 * Request body that sends one access token under the JSON key access_token.
 */
package app.valvovan.android.network.models

import app.valvovan.android.base.BaseRequest
import com.google.gson.annotations.SerializedName

data class RegisterRequest(
    @SerializedName("access_token")
    val accessToken: String,
): BaseRequest()
