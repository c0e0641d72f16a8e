/*
 * Resolves PrefService from the Koin default scope reached through the given ComponentCallbacks on
 * every invocation. The optional qualifier and parameter factory are passed through unchanged.
 */
package app.valvovan.android.ui.home

import android.content.ComponentCallbacks

import app.valvovan.android.util.PrefService

import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PrefServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PrefService {

    override fun invoke(): PrefService {
        return callbacks.getDefaultScope().get(PrefService::class, qualifier, parameters)
    }
}
