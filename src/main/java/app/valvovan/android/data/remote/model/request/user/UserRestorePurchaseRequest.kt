/*
 * Both the purchase token and the product id may be null, but neither has a default, so both must
 * be passed.
 */
package app.valvovan.android.data.remote.model.request.user

data class UserRestorePurchaseRequest(
    val purchaseToken: String?,
    val productId: String?
)
