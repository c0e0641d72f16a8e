/*
 * Builds navigation actions for the login screen: each companion function wraps one action id, to
 * home or to welcome, in an ActionOnlyNavDirections with no arguments.
 */
package app.valvovan.android.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.valvovan.android.R

public class LoginFragmentDirections private constructor() {
  public companion object {
    public fun actionLoginFragmentToNavGraphHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_nav_graph_home)

    public fun actionLoginFragmentToWelcomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_welcomeFragment)
  }
}
