/*
 * Gathers launch count, session, device ids, OS, locale, screen, SIM region and time-zone values
 * into a map. It serializes the map with Gson, Base64-encodes the JSON and interleaves random
 * characters into the result. The outcome is cached in AppData.encodedHeader, and the constructor
 * builds it right away. When no stored countryS exists, getCountryS starts an asynchronous
 * RevenueManager lookup. Its callback saves the price string and calls reGenerate, so the header
 * is first built with an empty COUNTRYS and rebuilt once the lookup answers.
 */
package app.valvovan.android.util

import android.content.Context
import android.os.Build
import android.util.Base64
import android.util.DisplayMetrics
import androidx.core.os.ConfigurationCompat
import app.valvovan.android.AppData
import app.valvovan.android.RevenueManager
import app.valvovan.android.util.ext.getCountryIso
import app.valvovan.android.util.ext.getRandomString
import app.valvovan.android.util.ext.getScreenSize
import com.google.gson.Gson
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Builds the request header once and caches it in AppData.encodedHeader. Later calls return the
 * cache until reGenerate() clears it.
 */
class HeaderGenerator(
    val context: Context,
    val prefService: PrefService,
    val deviceData: ProvideDeviceData,
) {


    /**
     * Because the cache is shared, a second instance's init reuses the existing header rather than
     * building a new one.
     */
    init {
        getNetworkHeaderString()
    }
    fun reGenerate() {
        AppData.encodedHeader = null
        getNetworkHeaderString()
    }
    fun getNetworkHeaderString(): String? {
        if (AppData.encodedHeader == null) {
            val simCountryIso = context.getCountryIso()


            val tzId = TimeZone.getDefault().id
            val tzSfg = TimeZone.getDefault().rawOffset
            // Truncates to whole hours and ignores DST: UTC+5:30 (19800000 ms) gives "5".
            val tzSfgString =
                TimeUnit.HOURS.convert(tzSfg.toLong(), TimeUnit.MILLISECONDS).toString()
            val tzAbbr = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
            // Whether DST is in effect now, not only whether the zone observes it.
            val tzDstActive =
                if (TimeZone.getDefault()
                        .inDaylightTime(Date())
                ) "1" else "0"
            // Milliseconds, unlike the hour value above; 3600000 for one-hour DST, 0 for zones
            // without it.
            val tzDstOffset = TimeZone.getDefault().dstSavings
            val tzDstOffsetString = tzDstOffset.toString()

            var osv: String = Build.VERSION.SDK_INT.toString()
            val userIDFA = AppData.gaId


            val otherID: String = ""
            val pCurrencyC: String = ""

            val os = "android"
            val locale: Locale? = ConfigurationCompat.getLocales(context.resources.configuration)[0]
            val country = locale?.country ?: ""
            val language = locale?.language
            val countryS = getCountryS()

            val appVersion = "11.5"

            val headers: MutableMap<String, String?> = mutableMapOf()

            headers["LAUNCHC"] = "${prefService.appLaunchCount}"

            headers["SESSION"] = getUserSession()

            headers["UDID"] = deviceData.provideDeviceID() ?: ""

            headers["IDFA"] = userIDFA

            headers["OTHERID"] = otherID

            headers["OS"] = os

            headers["OSVERSION"] = osv

            headers["BUNDLEVERSION"] = appVersion

            headers["COUNTRY"] = country

            headers["COUNTRYS"] = countryS

            headers["LANG"] = language

            headers["GROUP"] = Build.MANUFACTURER

            headers["MODEL"] = Build.MODEL

            headers["SCREEN"] = getScreen()

            headers["PCURRENCYC"] = pCurrencyC

            headers["SIMREGION"] = simCountryIso

            headers["TZ_ID"] = tzId ?: ""
            // Both offsets are wrapped in braces, so +3 hours is sent as "{3}".
            headers["TZ_SFGMT"] = "{${tzSfgString}}"
            headers["TZ_ABBR"] = tzAbbr
            headers["TZ_DLA"] = tzDstActive
            headers["TZ_DLO"] = "{${tzDstOffsetString}}"

            logI("HeaderGenerator session: ${prefService.sessionData}")

            logI("HeaderGenerator: $headers")

            val json: String = Gson().toJson(headers)
            // Kotlin's toByteArray() defaults to UTF-8.
            val encStarter = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
            logI("HeaderGenerator base64: $encStarter")

            var encStr = ""

            // Follow every Base64 character with one random character, then prefix 13 random ones
            encStarter.toCharArray().forEach { char ->
                encStr += "$char${getRandomString(1)}"
            }
            // Example: Base64 "QQ==" becomes 13 random characters followed by Q?Q?=?=?, so n
            // characters give a length of 13 + 2n, with the real characters at offsets 13, 15, 17
            // and so on.
            encStr = "${getRandomString(13)}$encStr"


            logI("HeaderGenerator Encoded: $encStr")
            AppData.encodedHeader = encStr
        }
        return AppData.encodedHeader

    }

    private fun getCountryS(): String {
        // A blank value returns "" at once and starts the lookup; the stored value is used only on
        // a later build.
        return if (prefService.countryS.isNotBlank()) {
            prefService.countryS
        } else {
            generateCountryS()
            ""
        }
    }

    private fun generateCountryS() {
        RevenueManager.getOtpProducts() { product ->
            val s = "${product.price.amountMicros}_${product.price.currencyCode}"
            prefService.countryS = s
            // s always contains "_" and so is never blank, so this rebuild reads the stored value
            // and does not start another lookup.
            reGenerate()

        }
    }

    private fun getUserSession(): String {
        return if (prefService.sessionData.isNotBlank()) prefService.sessionData else ""
    }

    private fun getScreen(): String {
        val screenSize: DisplayMetrics = context.getScreenSize()
        // For example, 1080 by 2400 pixels gives "1080X2400".
        return "${screenSize.widthPixels}X${screenSize.heightPixels}"

    }
}
