/*
 * Request body carrying the single product id for a checkout being started.
 */
package app.valvovan.android.data.remote.model.request.inAppEvent

import com.google.gson.annotations.SerializedName

data class InitiateCheckoutRequest(
    @field:SerializedName("productId")
    val productId: String
)
