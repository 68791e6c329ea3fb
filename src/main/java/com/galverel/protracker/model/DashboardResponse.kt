/*
 * Holds one record that Gson fills from JSON with snake_case keys, keeping every value as a
 * nullable string so callers must parse numbers, dates and flags themselves.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can call; a
 * key missing from the JSON keeps its default, which is null except for the three group fields,
 * while an explicit JSON null still replaces it with null.
 */
data class DashboardResponse(
    @SerializedName("attendance_date")
    val attendanceDate: String? = null,
    @SerializedName("employee_id")
    val employeeId: String? = null,
    @SerializedName("job_id")
    val jobId: String? = null,
    @SerializedName("job_name")
    val jobName: String? = null,
    @SerializedName("job_number")
    val jobNumber: String? = null,
    @SerializedName("lunch_minute")
    val lunchMinute: String? = null,
    @SerializedName("overtime_hours")
    val overtime_hours: String? = null,
    @SerializedName("override_hours")
    val overrideHours: String? = null,
    @SerializedName("rounded_in_datetime")
    val roundedInDatetime: String? = null,
    @SerializedName("rounded_out_datetime")
    val roundedOutDatetime: String? = null,
    @SerializedName("submit_for_payroll")
    val submitForPayroll: String? = null,
    @SerializedName("is_current")
    val is_current: String? = null,
    @SerializedName("total_hours")
    val totalHours: String? = null,
    @SerializedName("is_hold")
    val is_hold: String? = null,
    @SerializedName("time_tracker_id")
    val time_tracker_id: String? = null,
    @SerializedName("submit_reason")
    val submit_reason: String? = null,
    @SerializedName("reimburse")
    val reimburse: String? = null,
    // ── Group fields  ──────────────────────────────────────────
    @SerializedName("group_id")
    val groupId: String? = "",
    @SerializedName("group_name")
    val groupName: String? = "",
    @SerializedName("is_group_entry")
    val isGroupEntry: String? = "0"
)
