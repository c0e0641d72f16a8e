/*
 * Google sign-in payload: deviceId and googleToken are required, and every other field defaults to
 * null except platform, which defaults to 2.
 */
package app.valvovan.android.data.remote.model.request.auth

data class SignInWithGoogleRequest(
    val deviceId: String,
    val oneSignalPlayerId: String? = null,
    val advertiserId: String? = null,
    val appsFlyerUserId: String? = null,
    val firebaseAppInstanceId: String? = null,
    val platform: Int = 2,
    val afParameters: String? = null,
    val googleToken: String,
)
