/*
 * Gson request body carrying an employee's message about a job and a pay date; unset fields
 * serialize as empty strings.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.google.gson.annotations.SerializedName

data class ChallengeRequest(
    @SerializedName("emp_id")
    var emp_id: String="",
    @SerializedName("message")
    var message: String = "",
    @SerializedName("job_id")
    var job_id: String = "",
    @SerializedName("pay_date")
    var pay_date: String = ""

)
