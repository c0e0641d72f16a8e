// Stand-in for the ad network behind AdsManager, which cannot be had here (no ad servers). An ad of a
// placement ("interstitial" or "rewarded") is loaded at once; show() puts up a plain dialog saying it
// is an ad stand-in, loads the next ad, and reports the close (rewarded for the "rewarded" placement).
// With no ad loaded or no activity it reports a close without reward at once.
package adnetwork

import android.app.Activity
import android.app.AlertDialog
import java.lang.ref.WeakReference

object AdNetwork {
    private var activity: WeakReference<Activity>? = null
    private val loaded = mutableSetOf<String>()

    fun init(activity: Activity) { this.activity = WeakReference(activity) }

    fun load(placement: String) { loaded += placement }

    fun show(placement: String, onClosed: (rewarded: Boolean) -> Unit) {
        val host = activity?.get()
        if (host == null || host.isFinishing || !loaded.remove(placement)) return onClosed(false)
        AlertDialog.Builder(host).setTitle("Ad").setMessage("An ad stand-in ($placement): no ad network here.")
            .setPositiveButton("Close", null)
            .setOnDismissListener { load(placement); onClosed(placement == "rewarded") }
            .show()
    }
}
