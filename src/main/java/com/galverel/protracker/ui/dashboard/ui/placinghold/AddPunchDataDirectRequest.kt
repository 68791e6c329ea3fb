/*
 * Holds a punch record sent directly for a company and employee, which Gson turns into JSON using
 * the keys in each @SerializedName rather than the Kotlin property names. Every field has a
 * default, so the empty constructor is valid.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import com.google.gson.annotations.SerializedName

/**
 * The property in_out_status is written under the key inOut, so renaming the property leaves the
 * JSON unchanged. The lat and long fields default to the string 0.0, not to null.
 */
data class AddPunchDataDirectRequest(
    @SerializedName("company_id")
    var company_id: String? = null,
    @SerializedName("emp_id")
    var emp_id: String?= null,
    @SerializedName("job_id")
    var job_id: String? = null,
    @SerializedName("inOut")
    var in_out_status: String? = null,
    @SerializedName("modified_date")
    var modified_date: String? = null,
    @SerializedName("punch_date")
    var punch_date: String? = null,
    @SerializedName("punch_time")
    var punch_time: String? = null,
    @SerializedName("lat")
    var lat: String = "0.0",
    @SerializedName("long")
    var long: String = "0.0",
    @SerializedName("device_name")
    var deviceName: String = "",
    @SerializedName("geo_detail")
    var geoDetail: String = "",
)
