/*
 * Loads schedule pages and job lists through NetworkAdapter's Retrofit service and reports the
 * outcome through isLoading, apiResponse and apiError, which come from BaseVM. Each call sets
 * isLoading to true and enqueues an asynchronous request. On status 200 or 206 a non-null body is
 * written to apiResponse. Any other status code parses the error body into a BaseModel for
 * apiError, and a transport failure goes through setUpErrors. Both calls write to the same
 * apiResponse, so observers can tell the results apart only by the element type of the list.
 * jobListApi reads eId and eCompanyId, so set those before calling it.
 */
package com.galverel.protracker.ui.dashboard.ui.schedule

import androidx.databinding.ObservableField
import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.model.JobData
import com.galverel.protracker.model.JobModel
import com.galverel.protracker.model.ScheduleResponse
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.repository.networkoperator.NetworkAdapter
import com.galverel.protracker.utils.base.BaseVM
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ScheduleVM : BaseVM() {

    /**
     * Company id sent by jobListApi. It starts as an empty string and is never filled in here.
     */
    var eCompanyId: ObservableField<String> = ObservableField("")
    /**
     * Sends userModel.empId and page to getSchedular. page defaults to 1, so a caller asks for
     * later pages by passing 2, 3 and so on.
     */
    fun scheduleApi(
        token: String,
        page: Int = 1, userModel: UserModel
    ) {
        isLoading.value = true
        val scheduleRequest = ScheduleRequest()
        scheduleRequest.emp_id = userModel.empId
            scheduleRequest.page = page
       // If networkServices is null, no request is sent and no callback ever resets isLoading.
       NetworkAdapter.instance.networkServices?.getSchedular(token,scheduleRequest)
            ?.enqueue(object : Callback<List<ScheduleResponse>>{
                override fun onFailure(call: Call<List<ScheduleResponse>>, t: Throwable) {
                    apiError.value = setUpErrors(t)
                    isLoading.value = false
                }

                override fun onResponse(
                    call: Call<List<ScheduleResponse>>,
                    response: Response<List<ScheduleResponse>>
                ) {

                    // Codes 200 and 206 are handled the same way. A null body leaves apiResponse
                    // unchanged.
                    when (response.code()) {
                        200 -> {
                            response.body()?.let {
                                apiResponse.value = it
                            }
                        }
                        206 -> {
                            response.body()?.let {
                                apiResponse.value = it
                            }
                        }
                        else ->{
                            apiError.value =
                                Gson().fromJson(response.errorBody()?.charStream(), BaseModel::class.java)
                            isLoading.value = false
                        }
                    }

                    // This runs after every branch, so loading ends whatever the status code.
                    isLoading.value = false
                }

            })
    }

    /**
     * Requests the job list for the employee in eId and the company in eCompanyId.
     */
    fun jobListApi(token: String) {
        isLoading.value = true
        val jobModel = JobModel()
        // eId is cast to String?, so a non-string value throws ClassCastException.
        jobModel.emp_Id = eId.get() as String?
        jobModel.company_Id = eCompanyId.get()
            NetworkAdapter.instance.networkServices?.getJobList(token, jobModel)
                ?.enqueue(object : Callback<List<JobData>> {
                    override fun onFailure(call: Call<List<JobData>>, t: Throwable) {
                        apiError.value = setUpErrors(t)
                        isLoading.value = false
                    }

                    override fun onResponse(
                        call: Call<List<JobData>>,
                        response: Response<List<JobData>>
                    ) {
                        // Same status handling as scheduleApi, except that the list published to
                        // apiResponse holds JobData.
                        when (response.code()) {
                            200 -> {
                                response.body()?.let {
                                    apiResponse.value = it
                                }
                            }
                            206 -> {
                                response.body()?.let {
                                    apiResponse.value = it
                                }
                            }
                            else -> {
                                apiError.value =
                                    Gson().fromJson(
                                        response.errorBody()?.charStream(),
                                        BaseModel::class.java
                                    )
                                isLoading.value = false
                            }
                        }

                        isLoading.value = false
                    }

                })
    }
}
