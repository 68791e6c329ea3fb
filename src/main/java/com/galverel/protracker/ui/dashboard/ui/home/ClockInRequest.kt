/*
 * Gson request body for a clock punch, carrying employee, company, job and crew ids, punch date
 * and time, an inOut value, location, device and geo details, and optional group entries.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.galverel.protracker.model.GroupEntry
import com.google.gson.annotations.SerializedName

/**
 * Every value is sent as a string, including the coordinates ("0.0" when unset), radius_status
 * ("false") and group_id ("0"). A default Gson instance omits a null group_entries from the JSON.
 */
data class ClockInRequest(

    @SerializedName("emp_id") var emp_id: String = "",
    @SerializedName("modified_date") var modified_date: String = "",
    @SerializedName("company_id") var company_id: String = "",
    @SerializedName("job_id") var job_id: String = "",
    @SerializedName("punch_date") var punch_date: String = "",
    @SerializedName("punch_time") var punch_time: String = "",
    @SerializedName("inOut") var inOut: String = "",
    @SerializedName("radius_status") var radius_status: String = "false",
    @SerializedName("lat") var lat: String = "0.0",
    @SerializedName("long") var long: String = "0.0",
    @SerializedName("crew_id") var crew_id: String = "",
    @SerializedName("device_name") var deviceName: String = "",
    @SerializedName("geo_detail") var geoDetail: String = "",
    /** Group id for this clock-in ("0" when not present). */
    @SerializedName("group_id") var groupId: String = "0",
    @SerializedName("group_entries") var groupEntries: List<GroupEntry>? = null
)
