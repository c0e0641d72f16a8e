/*
 * Holds a new access and refresh token pair, without user data.
 */
package app.valvovan.android.data.remote.model.response.auth

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("refreshToken") val refreshToken: String
)
