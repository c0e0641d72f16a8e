/*
 * Pairs a key and a string with a selected flag that starts false and can be changed later.
 */
package app.valvovan.android.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Zodiac(
    val key:String,
    val str:String,
    var selected:Boolean = false
):Parcelable
