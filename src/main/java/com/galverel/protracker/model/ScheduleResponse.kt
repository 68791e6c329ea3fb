/*
 * Gson maps one schedule entry from JSON onto nullable strings, so any key the reply omits stays
 * null. Coordinates, radius, dates and shift times also arrive as text that callers must parse.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

data class ScheduleResponse(

	@SerializedName("job_name")
	val jobName: String? = null,

	@SerializedName("job_number")
	val jobNumber: String? = null,

	@SerializedName("lat")
	val lat: String? = null,

	@SerializedName("long")
	val long: String? = null,

	@SerializedName("radius")
	val radius: String? = null,

	@SerializedName("schedule_date")
	val scheduleDate: String? = null,

	@SerializedName("shift_in_time")
	val shiftInTime: String? = null,

	@SerializedName("shift_out_time")
	val shiftOutTime: String? = null,

	@SerializedName("site_address")
	val siteAddress: String? = null
)
