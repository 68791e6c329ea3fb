/*
 * Fetches the job list for today. It fills a GetWoDataRequest with the user's company id, employee
 * id and employee number plus currentFullDate(), calls the service with the token, and passes the
 * result to getJobListResponseCoroutine on the main thread.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.galverel.protracker.model.UserModel
import com.galverel.protracker.utils.RetrofitFactory
import com.galverel.protracker.utils.currentFullDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getJobListCoroutine(
    it: UserModel,
    userToken: String,
    vm: HomeVM
) {
    var apiService = RetrofitFactory.makeRetrofitService()
    var getWoDataRequest = GetWoDataRequest()
    // Each of these three fields must be non-null; a missing one throws NullPointerException
    // before the call.
    getWoDataRequest.company_id = it.companyId!!
    getWoDataRequest.employee_id = it.empId!!
    getWoDataRequest.employee_number = it.employeeNumber!!
    getWoDataRequest.punch_date = currentFullDate()
    var serviceCall = apiService.getJobListWoData(userToken, getWoDataRequest)
    withContext(Dispatchers.Main)
    {
        getJobListResponseCoroutine(serviceCall, vm)
    }
}
