/*
 * Holds the access token, refresh token and user returned together after authentication.
 */
package app.valvovan.android.data.remote.model.response.auth

import app.valvovan.android.data.remote.model.response.user.UserResponse
import vn.b_2

data class AuthResponse(
    @b_2("accessToken") val accessToken: String,
    @b_2("refreshToken") val refreshToken: String,
    @b_2("user") val user: UserResponse
)
