/*
 * Carries an intro offer's price, price text with currency code and period, each nullable.
 */
package app.valvovan.android.billing

import kotlinx.serialization.Serializable
import subscription.SubscriptionPeriod

@Serializable
data class PaywallProductIntroOffer(
    val price: String?,
    val priceWithCurrencyCode: String?,
    val subscriptionPeriod: SubscriptionPeriod?,
)
