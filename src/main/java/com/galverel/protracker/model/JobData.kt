/*
 * Holds one job decoded by Gson, keeping coordinates, radius, geofencing flag and allocation
 * percentage as strings that default to "0"; properties without SerializedName match JSON keys by
 * their own names.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a no-arg constructor exists and JSON keys that are absent keep
 * these defaults.
 */
data class JobData(
    @SerializedName("id") var id: String = "",
    @SerializedName("job_name") var jobName: String? = "",
    @SerializedName("job_number") var jobNumber: String? = "",

    @SerializedName("lat") var lat: String? = "0",
    @SerializedName("geofencing") var geofencing: String? = "0",
    @SerializedName("long") var long: String? = "0",
    @SerializedName("radius") var radius: String? = "0",

    @SerializedName("is_primary") var isPrimary: Boolean? = false,

    var isGroup: Boolean? = false,
    var groupId: String = "0",
    var groupEntries: List<GroupEntry> = listOf(),

    var hours: String = "0",
    var minutes: String = "0",

    @SerializedName("allocation_percentage") var percentage: String = "0"
): Serializable
