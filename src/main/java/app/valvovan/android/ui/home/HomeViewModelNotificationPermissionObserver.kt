/*
 * Forwards each OneSignal notification-permission change to HomeViewModel so its permission flag
 * follows grants and revocations.
 */
package app.valvovan.android.ui.home

import com.onesignal.notifications.IPermissionObserver
import home.HomeViewModel

class HomeViewModelNotificationPermissionObserver(
    private val viewModel: HomeViewModel
): IPermissionObserver {
    override fun onNotificationPermissionChange(granted: Boolean) {
        viewModel.setNotificationPermission(granted)
    }
}
