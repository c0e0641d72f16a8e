/*
 * Sign-in payload that carries no token: only deviceId is required, the other fields default to
 * null, and platform defaults to 2.
 */
package app.valvovan.android.data.remote.model.request.auth

data class SignInWithSilentRequest(
    val deviceId: String,
    val oneSignalPlayerId: String? = null,
    val advertiserId: String? = null,
    val appsFlyerUserId: String? = null,
    val firebaseAppInstanceId: String? = null,
    val platform: Int = 2,
    val afParameters: String? = null,
)
