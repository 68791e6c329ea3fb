/*
 * Names the temporary time tracker entry to delete, with company, location and device details, for
 * Gson to serialize.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import com.google.gson.annotations.SerializedName

/**
 * Unlike the two ids, the location and device fields are non-null strings with defaults, so
 * callers need not set them.
 */
data class DeletePunchDataDirectRequest (
    @SerializedName("company_id")
    var company_id: String? = null,
    @SerializedName("time_tracker_temp_id" )
    var time_tracker_temp_id : String? = null,
    @SerializedName("lat")
    var lat: String = "0.0",
    @SerializedName("long")
    var long: String = "0.0",
    @SerializedName("device_name")
    var deviceName: String = "",
    @SerializedName("geo_detail")
    var geoDetail: String = ""
)
