// Stand-in for RevenueCat's store models, which cannot be had here (see Purchases.kt): a product of the
// stand-in's fixed catalogue with its price, and a transaction (never produced by the stand-in, as no
// purchase succeeds here).
package com.revenuecat.purchases.models

import org.json.JSONObject

class Price(val amountMicros: Long, val currencyCode: String)

class StoreProduct(val sku: String, val price: Price)

class StoreTransaction(val originalJson: JSONObject)
