/*
 * Builds navigation actions out of the splash screen. Home and welcome go as
 * ActionOnlyNavDirections with no arguments, while login goes through a private data class whose
 * arguments getter packs an optional Bundle under the key "data". Callers reach it only through
 * the companion functions, since the outer constructor is private.
 */
package app.valvovan.android.ui.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.valvovan.android.R
import java.io.Serializable
import kotlin.Int
import kotlin.Suppress

public class SplashFragmentDirections private constructor() {
  private data class ActionSplashFragmentToLoginFragment(
    public val `data`: Bundle? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splashFragment_to_loginFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Bundle is itself Parcelable, so this test holds and the nested bundle, or null, is
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putSerializable("data", this.`data` as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionSplashFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_homeFragment)

    public fun actionSplashFragmentToWelcomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_welcomeFragment)

    public fun actionSplashFragmentToLoginFragment(`data`: Bundle? = null): NavDirections =
        ActionSplashFragmentToLoginFragment(`data`)
  }
}
