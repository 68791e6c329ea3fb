/*
 * Turns geofence broadcasts into log lines. Intents with another action or no parsable event are
 * dropped, an event with an error logs its error text, and an enter transition logs the ids of its
 * triggering geofences.
 */
package com.galverel.protracker.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.galverel.protracker.ui.dashboard.ui.home.FHome
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent

/**
 * Receives the geofence transitions registered by FHome.addGeoFence (enter only; the request id
 * of each geofence is the job id).
 */
class GeofenceBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Only the FHome geofence action is handled; any other intent is dropped before it is
        // parsed.
        if (intent.action != FHome.ACTION_GEOFENCE_EVENT) return
        val geofencingEvent = GeofencingEvent.fromIntent(intent) ?: return

        if (geofencingEvent.hasError()) {
            val errorMessage = GeofenceErrorMessages.getErrorString(context, geofencingEvent.errorCode)
            Log.e(TAG, errorMessage)
            return
        }

        // Every other transition type ends here without a log line.
        if (geofencingEvent.geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            // When there are no triggering geofences, an empty id list is logged.
            val jobIds = geofencingEvent.triggeringGeofences?.map { it.requestId } ?: emptyList()
            Log.i(TAG, "Entered geofence of job(s): ${jobIds.joinToString()}")
        }
    }

    companion object {
        private const val TAG = "GeofenceReceiver"
    }
}
