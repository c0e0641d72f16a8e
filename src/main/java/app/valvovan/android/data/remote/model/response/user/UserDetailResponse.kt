/*
 * Pairs one user with one device record in a single response.
 */
package app.valvovan.android.data.remote.model.response.user

import com.google.gson.annotations.SerializedName

data class UserDetailResponse(
  @SerializedName("user") val user: UserResponse,
  @SerializedName("device") val device: UserDeviceResponse
)
