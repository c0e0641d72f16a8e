/*
 * Parcelable sample with an optional title and image plus question strings; LocalizationModel
 * parcels lists of them.
 */
package app.valvovan.android.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Samples(
    val title: String?,
    val image: String?,
    val questions: List<String>
) : Parcelable
