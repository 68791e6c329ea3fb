/*
 * A Gson response for the dashboard holding available PTO, a list of DashboradData rows, a date
 * range and the employee id; every field is nullable.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

class DashboardModel : BaseModel() {

    @SerializedName("available_pto")
    var availablePto: String? = null

    @SerializedName("dashboard_data")
    var dashboradData: List<DashboradData>? = null

    /**
     * The JSON key here is date, not fromdate, so keep this annotation if the field is ever
     * renamed.
     */
    @SerializedName("date")
    var fromdate: String? = null

    @SerializedName("ot")
    var ot: String? = null

    @SerializedName("st")
    var st: String? = null

    @SerializedName("todate")
    var todate: String? = null

    @SerializedName("emp_id")
    var emp_id: String? = null
}
