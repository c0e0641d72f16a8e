package app.valvovan.android

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.JUnitCore
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * The README's start command, not a test (surefire does not pick it up): runs MainActivity under
 * Robolectric from the launcher intent against the backend stand-in, lets the splash reach the
 * first screen, prints the screen and its texts and writes a PNG of the window.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartScreen : AppTest() {

    @Test
    fun start() {
        val activity = launch().get()
        waitUntil("the first screen after the splash", 30) { activity.destination() != R.id.splashFragment }
        idle(1500)
        val root = activity.window.decorView
        println("Screen: " + activity.resources.getResourceEntryName(activity.destination()!!))
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Window: target/start.png")
    }
}

fun main() {
    exitProcess(if (JUnitCore.runClasses(StartScreen::class.java).wasSuccessful()) 0 else 1)
}
