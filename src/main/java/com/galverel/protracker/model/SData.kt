/*
 * Holds an employee_id read from JSON as a mutable nullable string.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

class SData {
    @SerializedName("employee_id")
    var employeeId: String? = null
}
