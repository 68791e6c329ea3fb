package com.galverel.protracker.ui.dashboard.ui.dept20.pojo

import com.google.gson.annotations.SerializedName

/**
 * The two crew switches of the clock-in screen, each "1" or "0".
 */
data class EmpCrewStatusResponse(
    @SerializedName("is_show_crew_list")
    var is_show_crew_list: String? = null,

    @SerializedName("is_assign_wo")
    var is_assign_wo: String? = null,
)
