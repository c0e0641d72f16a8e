/*
 * Supplies ChatViewModel on demand through Koin's getSharedViewModel, so the instance is scoped to
 * the fragment's host activity and other fragments in that activity receive the same one.
 */
package app.valvovan.android.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChatViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel(qualifier, ChatViewModel::class, parameters)
    }
}
