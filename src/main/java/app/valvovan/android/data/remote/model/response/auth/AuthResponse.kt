/*
 * Holds the access token, refresh token and user returned together after authentication.
 */
package app.valvovan.android.data.remote.model.response.auth

import app.valvovan.android.data.remote.model.response.user.UserResponse
import com.google.gson.annotations.SerializedName

data class AuthResponse(
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("refreshToken") val refreshToken: String,
    @SerializedName("user") val user: UserResponse
)
