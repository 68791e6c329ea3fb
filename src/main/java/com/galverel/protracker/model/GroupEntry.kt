package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Single job entry within a group.
 *
 * Time values are kept as strings (even integers like "0").
 */
data class GroupEntry(
    // Job ID to charge hours to
    @SerializedName("job_id")
    var jobId: String = "",

    // Hours for this job entry
    @SerializedName("hours")
    var hours: String = "0",

    // Minutes for this job entry
    @SerializedName("minutes")
    var minutes: String = "0",

    // Whether this is the primary job within the group
    @SerializedName("is_primary")
    var isPrimary: String? = "0",

    // Job name for display
    var jobName: String? = "",

    // Job number for display
    var jobNumber: String? = "",

    // Percentage for this entry
    var percentage: String = "0",
) : Serializable
