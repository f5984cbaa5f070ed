package com.obtetia.selfservice.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.obtetia.selfservice.app.ui.MainActivity
import com.obtetia.selfservice.stubs.server.StubServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (README "Start the app"): starts the stand-in server, launches MainActivity
 * as a fresh install, prints the texts on screen top to bottom and writes a screenshot to
 * target/app-start.png. It asserts nothing, and its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ObtetiaApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val server = StubServer(0).apply { start() }
        System.setProperty("obtetia.server", server.baseUrl)
        try {
            val activity = launchMainActivity()
            // the title screen's buttons show once the server's SSO configuration has arrived
            awaitUntil { activity.findViewById<View>(R.id.buttons)?.isShown == true }
            val root = activity.window.decorView
            println("Screen:")
            visibleTexts(root).forEach { println("  $it") }
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
                println("Dialog:")
                visibleTexts(dialog.window!!.decorView).forEach { println("  $it") }
            }
            val png = File("target/app-start.png")
            Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).apply {
                root.draw(Canvas(this))
                png.outputStream().use { compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            println("Screenshot: ${png.absolutePath}")
        } finally {
            server.stop()
            System.clearProperty("obtetia.server")
        }
    }
}

/** Launches MainActivity the way the app starts (the startup provider first). */
fun launchMainActivity(): MainActivity {
    Robolectric.setupContentProvider(
        InitializationProvider::class.java, "com.obtetia.selfservice.app.androidx-startup"
    )
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Runs the main looper until the condition holds, for up to about 30 s (answers of the server arrive from other threads). */
fun awaitUntil(condition: () -> Boolean) {
    repeat(600) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(50)
    }
}

/** The texts of the shown text views, top to bottom, then left to right. */
fun visibleTexts(root: View): List<String> {
    val texts = mutableListOf<Triple<Int, Int, String>>()
    fun walk(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) {
            val location = IntArray(2).also { view.getLocationOnScreen(it) }
            texts += Triple(location[1], location[0], view.text.toString())
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(root)
    return texts.sortedWith(compareBy({ it.first }, { it.second })).map { it.third }
}
