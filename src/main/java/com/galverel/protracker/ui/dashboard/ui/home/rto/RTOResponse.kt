/*
 * Gson fills the optional "date" field from JSON; when the field is absent it stays null.
 */
package com.galverel.protracker.ui.dashboard.ui.home.rto

import com.google.gson.annotations.SerializedName

data class RTOResponse(

	@SerializedName("date")
	val date: String? = null
)
