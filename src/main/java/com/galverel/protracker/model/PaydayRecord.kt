/*
 * Gson-mapped job activity entry: every property is a nullable string bound to its JSON key.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

/**
 * Group fields default to "" and isGroupEntry to "0", not null like the rest.
 */
data class PaydayRecord(
    @SerializedName("job_number") val jobNumber: String? = null,
    @SerializedName("job_name") val jobName: String? = null,
    @SerializedName("Activity") val activity: String? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("time") val time: String? = null,
    @SerializedName("group_id") val groupId: String? = "",
    @SerializedName("group_name") val groupName: String? = "",
    @SerializedName("is_group_entry") val isGroupEntry: String? = "0"
)
