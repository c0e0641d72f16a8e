/*
 * Sets up the application at startup. It records the context and server URLs in shared state, then
 * initialises purchases and dependency injection. Last, it registers the attribution listener that
 * fills AppData's conversion fields.
 */
package app.valvovan.android

import android.app.Application
import android.content.Context
import app.valvovan.android.dj.appModule
import app.valvovan.android.dj.networkModule
import app.valvovan.android.dj.repositoryModule
import app.valvovan.android.dj.viewModelModule
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {

    companion object {
        lateinit var ctx: Context
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that anything started below can already read App.ctx; because it is
        // lateinit, reading it before onCreate throws.
        ctx = this
        AppData.apiUrl = getString(R.string.api_url)
        AppData.socketUrl = getString(R.string.socket_url)

        RevenueManager.initRevenueCat(this)

        startKoin {
            androidContext(this@App)
            modules(appModule, networkModule, repositoryModule, viewModelModule)
        }

        AppsFlyerLib.getInstance().init("APPSFLYER_DEV_KEY", object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(data: Map<String, Any>?) {
                // A null map, or any status other than exactly "Organic", leaves organicStart
                // false.
                AppData.organicStart = data?.get("af_status") == "Organic"
                // postValue may be called off the main thread. Gson serialises a null map as the
                // text null.
                AppData.conversionData.postValue(Gson().toJson(data))
            }

            override fun onConversionDataFail(error: String?) {}

            override fun onAppOpenAttribution(data: Map<String, String>?) {}

            override fun onAttributionFailure(error: String?) {}
        }, this)
        AppsFlyerLib.getInstance().start(this)
    }
}
