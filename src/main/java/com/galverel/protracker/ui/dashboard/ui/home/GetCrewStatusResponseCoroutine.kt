/*
 * Routes a crew-status response into HomeVM: a successful response with a body goes to
 * apiEmpCrewStatusResponse, and every other outcome sets apiError. Unlike the employee-data
 * handler, it never touches isLoading.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.galverel.protracker.ui.dashboard.ui.dept20.pojo.EmpCrewStatusResponse
import retrofit2.HttpException
import retrofit2.Response

internal fun getCrewStatusResponseCoroutine(serviceCall: Response<EmpCrewStatusResponse>, vm: HomeVM) {
    try {
        if (serviceCall.isSuccessful && serviceCall.body() != null) {
            serviceCall.body()?.let {
                vm.apiEmpCrewStatusResponse.value = it
            }
        } else {
            vm.apiError.value = "Api Error"
        }
    } catch (e: HttpException) {
        vm.apiError.value = "Unknown error"
    } catch (throwable: Throwable) {
        vm.apiError.value = "Unknown error"
    }
}
