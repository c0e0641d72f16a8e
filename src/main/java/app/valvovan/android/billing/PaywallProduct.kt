/*
 * Holds one paywall product, serializable with kotlinx.serialization, whose price stays display
 * text and is parsed to a number on demand; trial and intro-offer checks derive from freeDay and
 * introOffer.
 */
package app.valvovan.android.billing

import kotlinx.serialization.Serializable
import subscription.SubscriptionPeriod

@Serializable
data class PaywallProduct(
    val productId: String,
    val price: String,
    val freeDay: Int,
    val introOffer: PaywallProductIntroOffer? = null,
    val isSubscription: Boolean,
    val subscriptionPeriod: SubscriptionPeriod,
    val currency: String,
    val currencySymbol: String?,
) {

    /** Price as Double. Only the last non-digit character, if it is '.' or ',', becomes the decimal point. */
    val priceAsDouble: Double
        get() {
            // Every non-digit counts, currency symbols included: in "$1.234,56" the ',' is the
            // third and last, so it becomes '.', giving 1234.56.
            val separatorCount = price.count { !it.isDigit() }
            var currentSeparatorCount = 0
            val value = buildString {
                price.forEach {
                    when {
                        it.isDigit() -> this.append(it)
                        (++currentSeparatorCount == separatorCount && (it == '.' || it == ',')) -> this.append('.')
                    }
                }
            }
            return value.toDouble()
        }

    /** Is free trial available. */
    fun hasFreeTrial(): Boolean = freeDay != 0

    /** Is intro offer available. */
    fun hasIntroOffer(): Boolean = introOffer != null

}
