package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data model for a group of jobs.
 *
 * Implements Serializable so it can be passed between components.
 */
data class GroupData(
    // Group ID (empty when absent)
    @SerializedName("group_id")
    var groupId: String = "",

    // Human-readable group name
    @SerializedName("group_name")
    var groupName: String? = "",

    // Primary job ID of the group
    @SerializedName("primary_job_id")
    var primaryJobId: String = "",

    // List of all job entries in this group
    @SerializedName("jobs")
    var jobList: List<JobData>? = null,
) : Serializable
