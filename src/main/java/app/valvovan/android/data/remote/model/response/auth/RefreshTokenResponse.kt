/*
 * Holds a new access and refresh token pair, without user data.
 */
package app.valvovan.android.data.remote.model.response.auth

import com.google.gson.annotations.SerializedName as b_2

data class RefreshTokenResponse(
    @b_2("accessToken") val accessToken: String,
    @b_2("refreshToken") val refreshToken: String
)
