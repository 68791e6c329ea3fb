/*
 * Robolectric tests of where the app's launcher activity goes after its start delay. They cover no
 * saved token, a saved token with the server reachable or unreachable, and no network at all. Each
 * test resolves the launcher from the manifest, runs the looper clock forward, and then checks the
 * class of the activity that was started, or that none was. setUp first resets the server and
 * preferences, and screen() captures every screen reached.
 */
package com.galverel.protracker

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import com.galverel.protracker.ui.auth.Login
import com.galverel.protracker.ui.dashboard.Dashboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start: the manifest's launcher activity, run against the server stand-in. Each screen
 * reached is printed and saved as a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    /**
     * Reading server starts it on first use and sets the server property before reset() runs.
     */
    @Before fun setUp() = AppTestSupport.run { server; reset() }

    private fun launcher(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // The launcher is taken from the manifest, so these tests follow whichever activity is
        // marked as the launcher. The !! fails the test if there is none.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() drives the activity through create, start and resume.
        return Robolectric.buildActivity(cls, intent).setup().get().also { screen(it) }
    }

    @Test fun withoutTokenLauncherOpensLogin() {
        val splash = launcher()
        // 3200 ms of looper time, enough for the launcher's delayed step to run.
        AppTestSupport.advance(3200)
        val login = AppTestSupport.next(splash)!!.also { screen(it) }
        assertEquals(Login::class.java, login.javaClass)
    }

    @Test fun savedTokenReLogsInAndOpensDashboard() {
        AppTestSupport.signIn()
        val before = AppTestSupport.prefs().getString("TOKEN", "")
        val splash = launcher()
        AppTestSupport.advance(3200)
        var next: Activity? = null
        // The next activity may start only after background work, so the looper is pumped until it
        // appears, for up to 10 seconds.
        assertTrue(AppTestSupport.waitUntil { next = AppTestSupport.next(splash); next != null })
        screen(next!!)
        assertEquals(Dashboard::class.java, next!!.javaClass)
        val after = AppTestSupport.prefs().getString("TOKEN", "")
        assertTrue(after!!.startsWith("Bearer "))
        // The token must differ from the one signIn stored, which shows a new login reply was
        // saved.
        assertNotEquals(before, after)
    }

    @Test fun savedTokenServerUnreachableStillOpensDashboard() {
        AppTestSupport.signIn()
        // Connections to port 1 are expected to be refused. The next setUp puts the real port
        // back.
        System.setProperty("protracker.server", "http://127.0.0.1:1")
        val splash = launcher()
        AppTestSupport.advance(3200)
        var next: Activity? = null
        assertTrue(AppTestSupport.waitUntil { next = AppTestSupport.next(splash); next != null })
        assertEquals(Dashboard::class.java, next!!.javaClass)
    }

    @Test fun savedTokenOfflineStaysOnSplash() {
        AppTestSupport.signIn()
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Both the default network flag and the network info are cleared before launch, so the app
        // finds no connection.
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
        val splash = launcher()
        AppTestSupport.advance(3200)
        assertNull(shadowOf(splash).nextStartedActivity)
        // Staying on screen without finishing, with no started activity, is the expected offline
        // outcome.
        assertTrue(!splash.isFinishing)
        val notice = splash.getString(R.string.internet_not_connected)
        // The notice may appear after the clock advance, so the view tree is polled for up to 2
        // seconds.
        assertTrue(AppTestSupport.waitUntil(2000) { shows(splash.window.decorView, notice) })
        screen(splash)
    }

    /**
     * A depth-first search for a TextView whose text equals the given string exactly.
     */
    private fun shows(view: android.view.View, text: String): Boolean = when (view) {
        is android.widget.TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    companion object {
        /** Prints the screen's name and saves what it shows. */
        fun screen(activity: Activity) {
            // The condition is always false, so this just pumps the looper for about 300 ms before
            // drawing.
            AppTestSupport.waitUntil(300) { false }
            val view = activity.window.decorView
            // A view that has not been laid out gets a 480x800 canvas.
            val w = if (view.width > 0) view.width else 480
            val h = if (view.height > 0) view.height else 800
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val dir = File("target/screens").apply { mkdirs() }
            // The file is named after the activity class, so a later capture of the same screen
            // overwrites it.
            File(dir, activity.javaClass.simpleName + ".png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen: " + activity.javaClass.simpleName)
        }
    }
}
