/*
 * Holds two non-null flags and a Float balance, with no logic.
 */
package app.valvovan.android.data.remote.model.response.user

import com.google.gson.annotations.SerializedName as b_2

data class UserRestorePurchaseResponse(
    @b_2("isRestored") val isRestored: Boolean,
    @b_2("isPremium") val isPremium: Boolean,
    @b_2("balance") val balance: Float
)
