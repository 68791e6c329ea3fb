/*
 * Gson model for one time-entry punch record returned by the server. Every field is a nullable
 * String, so JSON keys that are missing stay null.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor.
 * Implementing Serializable lets an instance go through Java serialization, for example as a
 * Bundle extra.
 */
data class TimeEntryPunchResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("tt_temp_id")
    val tt_temp_id: String? = null,
    @SerializedName("employee_id")
    val employee_id: String? = null,
    @SerializedName("job_id")
    val job_id: String? = null,
    @SerializedName("job_number")
    val job_number: String? = null,
    @SerializedName("job_name")
    val job_name: String? = null,
    @SerializedName("actual_datetime")
    val actual_datetime: String? = null,
    @SerializedName("in_out_status")
    val in_out_status: String? = null,
    @SerializedName("entry_type")
    val entry_type: String? = null,
    @SerializedName("attendance_date")
    val attendance_date: String? = null
) :Serializable
