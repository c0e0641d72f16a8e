/*
 * A no-argument callback for the chat screen that hides the fragment's keyboard before asking its
 * view model to rateUs.
 */
package app.valvovan.android.ui.home

import app.valvovan.android.util.ext.hideKeyboard

internal class RateUsAction(private val fragment: ChatFragment) : () -> Unit {

    override fun invoke() {
        fragment.hideKeyboard()
        fragment.viewModel.rateUs()
    }
}
