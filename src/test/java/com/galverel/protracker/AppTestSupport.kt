package com.galverel.protracker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.galverel.protracker.model.UserModel
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.android.controller.ActivityController
import stubserver.CompanyServer

/** Starts the company-server stand-in once, points the app at it, and drives the main looper. */
object AppTestSupport {
    val server: CompanyServer by lazy {
        CompanyServer.start(0).also { System.setProperty("protracker.server", "http://127.0.0.1:${it.port()}") }
    }

    /** A fresh server state and empty preferences for each test. */
    fun reset() {
        // Each Robolectric sandbox has its own stand-in; the property is shared by the whole JVM.
        System.setProperty("protracker.server", "http://127.0.0.1:${server.port()}")
        server.reset()
        prefs().edit().clear().commit()
        // Static state that outlives a test in the same sandbox: Dexter takes one request at a
        // time (an unanswered one blocks the next), and FileProvider caches each test's data dir.
        ReflectionHelpers.setStaticField(com.karumi.dexter.Dexter::class.java, "instance", null)
        ReflectionHelpers.getStaticField<HashMap<*, *>>(androidx.core.content.FileProvider::class.java, "sCache").clear()
    }

    fun prefs() = RuntimeEnvironment.getApplication()
        .getSharedPreferences(BuildConfig.APP_PREF, Context.MODE_PRIVATE)

    /** Saves a signed-in employee the way Login does: token and profile. */
    fun signIn(employeeNumber: String = "1001", password: String = "pass1234", companyId: String = "1") {
        val body = mapOf("employee_number" to employeeNumber, "password" to password, "company_id" to companyId)
        val request = okhttp3.Request.Builder()
            .url("http://127.0.0.1:${server.port()}/api/techapp_dashboard.php/login")
            .post(okhttp3.RequestBody.create("application/json".toMediaType(), Gson().toJson(body))).build()
        val reply = okhttp3.OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        val user = Gson().fromJson(reply, UserModel::class.java)
        user.password = password
        user.companyId = companyId
        user.employeeNumber = employeeNumber
        prefs().edit().putString("TOKEN", "Bearer " + user.token)
            .putString("Profile CompanyData", Gson().toJson(user)).commit()
    }

    /** Runs the main looper (and waits for background work) until [done] holds or time runs out. */
    fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** Lets the main looper's clock run forward, e.g. past Splash's delay. */
    fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> {
        val controller = if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)
        return controller.setup()
    }

    /** The next activity the given one started, created and resumed. */
    fun next(from: Activity): Activity? {
        val intent = shadowOf(from).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}
