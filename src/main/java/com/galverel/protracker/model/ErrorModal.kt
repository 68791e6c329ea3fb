/*
 * Carries an error response read by Gson: data accepts any JSON shape, while status must parse as
 * an integer.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

data class ErrorModal(

	@field:SerializedName("data")
	var data: Any? = null,

	@field:SerializedName("detail")
	var detail: String? = null,

	@field:SerializedName("status")
	var status: Int? = null,

	@field:SerializedName("title")
	var title: String? = null
)
