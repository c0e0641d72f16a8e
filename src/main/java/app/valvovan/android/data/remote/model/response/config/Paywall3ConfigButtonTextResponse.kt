/*
 * Holds one language's paywall button captions for the free-trial, pay-up-front and normal
 * purchase cases.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName as JsonName

data class Paywall3ConfigButtonTextResponse(
    @field:JsonName("freeTrialText")
    val freeTrialText: String,
    @field:JsonName("payUpFrontText")
    val payUpFrontText: String,
    @field:JsonName("normalText")
    val normalText: String,
    @field:JsonName("language")
    val language: String
)
