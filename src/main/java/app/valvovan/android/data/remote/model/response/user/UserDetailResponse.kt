/*
 * Pairs one user with one device record in a single response.
 */
package app.valvovan.android.data.remote.model.response.user

import vn.JsonName

data class UserDetailResponse(
  @JsonName("user") val user: UserResponse,
  @JsonName("device") val device: UserDeviceResponse
)
