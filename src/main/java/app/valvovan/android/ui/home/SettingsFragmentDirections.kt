/*
 * Supplies NavDirections from the settings screen: one argument-free action using the
 * settings-to-login action id. The private constructor leaves only the companion usable.
 */
package app.valvovan.android.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.valvovan.android.R

public class SettingsFragmentDirections private constructor() {
  public companion object {
    public fun actionSettingsFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_loginFragment)
  }
}
