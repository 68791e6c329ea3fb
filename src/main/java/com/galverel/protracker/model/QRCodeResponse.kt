/*
 * Holds an employee number, name and text read from JSON, each nullable, in a class extending
 * BaseVM.
 */
package com.galverel.protracker.model

import com.galverel.protracker.utils.base.BaseVM
import com.google.gson.annotations.SerializedName

class QRCodeResponse: BaseVM() {
    @SerializedName("employee_number")
    val employee_number: String? = null

    @SerializedName("employee_name")
    val employee_name: String? = null

    @SerializedName("text")
    val text: String? = null
}
