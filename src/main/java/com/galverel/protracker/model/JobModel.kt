/*
 * Adds company and employee ids and a JobData list to BaseModel; the list maps to the key "jobs".
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

class JobModel : BaseModel() {
    @SerializedName("company_id")
    var company_Id: String? = null

    @SerializedName("emp_id")
    var emp_Id: String? = null
    var jobs: List<JobData>? = null
}
