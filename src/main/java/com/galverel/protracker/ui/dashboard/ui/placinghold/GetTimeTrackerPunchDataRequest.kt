/*
 * Groups four nullable identifiers, each defaulting to null, that Gson serializes under snake_case
 * keys.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, any field left null is omitted from the output.
 */
data class GetTimeTrackerPunchDataRequest(
    @SerializedName( "time_tracker_id")
    var time_tracker_id : String? = null,
    @SerializedName( "employee_id")
    var employee_id : String? = null,
    @SerializedName( "job_id")
    var job_id : String? = null,
    @SerializedName( "attendance_date")
    var attendance_date : String? = null,


)
