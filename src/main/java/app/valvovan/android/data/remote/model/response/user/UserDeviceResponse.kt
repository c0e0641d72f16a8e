/*
 * Holds the device record returned with a user. The id, deviceId, country and language fields must
 * be present, while the OneSignal, advertiser, Firebase and AppsFlyer identifiers and afParameters
 * may be null.
 */
package app.valvovan.android.data.remote.model.response.user

import com.google.gson.annotations.SerializedName as JsonName

data class UserDeviceResponse(
  @JsonName("id") val id: Int,
  @JsonName("deviceId") val deviceId: String,
  @JsonName("oneSignalPlayerId") val oneSignalPlayerId: String?,
  @JsonName("advertiserId") val advertiserId: String?,
  @JsonName("firebaseAppInstanceId") val firebaseAppInstanceId: String?,
  @JsonName("appsFlyerUserId") val appsFlyerUserId: String?,
  @JsonName("country") val country: String,
  @JsonName("language") val language: String,
  @JsonName("afParameters") val afParameters: String?
)
