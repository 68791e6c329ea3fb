/*
 * Builds a crew-status request from the user's employee id and calls the service with the token.
 * The response is then handed to getCrewStatusResponseCoroutine on the main thread.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.galverel.protracker.model.UserModel
import com.galverel.protracker.utils.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getCrewStatusCoroutine(
    userData: UserModel,
    tokenModel: String,
    vm: HomeVM
) {
    var apiService = RetrofitFactory.makeRetrofitService()
    var request = GetCrewStatusRequest()
    // A null empId throws NullPointerException here, before any network call is made.
    request.employee_id = userData.empId!!
    var serviceCall = apiService.getCrewStatus(tokenModel, request)
    withContext(Dispatchers.Main)
    {
        getCrewStatusResponseCoroutine(serviceCall, vm)
    }
}
