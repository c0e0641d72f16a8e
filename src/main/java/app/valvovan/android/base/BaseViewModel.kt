/*
 * ViewModel base that gets a ConnectionHelper lazily from Koin and logs its creation and clearing
 * under a tag.
 */
package app.valvovan.android.base

import androidx.lifecycle.ViewModel
import app.valvovan.android.util.ConnectionHelper
import app.valvovan.android.util.logI
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class BaseViewModel : ViewModel(), KoinComponent {
    val connectionHelper: ConnectionHelper by inject()
    /**
     * Takes the part of toString() after the last dot, for example "FooViewModel@1a2b" from
     * "app.x.FooViewModel@1a2b".
     */
    val TAG: String? = this.toString().split(".").lastOrNull()

    init {
        logI("$TAG init")
    }

    override fun onCleared() {
        logI("$TAG onCleared")
        super.onCleared()
    }
}
