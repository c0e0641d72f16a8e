/*
 * Registers the app's shared services as Koin singletons, each built through a small factory
 * function from the Android application context. Koin creates each one the first time it is
 * requested and then hands the same instance to every caller.
 */
package app.valvovan.android.dj

import android.content.Context
import app.valvovan.android.util.AnalyticsHelper
import app.valvovan.android.util.AppsFlyerHelper
import app.valvovan.android.util.BillingManager
import app.valvovan.android.util.ConnectionHelper
import app.valvovan.android.util.HeaderGenerator
import app.valvovan.android.util.PrefService
import app.valvovan.android.util.ProvideDeviceData
import app.valvovan.android.util.RedirectIntent
import app.valvovan.android.util.ReviewHelper
import app.valvovan.android.util.socket.SocketManager
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

private const val DEFAULT_PREF = "DEFAULT_PREF"

val appModule = module {
    single { providePrefService(androidApplication()) }

    single { provideDeviceData(androidApplication()) }

    // The three get() calls are resolved by parameter type: the Context, then the PrefService and
    // ProvideDeviceData singletons defined here.
    single { provideHeaderGenerator(get(), get(), get()) }

    single { provideReviewHelper(androidApplication()) }

    single { RedirectIntent(androidContext()) }

    single { analyticsHelper(androidApplication()) }

    single { connectionHelper(androidApplication()) }

    single { provideBilling(androidApplication()) }

    single{provideAppsFlyer(androidApplication())}

    // The OkHttpClient comes from the Koin graph, so resolving SocketManager fails unless some
    // loaded module defines one.
    single { provideSocketManager(get()) }
}

fun provideReviewHelper(context: Context) = ReviewHelper(context)


fun provideHeaderGenerator(
    app: Context,
    prefService: PrefService,
    deviceData: ProvideDeviceData,
) = HeaderGenerator(app, prefService, deviceData)

/**
 * Every PrefService reads the same preferences file, which MODE_PRIVATE limits to this app.
 */
fun providePrefService(app: Context) =
    PrefService(app.getSharedPreferences(
        DEFAULT_PREF,
        Context.MODE_PRIVATE
    ))

fun provideDeviceData(app: Context) = ProvideDeviceData(app)

fun analyticsHelper(app: Context) = AnalyticsHelper(app)

fun connectionHelper(app: Context) = ConnectionHelper(app)

fun provideBilling(app:Context) = BillingManager(app)

fun provideAppsFlyer(app:Context) = AppsFlyerHelper(app)

fun provideSocketManager(okhttp:OkHttpClient) = SocketManager(okhttp)
