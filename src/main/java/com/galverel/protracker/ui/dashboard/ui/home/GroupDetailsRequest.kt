/*
 * Gson request body carrying a company id and search text, both defaulting to empty.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.google.gson.annotations.SerializedName

data class GroupDetailsRequest(
    @SerializedName("company_id")
    var company_id: String = "",
    @SerializedName("search")
    var search: String? = ""
)
