/*
 * Carries only String values that Gson reads from JSON and that can be passed between Android
 * components as a Parcelable.
 */
package app.valvovan.android.network.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Three fields take snake_case JSON keys through SerializedName; the rest use their property names
 * as keys.
 */
@Parcelize
data class VSevenModel(
    val advanced: String,
    @SerializedName("ai_model")
    val aiModel: String,
    val answers: String,
    val benefit1: String,
    val benefit2: String,
    val benefit3: String,
    val curie: String,
    val davinci: String,
    @SerializedName("free_per_day")
    val freePerDay: String,
    val ordinary: String,
    val title: String,
    val unlimited: String,
    @SerializedName("usage_limit")
    val usageLimit: String
) : Parcelable
