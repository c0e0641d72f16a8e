/*
 * Carries a notification's icon type and message, which default to an error icon with empty text.
 */
package app.valvovan.android.ui.home.customView

data class NotificationUIModel(
    val type: NotificationType = NotificationType.ERROR,
    val message: String? = ""
)
