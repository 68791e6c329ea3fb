/*
 * Carries one job's details from a response, with every field a nullable string; all default to
 * null except radius, which defaults to an empty string.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

data class JobDetailsResponse(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("job_number")
    val job_number: String? = null,

    @SerializedName("job_name")
    val job_name: String? = null,

    @SerializedName("geofencing")
    val geofencing: String? = null,

    @SerializedName("lat")
    val lat: String? = null,

    @SerializedName("long")
    val long: String? = null,

    @SerializedName("radius")
    val radius: String? = ""
)
