/*
 * Requests the job list for the user's employee and company ids, then passes the raw response and
 * the view model to getJobListAltResponseCoroutine on the main thread.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.galverel.protracker.model.JobModel
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.utils.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchJobList(userData : UserModel,
                         token:String,vm : HomeVM) {

    val client = RetrofitFactory.makeRetrofitService()
    // The ids are copied as they are, so a null id goes into the request unchecked.
    val offset =   JobModel()
    offset.emp_Id =  userData.empId
    offset.company_Id =  userData.companyId
    val response = client.getJobListCouroutine(token,offset)
    // The result is handled on the main thread
    withContext(Dispatchers.Main) {
        getJobListAltResponseCoroutine(response, vm)
    }
}
