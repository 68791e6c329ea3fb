/*
 * Describes one row of dashboard attendance and payroll data as Gson reads it from JSON. Each
 * property is bound to a snake_case key through @SerializedName, so renaming a Kotlin property
 * keeps the wire format, but editing an annotation changes it. Keys missing from the JSON leave
 * their property at null. Every value, including numbers, dates and flags, is kept as text.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

/**
 * The class declares no constructor, so Gson can build it through the implicit no-argument one.
 * Every property starts at null before the matching keys are filled in.
 */
class DashboradData {
   @SerializedName("job_name")
   var jobName: String?=null
   @SerializedName("job_id")
   var jobId: String? = null
    @SerializedName("employee_id")
    var employeeId: String? = null
    @SerializedName("attendance_date")
    var attendanceDate: String? = null
    @SerializedName("rule_type_id")
    var ruleTypeId: String? = null
    @SerializedName("class_id")
    var classId: String? = null
    @SerializedName("actual_in_datetime")
    var actualInDatetime: String? = null
    @SerializedName("actual_out_datetime")
    var actualOutDatetime: String? = null
    @SerializedName("total_hours")
    var totalHours: String? = null
    @SerializedName("total_hours_modified")
    var totalHoursModified: String? = null
    @SerializedName("overtime_hours")
    var overtimeHours: String? = null
    @SerializedName("is_overtime")
    var isOvertime: String? = null
    @SerializedName("rounded_in_datetime")
    var roundedInDatetime: String? = null
    @SerializedName("rounded_out_datetime")
    var roundedOutDatetime: String? = null
    @SerializedName("id")
    var id: String? = null
    @SerializedName("crew")
    var crew: String? = null
    @SerializedName("wage")
    var wage: String? = null
    @SerializedName("benefit")
    var benefit: String? = null
    @SerializedName("benefit_hours")
    var benefitHours: String? = null
    @SerializedName("reimburse")
    var reimburse: String? = null
    @SerializedName("is_injured")
    var isInjured: String? = null
    @SerializedName("injury_comments")
    var injuryComments: Any? = null
    @SerializedName("total_allocation")
    var totalAllocation: String? = null
    @SerializedName("submit_for_payroll")
    var submitForPayroll: String? = null
    @SerializedName("payroll_admin_dashboard_submit_date")
    var payrollAdminDashboardSubmitDate: String? = null
    @SerializedName("payroll_admin_dashboard_submit_user")
    var payrollAdminDashboardSubmitUser: String? = null
    @SerializedName("submit_to_payroll_date")
    var submitToPayrollDate: String? = null
    @SerializedName("submit_to_payroll_user")
    var submitToPayrollUser: String? = null
    @SerializedName("upload_date")
    var uploadDate: String? = null
    @SerializedName("is_editable")
    var isEditable: String? = null
    @SerializedName("is_cost_code_editable")
    var isCostCodeEditable: String? = null
    /**
     * This key is camelCase, unlike its neighbours, and is separate from the reimburse key above.
     * The property name drops the key's final letter.
     */
    @SerializedName("isReimburse")
    var isReimburs: String? = null
    @SerializedName("last_scan_actual_datetime")
    var lastScanActualDatetime: String? = null
    @SerializedName("lunch_minute")
    var lunchMinute: String? = null
    @SerializedName("override_hours")
    var overrideHours: String? = null
    @SerializedName("override_overtime_hours")
    var overrideOvertimeHours: String? = null
    @SerializedName("comments")
    var comments: String? = null
    @SerializedName("comments_id")
    var commentsId: String? = null
    @SerializedName("process_for_payroll")
    var processForPayroll: String? = null
    @SerializedName("created_on")
    var createdOn: String? = null
    @SerializedName("created_by")
    var createdBy: String? = null
    @SerializedName("last_status_datetime")
    var lastStatusDatetime: String? = null
    @SerializedName("last_status")
    var lastStatus: String? = null
    @SerializedName("updated_on")
    var updatedOn: String? = null
    @SerializedName("updated_by")
    var updatedBy: String? = null
    @SerializedName("manual_delete")
    var manualDelete: String? = null
    @SerializedName("submit_to_coins")
    var submitToCoins: String? = null
    @SerializedName("submit_coins_date")
    var submitCoinsDate: String? = null
}
