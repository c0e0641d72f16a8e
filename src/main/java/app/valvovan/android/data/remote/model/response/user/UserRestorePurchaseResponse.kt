/*
 * Holds two non-null flags and a Float balance, with no logic.
 */
package app.valvovan.android.data.remote.model.response.user

import com.google.gson.annotations.SerializedName

data class UserRestorePurchaseResponse(
    @SerializedName("isRestored") val isRestored: Boolean,
    @SerializedName("isPremium") val isPremium: Boolean,
    @SerializedName("balance") val balance: Float
)
