/*
 * Gson request body pairing a job id with a company id for one request.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.google.gson.annotations.SerializedName

data class JobDetailsRequest(

    @SerializedName("job_id")
    var job_id: String = "",

    @SerializedName("company_id")
    var company_id: String = ""
)
