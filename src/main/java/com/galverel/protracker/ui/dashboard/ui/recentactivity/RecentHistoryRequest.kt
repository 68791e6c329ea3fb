/*
 * Gson serializes this request body under snake_case keys. Paging defaults to 20 items per page,
 * starting at page 1.
 */
package com.galverel.protracker.ui.dashboard.ui.recentactivity

import com.google.gson.annotations.SerializedName

data class RecentHistoryRequest(
    @SerializedName("emp_id")
    var empId: String? = null,
    @SerializedName("is_pto")
    var is_pto: String? = null,
    @SerializedName("items_per_page")
    var itemsPerPage: Int = 20,
    @SerializedName("page")
    var page: Int = 1
)
