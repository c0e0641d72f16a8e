/*
 * Request holding four optional attribution identifiers that each default to null.
 */
package app.valvovan.android.data.remote.model.request.user

import com.google.gson.annotations.SerializedName

/**
 * Callers can pass only the ids they have, and the others stay null.
 */
data class UpdateUserAttributionsRequest(
    @field:SerializedName("oneSignalPlayerId")
    val oneSignalPlayerId: String? = null,
    @field:SerializedName("advertiserId")
    val advertiserId: String? = null,
    @field:SerializedName("appsFlyerUserId")
    val appsFlyerUserId: String? = null,
    @field:SerializedName("firebaseAppInstanceId")
    val firebaseAppInstanceId: String? = null
)
