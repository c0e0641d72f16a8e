/*
 * Parcelable record with a JSON-mapped post value, optional text and image, and a mutable
 * selection flag.
 */
package app.valvovan.android.network.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataTable(
    @SerializedName("post_val") val postVal: String,
    val str: String?,
    val img: String?,
    var selected: Boolean
) : Parcelable {
    var isSelected: Boolean
        get() = selected
        /**
         * The JVM name avoids a clash, because an is-prefixed property's setter would be
         * setSelected, which the selected property already declares.
         */
        @JvmName("setIsSelected") set(value) {
            selected = value
        }
}
