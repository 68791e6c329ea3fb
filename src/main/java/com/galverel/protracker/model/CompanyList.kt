/*
 * A Gson response that pairs the employee's name and number with their company list, and every
 * field stays null when its key is missing.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

class CompanyList : BaseModel() {

    @SerializedName("company_list")
    var companyList: List<CompanyData>? = null

    @SerializedName("employee_name")
    var employee_name: String? = null

    @SerializedName("employee_number")
    var employee_number: String? = null

}
