/*
 * Carries a punch record tied to a time tracker entry. Gson serializes it under the keys named in
 * each @SerializedName.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import com.google.gson.annotations.SerializedName

/**
 * Unlike the direct request, in_out_status keeps its own name as its key. The coordinates travel
 * as strings that default to 0.0.
 */
data class AddPunchDataRequest(
    @SerializedName("time_tracker_id" )
    var time_tracker_id: String? = null,
    @SerializedName("employee_id")
    var employee_id: String?= null,
    @SerializedName("job_id")
    var job_id: String? = null,
    @SerializedName("attendance_date" )
    var attendance_date: String? = null,
    @SerializedName("in_out_status" )
    var in_out_status: String? = null,
    @SerializedName("lat")
    var lat: String = "0.0",
    @SerializedName("long")
    var long: String = "0.0",
    @SerializedName("device_name")
    var deviceName: String = "",
    @SerializedName("geo_detail")
    var geoDetail: String = ""
)
