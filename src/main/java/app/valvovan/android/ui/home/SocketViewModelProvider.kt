/*
 * Returns SocketViewModel via Koin's getSharedViewModel, scoping it to the fragment's host
 * activity so every fragment there that uses this provider works with a single instance.
 */
package app.valvovan.android.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import app.valvovan.android.util.socket.SocketViewModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SocketViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel(qualifier, SocketViewModel::class, parameters)
    }
}
