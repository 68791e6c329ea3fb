/*
 * Describes one past attendance entry for a job: date, rounded clock-in and clock-out times, total
 * and benefit hours, all as nullable strings from JSON.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

/**
 * groupId and groupName default to "" and isGroupEntry to "0"; every other field defaults to null.
 */
data class RecentHistoryResponse(
    @SerializedName("attendance_date") val attendanceDate: String? = null,
    @SerializedName("job_id") val jobId: String? = null,
    @SerializedName("job_name") val jobName: String? = null,
    @SerializedName("job_number") val jobNumber: String? = null,
    @SerializedName("rounded_in_datetime") val roundedInDatetime: String? = null,
    @SerializedName("rounded_out_datetime") val roundedOutDatetime: String? = null,
    @SerializedName("total_hours") val totalHours: String? = null,
    @SerializedName("benefit_hours") val benefitHours: String? = null,
    @SerializedName("group_id") val groupId: String? = "",
    @SerializedName("group_name") val groupName: String? = "",
    @SerializedName("is_group_entry") val isGroupEntry: String? = "0"
)
