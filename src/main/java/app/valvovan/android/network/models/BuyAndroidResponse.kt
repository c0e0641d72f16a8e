/*
 * Gson-parsed reply whose hasSubscriptionObject field reads the plural key
 * has_subscription_objects.
 */
package app.valvovan.android.network.models

import com.google.gson.annotations.SerializedName

data class BuyAndroidResponse(
    val success: Boolean,
    @SerializedName("has_subscription_objects")
    val hasSubscriptionObject: Boolean
)
