/*
 * Request body carrying the single product id for a checkout being started.
 */
package app.valvovan.android.data.remote.model.request.inAppEvent

import com.google.gson.annotations.SerializedName as b_2

data class InitiateCheckoutRequest(
    @field:b_2("productId")
    val productId: String
)
