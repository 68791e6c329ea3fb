/*
 * Sends the user's company and employee ids with the token to fetch employee data. The response
 * then goes to getEmpDataResponseCoroutine on the main thread, which also clears the loading flag.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.galverel.protracker.model.UserModel
import com.galverel.protracker.utils.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getEmpDataCoroutine(
    userData: UserModel,
    tokenModel: String,
    vm: HomeVM
) {
    var apiService = RetrofitFactory.makeRetrofitService()
    var request = GetEmpDataRequest()
    // Both ids must be non-null; either one missing throws before the request is sent.
    request.company_id = userData.companyId!!
    request.employee_id = userData.empId!!
    var serviceCall = apiService.getEmpData(tokenModel, request)
    withContext(Dispatchers.Main)
    {
        getEmpDataResponseCoroutine(serviceCall, vm)
    }
}
