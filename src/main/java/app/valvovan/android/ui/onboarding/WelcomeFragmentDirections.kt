/*
 * Supplies the welcome screen's two navigation actions with no arguments, one to home and one to
 * the notification screen, each wrapping its action id in ActionOnlyNavDirections.
 */
package app.valvovan.android.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.valvovan.android.R

public class WelcomeFragmentDirections private constructor() {
  public companion object {
    public fun actionWelcomeFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcomeFragment_to_homeFragment)

    public fun actionWelcomeFragmentToNotificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcomeFragment_to_notificationFragment)
  }
}
