/*
 * Holds nullable display strings read from JSON: titles, plan, usage and model labels, purchase
 * and refund texts, plus a list of CommentModel entries. @SerializedName maps snake_case keys, and
 * the other properties use their own names. Parcelize makes the class Parcelable.
 */
package app.valvovan.android.network.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * No parameter has a default, so code that constructs it must pass every value, though each may be
 * null.
 */
@Parcelize
data class VFiveModel(
    val title: String?,
    val desc: String?,
    @SerializedName("get_premium") val getPremium: String?,
    @SerializedName("bemore_exclusive") val bemoreExclusive: String?,
    val free: String?,
    val premium: String?,
    val usage: String?,
    val limited: String?,
    val unlimited: String?,
    @SerializedName("ai_title") val aiTitle: String?,
    val normal: String?,
    val advanced: String?,
    @SerializedName("ai_model") val aiModel: String?,
    val curie: String?,
    val davinci: String?,
    val dialogue: String?,
    @SerializedName("gift_coin") val giftCoin: String?,
    @SerializedName("adfree_usage") val adfreeUsage: String?,
    @SerializedName("what_premium_says") val whatPremiumSays: String?,
    @SerializedName("choose_a_plan") val chooseAPlan: String?,
    val comments: List<CommentModel>?,
    @SerializedName("go_to_premium") val goToPremium: String?,
    @SerializedName("your_choice") val yourChoice: String?,
    val total: String?,
    @SerializedName("free_cancellation") val freeCancellation: String?,
    val approve: String?,
    @SerializedName("three_months_refund") val threeMonthsRefund: String?,
    @SerializedName("restore_purchases") val restorePurchases: String?
) : Parcelable
