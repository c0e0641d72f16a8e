/*
 * Fetches ReviewHelper from the Koin default scope tied to the given ComponentCallbacks whenever
 * the function is invoked, handing over the qualifier and parameter factory as given.
 */
package app.valvovan.android.ui.home

import android.content.ComponentCallbacks

import app.valvovan.android.util.ReviewHelper

import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ReviewHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ReviewHelper {

    override fun invoke(): ReviewHelper {
        return callbacks.getDefaultScope().get(ReviewHelper::class, qualifier, parameters)
    }
}
