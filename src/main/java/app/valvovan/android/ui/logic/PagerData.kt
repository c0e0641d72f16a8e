/*
 * Parcelable holder for one or two page results passed on Next.
 */
package app.valvovan.android.ui.logic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PagerData(val item1: PagerModel?, val item2: PagerModel? = null) : Parcelable
