/*
 * Sends the user's assign-work-order status to the server and publishes the reply to HomeVM on the
 * main thread. A non-null body goes to apiEmpSendAssingedWoStatusResponse, any unsuccessful status
 * goes to apiError, and the loading flag is cleared afterwards.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.galverel.protracker.model.UserModel
import com.galverel.protracker.utils.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun sendAssignWOStatus(userData : UserModel,
                               assignedWOStatus:String,
                               token:String,vm : HomeVM) {

    val client = RetrofitFactory.makeRetrofitService()
    val offset =  SendAssignedWOStatusRequest()
    offset.employee_id = userData.empId!!
    offset.is_assign_wo = assignedWOStatus
    // Only the handling below sits inside the try, so an exception thrown by this call itself
    // reaches the caller and leaves the loading flag unchanged.
    val response = client.sendAssignedWOStatus(token,offset)
    // The result is handled on the main thread
    withContext(Dispatchers.Main) {
        try {
            if (response.isSuccessful && response.body() != null) {
                val result = response.body()
                if (result != null) {
                    vm.apiEmpSendAssingedWoStatusResponse.value = result!!
                }

            }  else {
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
