package app.valvovan.android.ui.logic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One answer of a logic page: the question id and the value sent for it.
 */
@Parcelize
data class PagerModel(val key: String, val value: String) : Parcelable
