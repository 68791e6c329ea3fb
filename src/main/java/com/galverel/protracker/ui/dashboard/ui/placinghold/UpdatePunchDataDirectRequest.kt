/*
 * Holds the fields of a direct punch update request as Gson serializes them, with each JSON key
 * fixed by its SerializedName.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import com.google.gson.annotations.SerializedName

/**
 * Unset nullable fields stay null, which Gson by default leaves out; location falls back to "0.0"
 * strings and device and geo details to empty strings.
 */
data class UpdatePunchDataDirectRequest (

        @SerializedName("company_id" ) var company_id  : String? = null,
        @SerializedName("emp_id"     ) var emp_id      : String? = null,
        @SerializedName("job_id"     ) var job_id      : String? = null,
        @SerializedName("inOut"      ) var inOut       : String? = null,
        @SerializedName("punch_date" ) var punch_date  : String? = null,
        @SerializedName("punch_time" ) var punch_time  : String? = null,
        @SerializedName("time_tracker_temp_id" ) var time_tracker_temp_id : String? = null,
        @SerializedName("lat"         ) var lat          : String = "0.0",
        @SerializedName("long"        ) var long         : String = "0.0",
        @SerializedName("device_name" ) var deviceName   : String = "",
        @SerializedName("geo_detail"  ) var geoDetail    : String = ""

)
