/*
 * Watches connectivity while a JobScheduler job runs and shows a toast when the device has no
 * usable internet. onCreate builds a ConnectivityReceiver that reports back through
 * onNetworkConnectionChanged. onStartJob registers both a default-network callback and that
 * receiver for the connectivity broadcast, and onStopJob unregisters both. The two paths report
 * independently of each other.
 */
package com.galverel.protracker.repository.networkcheck

import android.app.Service
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import android.widget.Toast

class NetworkSchedulerService : JobService(), ConnectivityReceiver.ConnectivityReceiverListener {
    private val TAG = NetworkSchedulerService::class.java.simpleName


    /**
     * Built once in onCreate and reused by every onStartJob.
     */
    private var mConnectivityReceiver: ConnectivityReceiver? = null
    /**
     * Assigned in onStartJob; if onStopJob ran first, reading it would throw, and the catch there
     * absorbs that.
     */
    private lateinit var networkCallback: NetworkCallback


    override fun onCreate() {
        super.onCreate()
        Log.i(TAG, "Service created")
        mConnectivityReceiver = ConnectivityReceiver(this)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Log.i(TAG, "onStartCommand")
        // START_NOT_STICKY means the system does not recreate the service after killing it when it
        // was started through startService.
        return Service.START_NOT_STICKY
    }

    override fun onStartJob(params: JobParameters): Boolean {
        Log.i(TAG, "onStartJob" + mConnectivityReceiver)
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        networkCallback = createNetworkCallback()

        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        registerReceiver(mConnectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // Returning true tells JobScheduler the work continues after this method returns, so the
        // job stays active and both listeners keep firing until the job is stopped.
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        Log.i(TAG, "onStopJob")

        // unregisterReceiver throws if the receiver is not registered, so the try keeps a stop
        // without a prior start from crashing the service.
        try {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(networkCallback)
            unregisterReceiver(mConnectivityReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returning true asks JobScheduler to reschedule the job after it is stopped.
        return true
    }

    private fun createNetworkCallback(): NetworkCallback {
        return object : NetworkCallback() {

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                // True when the network uses any one of cellular, Wi-Fi or Ethernet transport.
                val unmetered = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)



                val validated = networkCapabilities.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_VALIDATED)

                // A toast appears when either check fails; for example, Wi-Fi that is joined but
                // not yet validated, such as behind a captive portal, gives transport true and
                // validated false.
                if (unmetered && validated) {
                } else {

                    Toast.makeText(applicationContext, " Sorry! Not connected to internet", Toast.LENGTH_LONG).show();
                }
            }

            override fun onLost(network: Network) {
                // No internet connection

            }
        }
    }

    /**
     * Called by ConnectivityReceiver; only a false value produces a toast.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (!isConnected){
            Toast.makeText(applicationContext, " Sorry! Not connected to internet", Toast.LENGTH_LONG).show();
        }
    }



}
