package com.galverel.protracker.ui.dashboard.ui.clockin

import android.widget.ListView
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.ui.dashboard.ui.home.GetWoDataRequest
import com.galverel.protracker.utils.RetrofitFactory
import com.galverel.protracker.utils.currentFullDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Work-order job search: posts the search text to service_get_wo_data and hands the reply to
 * handleJobList on the main thread. A failed request leaves the dialog's list unchanged.
 */
suspend fun loadJobList(
    userData: UserModel,
    search: String,
    token: String,
    clockin: Clockin,
    jobListView: ListView
) {
    try {
        val service = RetrofitFactory.makeRetrofitService()
        val getWoDataRequest = GetWoDataRequest()
        getWoDataRequest.company_id = userData.companyId!!
        getWoDataRequest.employee_id = userData.empId!!
        getWoDataRequest.employee_number = userData.employeeNumber!!
        getWoDataRequest.punch_date = currentFullDate()
        getWoDataRequest.search = search

        val response = service.getJobListWoData(token, getWoDataRequest)

        withContext(Dispatchers.Main) {
            clockin.handleJobList(clockin, response, jobListView, search)
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
