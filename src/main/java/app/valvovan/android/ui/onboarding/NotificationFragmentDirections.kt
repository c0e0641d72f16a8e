/*
 * Gives the notification screen one navigation action with no arguments, built from the action id
 * that leads to the home fragment.
 */
package app.valvovan.android.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.valvovan.android.R

public class NotificationFragmentDirections private constructor() {
  public companion object {
    public fun actionNotificationFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notificationFragment_to_homeFragment)
  }
}
