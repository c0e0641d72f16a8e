/*
 * Builds a function that, each time it is called, asks Koin for the BoardingViewModel kept in the
 * given owner's ViewModelStore, forwarding the optional qualifier and the lazily built parameters.
 */
package app.valvovan.android.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import app.valvovan.android.ui.onboarding.BoardingViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BoardingViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return owner.getViewModel(qualifier, BoardingViewModel::class, parameters)
    }
}
