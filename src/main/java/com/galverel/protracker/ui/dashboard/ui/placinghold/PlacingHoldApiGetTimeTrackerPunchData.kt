/*
 * Builds a punch-data request from the four identifiers and sends it with the given token, then
 * passes the response to handleGetTimeTrackerPunchDataResponse on the main dispatcher.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import com.galverel.protracker.utils.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getTimeTrackerPunchData(
    timeTrackerId: String,
    employeeId: String,
    jobId: String,
    attendanceDate: String,
    token: String,
    api: PlacingHoldApi
) {
    val response = RetrofitFactory.makeRetrofitService().let {
        it.getTimeTrackerPunchData(
            token, GetTimeTrackerPunchDataRequest(
                time_tracker_id = timeTrackerId,
                employee_id = employeeId,
                job_id = jobId,
                attendance_date = attendanceDate
            )
        )
    }
    // Only the handling moves to Main; the network call runs on the caller's context, and anything
    // it throws reaches the caller uncaught.
    withContext(Dispatchers.Main) {
        handleGetTimeTrackerPunchDataResponse(response, api)
    }
}
