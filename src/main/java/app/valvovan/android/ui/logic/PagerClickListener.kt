/*
 * Callback a page uses to hand over its result and move on.
 */
package app.valvovan.android.ui.logic

import android.os.Parcelable

interface PagerClickListener : Parcelable {
    fun onNextPage(data: PagerData)
}
