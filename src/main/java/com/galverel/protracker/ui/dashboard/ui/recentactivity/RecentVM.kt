/*
 * Fetches one page of recent history for an employee and publishes the outcome through state
 * inherited from BaseVM. isLoading is set before the call is queued, the record list goes to
 * apiResponse, and any failure goes to apiError. The callback clears isLoading on every outcome.
 */
package com.galverel.protracker.ui.dashboard.ui.recentactivity

import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.model.RecentHistoryResponse
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.repository.networkoperator.NetworkAdapter
import com.galverel.protracker.utils.base.BaseVM
import com.google.gson.Gson

import javax.net.ssl.HttpsURLConnection

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecentVM : BaseVM() {
    /**
     * Only empId and page are set on the request. is_pto stays null and itemsPerPage keeps its
     * default of 20.
     */
    fun recentHistoryApi(token: String, page: Int = 1, userModel: UserModel) {
        isLoading.value = true
        val request = RecentHistoryRequest()
        request.empId = userModel.empId
        request.page = page
        NetworkAdapter.getInstance().networkServices?.getRecentHistory(token, request)
            ?.enqueue(object : Callback<List<RecentHistoryResponse>> {
                override fun onResponse(
                    call: Call<List<RecentHistoryResponse>>,
                    response: Response<List<RecentHistoryResponse>>
                ) {
                    // Both 200 and 206 hand the body to apiResponse. A null body publishes nothing
                    // but still clears isLoading.
                    when (response.code()) {
                        HttpsURLConnection.HTTP_OK -> {
                            response.body()?.let {
                                apiResponse.value = it
                            }
                        }
                        HttpsURLConnection.HTTP_PARTIAL -> {
                            response.body()?.let {
                                apiResponse.value = it
                            }
                        }
                        else -> {
                            // Other status codes try to parse the error body as BaseModel. If
                            // parsing throws, the exception is passed to setUpErrors instead.
                            try {
                                apiError.value =
                                    Gson().fromJson(response.errorBody()?.charStream(), BaseModel::class.java)
                            } catch (e: Exception) {
                                apiError.value = e.setUpErrors()
                            }
                            isLoading.value = false
                        }
                    }
                    isLoading.value = false
                }

                // Transport failures such as no connection also go through setUpErrors, so
                // observers see a single error path.
                override fun onFailure(call: Call<List<RecentHistoryResponse>>, t: Throwable) {
                    apiError.value = t.setUpErrors()
                    isLoading.value = false
                }
            })
    }

}
