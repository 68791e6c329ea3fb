/*
 * Holds the fields of a punch-update request as mutable strings, with each @SerializedName fixing
 * the JSON key Gson uses, so deviceName maps to device_name.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import com.google.gson.annotations.SerializedName

/**
 * Identifier and status fields default to null, while coordinates default to "0.0" and device name
 * and geo detail to an empty string.
 */
data class UpdatePunchDataRequest(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("time_tracker_id")
    var time_tracker_id: String? = null,
    @SerializedName("tt_temp_id")
    var tt_temp_id: String? = null,
    @SerializedName("employee_id")
    var employee_id: String? = null,
    @SerializedName("job_id")
    var job_id: String? = null,
    @SerializedName("attendance_date")
    var attendance_date: String? = null,
    @SerializedName("entry_type")
    var entry_type: String? = null,
    @SerializedName("in_out_status")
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
