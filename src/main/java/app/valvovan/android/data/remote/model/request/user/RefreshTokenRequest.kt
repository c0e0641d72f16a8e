/*
 * Request body holding only the refresh token string, which must be non-null.
 */
package app.valvovan.android.data.remote.model.request.user

data class RefreshTokenRequest(
    val refreshToken: String
)
