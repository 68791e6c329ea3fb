/*
 * Request body for a submission; Gson writes both nullable fields under the names shown.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import com.google.gson.annotations.SerializedName

data class SubmitPunchDataRequest(

		@field:SerializedName("time_tracker_id")
	var time_tracker_id: String? = null,

		@field:SerializedName("submit_reason")
	var submit_reason: String? = null
)
