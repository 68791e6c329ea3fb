/*
 * Sends the given crew status for the user's employee id. Then, on the main thread, it stores a
 * non-null body in apiEmpSendCrewStatusResponse or an error message in apiError.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.galverel.protracker.model.UserModel
import com.galverel.protracker.utils.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun sendCrewStatus(userData : UserModel,
                           crewStatus:String,
                           token:String,
                           vm : HomeVM) {

    val client = RetrofitFactory.makeRetrofitService()
    val offset =  SendCrewStatusRequest()
    offset.employee_id = userData.empId!!
    // crewStatus is sent as given in is_show_list, and no value check happens here.
    offset.is_show_list = crewStatus
    val response = client.sendCrewStatus(token,offset)
    // The result is handled on the main thread
    withContext(Dispatchers.Main) {
       try {
           if (response.isSuccessful && response.body() != null) {
               val result = response.body()
               if (result != null) {
                   vm.apiEmpSendCrewStatusResponse.value = result!!
               }

           }  else {
               vm.apiError.value = "Api Error"
           }
       } catch (e: HttpException) {
           vm.apiError.value = "Unknown error"

       } catch (throwable: Throwable) {
           vm.apiError.value = "Unknown error"

       }
       // This runs after either branch or a caught exception, so loading ends whether the call
       // succeeded or not.
       vm.isLoading().value = false
    }
}
