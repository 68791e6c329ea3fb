package com.galverel.protracker.repository.networkcheck

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galverel.protracker.utils.isConnected

/**
 * Reports connectivity changes to its listener. It has no no-arg constructor, so it is registered
 * in code rather than in the manifest.
 */
class ConnectivityReceiver(private val listener: ConnectivityReceiverListener) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        listener.onNetworkConnectionChanged(isConnected(context))
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }
}
