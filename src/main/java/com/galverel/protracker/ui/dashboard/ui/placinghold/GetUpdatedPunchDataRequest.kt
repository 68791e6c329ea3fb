/*
 * Carries the same four nullable fields and JSON keys as GetTimeTrackerPunchDataRequest.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import com.google.gson.annotations.SerializedName

/**
 * A caller sets only the needed fields, since each defaults to null.
 */
data class GetUpdatedPunchDataRequest(
    @SerializedName("time_tracker_id")
    var time_tracker_id: String? = null,
    @SerializedName("employee_id")
    var employee_id: String? = null,
    @SerializedName("job_id")
    var job_id: String? = null,
    @SerializedName( "attendance_date" )
    var attendance_date : String? = null
)
