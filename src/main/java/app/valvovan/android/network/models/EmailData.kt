/*
 * Parcelable, mutable set of optional email inputs: names, main idea, audience, tone, intent and
 * length. Three use snake_case JSON keys, and every field starts null.
 */
package app.valvovan.android.network.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmailData(
    @SerializedName("from_name") var fromName: String? = null,
    @SerializedName("to_name") var toName: String? = null,
    @SerializedName("main_idea") var mainIdea: String? = null,
    var audience: String? = null,
    var tone: String? = null,
    var intent: String? = null,
    var length: String? = null
) : Parcelable
