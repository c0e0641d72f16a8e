/*
 * Holds a Context and nothing else; it has no methods.
 */
package app.valvovan.android.util

import android.content.Context

class RedirectIntent(val context: Context)
