package app.valvovan.android

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.valvovan.android.network.BoardingRepository
import app.valvovan.android.network.Resource
import app.valvovan.android.network.models.Session
import app.valvovan.android.ui.home.customView.NotificationView
import app.valvovan.android.util.HeaderGenerator
import app.valvovan.android.util.PrefService
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.Socket
import java.net.URL
import java.time.Duration

/** The backend stand-in (stubs/backend), started once for the test JVM unless it already runs. */
object Backend {
    /** 8787 as in res/values/config.xml, unless -Dbackend.port names another (parallel runs). */
    val PORT = System.getProperty("backend.port")?.toInt() ?: 8787

    private val started by lazy {
        if (!listening()) {
            val process = ProcessBuilder("node", "server.js").directory(File("stubs/backend"))
                .also { it.environment()["PORT"] = PORT.toString() }
                .redirectErrorStream(true).redirectOutput(File("target/backend.log")).start()
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            var tries = 0
            while (!listening()) check(tries++ < 100) { "the backend stand-in did not start" }.also { Thread.sleep(100) }
        }
    }

    fun start() = started

    private fun listening() = runCatching { Socket("127.0.0.1", PORT).close() }.isSuccess

    /** What the stand-in recorded (users, threads, operations, tokens...). */
    fun state(): JsonObject = JsonParser.parseString(URL("http://127.0.0.1:$PORT/debug/state").readText()).asJsonObject

    /** The records of the user with this id (save_operation, save_token, flyers, rate us). */
    fun records(idStr: String): JsonObject = state().getAsJsonObject("records").getAsJsonObject(idStr) ?: JsonObject()
}

/** The app as a user starts it: launcher intent, main looper run while the backend answers. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun startBackend() {
        Backend.start()
        AppData.apiUrl = "http://127.0.0.1:${Backend.PORT}/"
        AppData.socketUrl = AppData.apiUrl
    }

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /** The activities end with their test, so their observers of AppData's shared values stop too. */
    @After
    fun stopApp() {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        AppData.encodedHeader = null
        stopKoin()
    }

    fun launch(): ActivityController<MainActivity> = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup().also { launched += it }

    /**
     * A stored session, as a returning user has: an auto account made through the app's own
     * repository, kept in PrefService. The next [launch] then goes from the splash to home
     * (or to welcome when [onboarded] is false).
     */
    fun signIn(onboarded: Boolean = true): Session {
        val koin = GlobalContext.get()
        val reply = runBlocking { koin.get<BoardingRepository>().createAutoAccount() }
        val session = (reply as Resource.Success).data.data
        koin.get<PrefService>().apply {
            sessionData = session.session
            userIdStr = session.newSettings.user?.data?.idStr ?: ""
            onBoardingFinish = onboarded
        }
        koin.get<HeaderGenerator>().reGenerate()
        return session
    }

    /** Runs the main looper (and its clock) until [done] holds; fails after [seconds]. */
    fun waitUntil(what: String, seconds: Long = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Lets the app run for [millis] of main-looper time. */
    fun idle(millis: Long) = repeat((millis / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    fun MainActivity.destination() = navHost().navController.currentDestination?.id

    /** The fragment on top: the shown dialog sheet if any, else the current screen. */
    fun MainActivity.top(): Fragment? = navHost().childFragmentManager.fragments.lastOrNull()

    fun MainActivity.waitFor(destination: Int, seconds: Long = 20) = waitUntil(
        resources.getResourceEntryName(destination) + " (at ${destination()?.let(resources::getResourceEntryName)})", seconds
    ) { destination() == destination || onScreenUnderDialog() == destination }

    /** The screen under a shown dialog destination (a paywall sheet opened over it), if any. */
    fun MainActivity.onScreenUnderDialog() = navHost().navController.takeIf {
        it.currentDestination is androidx.navigation.fragment.DialogFragmentNavigator.Destination
    }?.previousBackStackEntry?.destination?.id

    companion object {
        /** The texts of the banners (NotificationView) shown over the window. */
        fun banners() =
            WindowManagerGlobal.getInstance().windowViews.filterIsInstance<NotificationView>().flatMap { texts(it) }

        /** Every text shown under [view], in layout order. */
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
