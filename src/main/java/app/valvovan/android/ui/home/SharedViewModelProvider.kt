/*
 * Resolves the app-wide SharedViewModel through Koin's getSharedViewModel, so the instance lives
 * in the fragment's host activity store rather than the fragment's own, and sibling fragments read
 * the same state.
 */
package app.valvovan.android.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import app.valvovan.android.SharedViewModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SharedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel(qualifier, SharedViewModel::class, parameters)
    }
}
