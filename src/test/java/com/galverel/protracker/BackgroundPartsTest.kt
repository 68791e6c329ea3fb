package com.galverel.protracker

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.galverel.protracker.repository.networkcheck.NetworkSchedulerService
import com.galverel.protracker.ui.dashboard.ui.home.FHome
import com.galverel.protracker.utils.GeofenceBroadcastReceiver
import com.google.android.gms.location.GeofenceStatusCodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** The network watcher the app schedules at start, and the geofence receiver. */
@RunWith(RobolectricTestRunner::class)
class BackgroundPartsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test fun watcherStartedWithTheAppWarnsWhenTheNetworkGoes() {
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        assertEquals(NetworkSchedulerService::class.java.name, job.service.className)

        val service = Robolectric.buildService(NetworkSchedulerService::class.java).create().get()
        assertTrue(service.onStartJob(blankJobParameters()))
        val cm = app.getSystemService(ConnectivityManager::class.java)

        // The default-network callback: a network that is not validated.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
        assertEquals(" Sorry! Not connected to internet", ShadowToast.getTextOfLatestToast())

        // The connectivity broadcast once the network is gone.
        ShadowToast.reset()
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        AppTestSupport.waitUntil(2000) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(" Sorry! Not connected to internet", ShadowToast.getTextOfLatestToast())
    }

    @Test fun geofenceReceiverReportsAnError() {
        val intent = Intent(FHome.ACTION_GEOFENCE_EVENT)
            .putExtra("gms_error_code", GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE)
        GeofenceBroadcastReceiver().onReceive(app, intent)
        val logged = ShadowLog.getLogsForTag("GeofenceReceiver").map { it.msg }
        assertEquals(listOf(app.getString(R.string.geofence_not_available)), logged)
    }

    /** JobParameters has no public constructor; the service only passes it on. */
    private fun blankJobParameters(): JobParameters {
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = field.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, JobParameters::class.java) as JobParameters
    }
}
