/*
 * Holds the device record returned with a user. The id, deviceId, country and language fields must
 * be present, while the OneSignal, advertiser, Firebase and AppsFlyer identifiers and afParameters
 * may be null.
 */
package app.valvovan.android.data.remote.model.response.user

import com.google.gson.annotations.SerializedName

data class UserDeviceResponse(
  @SerializedName("id") val id: Int,
  @SerializedName("deviceId") val deviceId: String,
  @SerializedName("oneSignalPlayerId") val oneSignalPlayerId: String?,
  @SerializedName("advertiserId") val advertiserId: String?,
  @SerializedName("firebaseAppInstanceId") val firebaseAppInstanceId: String?,
  @SerializedName("appsFlyerUserId") val appsFlyerUserId: String?,
  @SerializedName("country") val country: String,
  @SerializedName("language") val language: String,
  @SerializedName("afParameters") val afParameters: String?
)
