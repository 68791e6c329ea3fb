/*
 * Robolectric tests of two background pieces. One is the job the app schedules at start to watch
 * connectivity. The other is the geofence broadcast receiver, reached both directly and through
 * the job list's geofence registration. The watcher test runs the job service by hand and feeds it
 * two kinds of network loss. The geofencing test swaps LocationServices for a shadow that records
 * each addGeofences call. It then sends a fake ENTER event through the recorded PendingIntent.
 */
package com.galverel.protracker

import android.Manifest
import android.app.PendingIntent
import android.app.job.JobParameters
import android.content.Context
import android.app.job.JobScheduler
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.galverel.protracker.repository.networkcheck.NetworkSchedulerService
import com.galverel.protracker.ui.dashboard.Dashboard
import com.galverel.protracker.ui.dashboard.ui.home.FHome
import com.galverel.protracker.utils.GeofenceBroadcastReceiver
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** The network watcher the app schedules at start, and the geofence receiver. */
@RunWith(RobolectricTestRunner::class)
class BackgroundPartsTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test fun watcherStartedWithTheAppWarnsWhenTheNetworkGoes() {
        // single() fails unless exactly one job is pending, so starting the app must schedule just
        // this one.
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        assertEquals(NetworkSchedulerService::class.java.name, job.service.className)

        val service = Robolectric.buildService(NetworkSchedulerService::class.java).create().get()
        // onStartJob is expected to return true, meaning the job keeps running to listen for
        // changes.
        assertTrue(service.onStartJob(blankJobParameters()))
        val cm = app.getSystemService(ConnectivityManager::class.java)

        // The default-network callback: a network that is not validated.
        val caps = ShadowNetworkCapabilities.newInstance()
        // Only a transport is added, with no capability flags, so the network looks connected but
        // not validated. Every registered callback receives it for the current active network.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
        assertEquals(" Sorry! Not connected to internet", ShadowToast.getTextOfLatestToast())

        // The connectivity broadcast once the network is gone.
        ShadowToast.reset()
        // ShadowToast was reset just above, so this second check can only pass on a toast raised
        // by the broadcast.
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The broadcast may be handled on a later looper pass, so the looper is pumped until a
        // toast exists.
        AppTestSupport.waitUntil(2000) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(" Sorry! Not connected to internet", ShadowToast.getTextOfLatestToast())
    }

    @Test fun geofenceReceiverReportsAnError() {
        // An intent that carries only an error code.
        val intent = Intent(FHome.ACTION_GEOFENCE_EVENT)
            .putExtra("gms_error_code", GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE)
        GeofenceBroadcastReceiver().onReceive(app, intent)
        val logged = ShadowLog.getLogsForTag("GeofenceReceiver").map { it.msg }
        // Exactly one log line is expected, with the resource text for the error.
        assertEquals(listOf(app.getString(R.string.geofence_not_available)), logged)
    }

    /** The job list registers a geofence for each job with geofencing on; an ENTER event reaches the receiver. */
    @Test @Config(shadows = [RecordingLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun jobListRegistersGeofencesWhoseEnterReachesTheReceiver() {
        // A signed-in profile is needed for the dashboard's job list to load.
        AppTestSupport.run { server; reset(); signIn() }
        // Without this permission the app would not register geofences.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        AppTestSupport.start(Dashboard::class.java)
        // Two addGeofences calls are expected.
        assertTrue(AppTestSupport.waitUntil { RecordingLocationServices.added.size == 2 })
        val (requests, intents) = RecordingLocationServices.added.unzip()
        val geofences = requests.flatMap { it.geofences }
        // Request ids are flattened across both calls in order.
        assertEquals(listOf("12", "14"), geofences.map { it.requestId }) // 13 and 15 have geofencing off
        // Both calls must share one PendingIntent.
        val pending = intents.distinct().single()
        // FLAG_MUTABLE is required for the event extras to be filled into the intent when it is
        // sent.
        assertEquals(PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE, shadowOf(pending).flags)

        // The event as the system fills it into the app's intent.
        val event = Intent().putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
        // The geofence list is written as a serialized extra, followed by the transition extra set
        // above.
        SafeParcelableSerializer.serializeIterableToIntentExtra(geofences.map { it as SafeParcelable }, event,
            "com.google.android.location.intent.extra.geofence_list")
        // send merges the event's extras into the app's PendingIntent before delivery.
        pending.send(app, 0, event)
        assertTrue(AppTestSupport.waitUntil(2000) { ShadowLog.getLogsForTag("GeofenceReceiver").isNotEmpty() })
        // Both job ids from the single event appear in one log line.
        assertEquals(listOf("Entered geofence of job(s): 12, 14"), ShadowLog.getLogsForTag("GeofenceReceiver").map { it.msg })
    }

    /** Play services' geofencing host: records what the app asks to add. */
    @Implements(LocationServices::class)
    class RecordingLocationServices {
        companion object {
            /**
             * Filled by every addGeofences call made while this shadow is active.
             */
            val added = mutableListOf<Pair<GeofencingRequest, PendingIntent>>()
            /**
             * Each call returns a proxy that accepts only addGeofences. Any other method fails its
             * check.
             */
            @JvmStatic @Implementation fun getGeofencingClient(context: Context): GeofencingClient =
                java.lang.reflect.Proxy.newProxyInstance(GeofencingClient::class.java.classLoader, arrayOf(GeofencingClient::class.java)) { _, method, args ->
                    check(method.name == "addGeofences")
                    // args[0] and args[1] are the request and PendingIntent of the
                    // addGeofences(GeofencingRequest, PendingIntent) call.
                    added += args[0] as GeofencingRequest to args[1] as PendingIntent
                    // An already completed Task, so callers see success at once.
                    Tasks.forResult<Void>(null)
                } as GeofencingClient
        }
    }

    /** JobParameters has no public constructor; the service only passes it on. */
    private fun blankJobParameters(): JobParameters {
        // Unsafe's allocateInstance creates the object without running any constructor, leaving
        // every field at its default value.
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = field.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, JobParameters::class.java) as JobParameters
    }
}
