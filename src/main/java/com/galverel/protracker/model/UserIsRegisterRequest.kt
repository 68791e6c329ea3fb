/*
 * Request body adding company_id and employee_number to BaseModel, both null until set before
 * sending.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

class UserIsRegisterRequest : BaseModel() {
    @SerializedName("company_id")
    var company_id: String? = null
    @SerializedName("employee_number")
    var employee_number: String? = null
}
