/*
 * Builds the Koin network graph: one OkHttpClient that adds API, User-Agent and APPVERSION headers
 * to each request, a Gson, a Retrofit on AppData.apiUrl over both, and the Api service. Koin
 * resolves each single by type on first use, so asking for Api creates Retrofit, which creates the
 * client and Gson.
 */
package app.valvovan.android.dj

import app.valvovan.android.AppData
import app.valvovan.android.network.Api
import app.valvovan.android.util.HeaderGenerator
import app.valvovan.android.util.PrefService
import app.valvovan.android.util.ProvideDeviceData
import app.valvovan.android.util.logI
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

val networkModule = module {

    // The three get() calls are filled by parameter type, so PrefService, ProvideDeviceData and
    // HeaderGenerator must each be defined in a loaded module.
    single {
        //create Okhttp
        provideOkhttp(get(), get(), get())
    }

    //create gson
    single { provideGson() }

    //create retrofit
    single { provideRetrofit(get(), get()) }

    single {
        val api = get<Retrofit>().create(Api::class.java)
        logI("providePopApi ${api}")
        return@single api
    }

}

fun provideOkhttp(prefService: PrefService, deviceData: ProvideDeviceData, generator: HeaderGenerator): OkHttpClient {

    // A pool of zero idle connections with a 1 ns keep-alive keeps no connection for reuse. Only
    // HTTP/1.1 is offered.
    val clientBuilder = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
        .protocols(listOf(Protocol.HTTP_1_1))

    // The header is chosen on every call, so while there is no session a new header is generated
    // for each request.
    clientBuilder.addInterceptor(object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            var apiHeader: String = ""
            // Use the cached header only when a session exists; otherwise generate one
            if (!AppData.encodedHeader.isNullOrBlank() && prefService.sessionData.isNotBlank()) {
                apiHeader = AppData.encodedHeader ?: ""
            } else {
                // A null result sends an empty API header.
                apiHeader = generator.run { reGenerate(); getNetworkHeaderString() } ?: ""
            }
            logI("provideOkhttp")
            // addHeader appends, so any same-named header already on the request is kept as well.
            val request = original.newBuilder()
                .addHeader("API", apiHeader)
                .addHeader("User-Agent", "valvovan_android")
                .addHeader("APPVERSION", "11.5")
                .build()

            return chain.proceed(request)
        }
    })

    val loggingInterceptor = HttpLoggingInterceptor()

    loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

    clientBuilder.addInterceptor(loggingInterceptor)

    return clientBuilder.build()
}

fun provideGson(): Gson {
    return GsonBuilder()
        .disableHtmlEscaping()
        .create()
}

/**
 * Scalars is added before Gson, so String and primitive bodies are handled as plain text. The URL
 * is read once, when this singleton is built.
 */
fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit =
    Retrofit.Builder()
        .baseUrl(AppData.apiUrl)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient)
        .build()

inline fun <reified T> provideApi(retrofit: Retrofit): T {
    val api = retrofit.create(T::class.java)
    logI("providePopApi $api")

    return api
}
