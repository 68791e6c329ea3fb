/*
 * Posts a work-order data request for the user's company, employee id and employee number, dated
 * today, and then publishes the outcome to HomeVM on the main thread. A body goes to
 * apiWoDataResponse, and a 404 or any other failure goes to apiError as a message. The loading
 * flag is cleared once handling ends.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.galverel.protracker.model.UserModel
import com.galverel.protracker.utils.RetrofitFactory
import com.galverel.protracker.utils.currentFullDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun fetchWoData(userData : UserModel,
                         token:String,vm : HomeVM) {

    val client = RetrofitFactory.makeRetrofitService()
    val getWoDataRequest = GetWoDataRequest()
    // Each !! throws if the user record lacks that field, before any request is sent.
    getWoDataRequest.company_id = userData.companyId!!
    getWoDataRequest.employee_id = userData.empId!!
    getWoDataRequest.employee_number = userData.employeeNumber!!
    getWoDataRequest.punch_date = currentFullDate()
    val response = client.getWoData(token,getWoDataRequest)
    // The result is handled on the main thread
    withContext(Dispatchers.Main) {
        try {
            if (response.isSuccessful && response.body() != null) {
                val result = response.body()
                if (result != null) {
                    vm.apiWoDataResponse.value = result!!
                }

            } else if(response.code() == 404){
                vm.apiError.value = "No Record found"
            }
            else {
                vm.apiError.value = "Api Error"
            }
        } catch (e: HttpException) {
            vm.apiError.value = "Unknown error"

        } catch (throwable: Throwable) {
            vm.apiError.value = "Unknown error"

        }
        vm.isLoading().value = false
    }
}
