/*
 * Maps each notification kind to the drawable resource shown as its icon.
 */
package app.valvovan.android.ui.home.customView

import app.valvovan.android.R

enum class NotificationType(val bg: Int) {
    SUCCESS(R.drawable.ic_success),
    ERROR(R.drawable.ic_error),
    NONE(R.drawable.ic_error);
}
