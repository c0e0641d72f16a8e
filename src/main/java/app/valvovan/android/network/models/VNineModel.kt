/*
 * Holds an optional title and description that can be passed between Android components as a
 * Parcelable.
 */
package app.valvovan.android.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VNineModel(
    val title: String?,
    val desc: String?
) : Parcelable
