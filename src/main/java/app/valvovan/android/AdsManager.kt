/*
 * Wraps the ad SDK: startup, preloading of interstitial and rewarded ads, and showing them. Each
 * show callback preloads the next ad of the same kind, and a reward reaches the listener only when
 * the callback reports success.
 */
package app.valvovan.android

import android.app.Activity
import adnetwork.AdNetwork

interface AdsDoneListener {
    fun onAdsDone()
}

object AdsManager {
    fun startAdmost(activity: Activity) = AdNetwork.init(activity)

    fun cacheInterstitial() = AdNetwork.load("interstitial")

    fun cacheReward() = AdNetwork.load("rewarded")

    fun fullAdsNow() {
        if (AppData.setting?.adsFullScreenActive == true) AdNetwork.show("interstitial") { cacheInterstitial() }
    }

    fun rewardAdsNow(threadId: String, listener: AdsDoneListener) = AdNetwork.show("rewarded") {
        cacheReward()
        if (it) listener.onAdsDone()
    }
}
