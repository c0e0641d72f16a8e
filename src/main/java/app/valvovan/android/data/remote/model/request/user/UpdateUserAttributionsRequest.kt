/*
 * Request holding four optional attribution identifiers that each default to null.
 */
package app.valvovan.android.data.remote.model.request.user

import com.google.gson.annotations.SerializedName as b_2

/**
 * Callers can pass only the ids they have, and the others stay null.
 */
data class UpdateUserAttributionsRequest(
    @field:b_2("oneSignalPlayerId")
    val oneSignalPlayerId: String? = null,
    @field:b_2("advertiserId")
    val advertiserId: String? = null,
    @field:b_2("appsFlyerUserId")
    val appsFlyerUserId: String? = null,
    @field:b_2("firebaseAppInstanceId")
    val firebaseAppInstanceId: String? = null
)
