/*
 * Holds one language's paywall button captions for the free-trial, pay-up-front and normal
 * purchase cases.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName

data class Paywall3ConfigButtonTextResponse(
    @field:SerializedName("freeTrialText")
    val freeTrialText: String,
    @field:SerializedName("payUpFrontText")
    val payUpFrontText: String,
    @field:SerializedName("normalText")
    val normalText: String,
    @field:SerializedName("language")
    val language: String
)
