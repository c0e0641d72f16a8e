/*
 * Holds a title and a list of benefit strings, passed as a Parcelable.
 */
package app.valvovan.android.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VSixModel(
    val benefits: List<String>,
    val title: String
) : Parcelable
