/*
 * Registers four view models with Koin, each built with no constructor arguments, so screens can
 * get them through Koin's view-model lookup instead of constructing them directly.
 */
package app.valvovan.android.dj

import app.valvovan.android.SharedViewModel
import app.valvovan.android.ui.home.ChatViewModel
import app.valvovan.android.ui.onboarding.BoardingViewModel
import app.valvovan.android.util.socket.SocketViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel { BoardingViewModel() }
    viewModel { SharedViewModel() }
    viewModel { ChatViewModel() }

    viewModel { SocketViewModel() }
}
