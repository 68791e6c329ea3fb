/*
 * Holds one server reply about a job's latest tracked status, with Gson mapping each snake_case
 * JSON key onto a nullable string property.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

/**
 * Absent fields default to empty strings, except jobId, which stays null, and isGroupEntry, which
 * starts as the string "0".
 */
data class LastJobStatusResponse(
    @SerializedName("time_tracker_id")
    val timeTrackerId: String? = "",

    @SerializedName("job_id")
    val jobId: String? = null,

    @SerializedName("last_status")
    val lastStatus: String? = "",

    @SerializedName("last_status_datetime")
    val lastStatusDateTime: String? = "",

    @SerializedName("actual_in_datetime")
    val actualInDateTime: String? = "",

    @SerializedName("attendance_date")
    val attendanceDate: String? = "",

    @SerializedName("group_id")
    val groupId: String? = "",

    @SerializedName("group_name")
    val groupName: String? = "",

    @SerializedName("is_group_entry")
    val isGroupEntry: String? = "0"
)
