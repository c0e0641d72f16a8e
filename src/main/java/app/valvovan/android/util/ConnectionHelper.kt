/*
 * Reports whether the system's active network is connected; having no active network counts as
 * unavailable.
 */
package app.valvovan.android.util

import android.content.Context
import android.net.ConnectivityManager

class ConnectionHelper(val context: Context) {
    @Suppress("DEPRECATION")
    fun isNetworkAvailable() =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}
