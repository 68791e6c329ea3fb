/*
 * Gson serializes these fields, added to BaseVM, as a paged request for one employee's messages.
 */
package com.galverel.protracker.model

import com.galverel.protracker.utils.base.BaseVM
import com.google.gson.annotations.SerializedName

// --------------------------------------------------
// REQUEST
// --------------------------------------------------
class PayAdminMessageRequest : BaseVM() {

    @SerializedName("emp_id")
    var empId: String? = null

    /**
     * Paging values travel as strings: 20 items per page by default, starting at page "0".
     */
    @SerializedName("page_limit")
    var itemsPerPage: String = "20"

    @SerializedName("page_no")
    var page: String = "0"
}
