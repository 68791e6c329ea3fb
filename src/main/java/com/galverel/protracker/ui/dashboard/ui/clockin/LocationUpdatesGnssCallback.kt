/*
 * Receives GNSS engine start and stop events and writes one log line for each; other status events
 * keep the base class's default handling.
 */
package com.galverel.protracker.ui.dashboard.ui.clockin

import android.location.GnssStatus
import com.galverel.protracker.utils.log

/**
 * Only logs when GNSS starts and stops.
 */
class LocationUpdatesGnssCallback : GnssStatus.Callback() {
    override fun onStarted() {
        super.onStarted()
        log(" Gnss Status  onStarted")
    }

    override fun onStopped() {
        super.onStopped()
        log(" Gnss Status  onStopped")
    }
}
