/*
 * Publishes the job list to HomeVM, or reports a failure as a BaseModel tagged api_type = 2. It
 * then clears isClockinLoading whatever happened.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.model.JobData
import com.google.gson.Gson
import retrofit2.Response

internal fun getJobListResponseCoroutine(serviceCall: Response<List<JobData>>, vm: HomeVM) {
    try {
        if (serviceCall.isSuccessful && serviceCall.body() != null) {
            serviceCall.body()?.let { vm.jobListResponse.value = it }
        } else if (serviceCall.errorBody() != null) {
            var gson = Gson()
            var errorResponse =
                gson.fromJson(serviceCall.errorBody()?.charStream(), BaseModel::class.java)
            errorResponse.message
            // The same tag goes on the parsed error body and on the exception fallback, so every
            // error from this handler carries api_type 2.
            errorResponse.api_type = 2
            vm.apiError.value = errorResponse
        }
    } catch (throwable: Throwable) {
        // Any throwable, such as malformed error JSON rejected by Gson, yields an otherwise empty
        // BaseModel.
        vm.apiError.value = BaseModel().apply { api_type = 2 }
    }
    vm.isClockinLoading.value = false
}
