/*
 * Holds one employee time entry that Gson deserializes. @field: puts each @SerializedName on the
 * backing field that Gson reads. The JSON keys mix camelCase, PascalCase and snake_case, so they
 * must be matched exactly.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

data class Emp(

	@field:SerializedName("benefit")
	var benefit: String? = null,

	@field:SerializedName("date")
	var date: String? = null,

	@field:SerializedName("empID")
	var empID: Int? = null,

	@field:SerializedName("EmpName")
	var empName: String? = null,

	@field:SerializedName("EmpNumber")
	var empNumber: String? = null,

	@field:SerializedName("job_id")
	var jobId: Int? = null,

	@field:SerializedName("modified_date")
	var modifiedDate: String? = null,

	@field:SerializedName("time")
	var time: String? = null,

	@field:SerializedName("emp_comment")
	var emp_comment: String? = null,
	)
