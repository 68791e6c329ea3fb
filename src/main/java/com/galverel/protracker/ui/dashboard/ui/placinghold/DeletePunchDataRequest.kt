/*
 * Holds the fields of a delete-punch request, which Gson serializes under the annotated JSON keys
 * rather than the Kotlin property names.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import com.google.gson.annotations.SerializedName

/**
 * The coordinates default to the string "0.0" and the device fields to empty strings, so they are
 * non-null and always present in the JSON.
 */
data class DeletePunchDataRequest(
    @SerializedName("id")
    var id: String?=null,
    @SerializedName("entry_type" )
    var entry_type : String? = null,
    @SerializedName("time_tracker_id" )
    var time_tracker_id : String? = null,
    @SerializedName( "lat" )
    var lat : String = "0.0",
    @SerializedName( "long" )
    var long : String = "0.0",
    @SerializedName( "device_name" )
    var deviceName : String = "",
    @SerializedName( "geo_detail" )
    var geoDetail : String = ""
)
