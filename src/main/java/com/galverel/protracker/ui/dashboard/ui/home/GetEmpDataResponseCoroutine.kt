/*
 * Publishes the employee-data list to HomeVM, or else a message in apiError that tells a 404 apart
 * from other failures.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.galverel.protracker.ui.dashboard.ui.dept20.pojo.EmpDataResponse
import retrofit2.HttpException
import retrofit2.Response

internal fun getEmpDataResponseCoroutine(
    serviceCall: Response<ArrayList<EmpDataResponse>>,
    vm: HomeVM
) {
    try {
        if (serviceCall.isSuccessful && serviceCall.body() != null) {
            serviceCall.body()?.let {
                vm.apiEmpDataResponse.value = it
            }
        } else if (serviceCall.code() == 404) {
            vm.apiError.value = "No Record found"
        } else {
            vm.apiError.value = "Api Error"
        }

    } catch (e: HttpException) {
        vm.apiError.value = "Unknown error"
    } catch (throwable: Throwable) {
        vm.apiError.value = "Unknown error"
    }
    // This runs after every branch, including caught exceptions, so the loading flag is cleared
    // whatever the outcome.
    vm.isLoading.value = false
}
