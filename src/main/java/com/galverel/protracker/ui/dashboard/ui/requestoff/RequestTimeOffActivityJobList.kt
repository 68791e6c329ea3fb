package com.galverel.protracker.ui.dashboard.ui.requestoff

import android.view.View
import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.model.JobData
import com.galverel.protracker.model.UserModel
import com.google.gson.Gson
import retrofit2.Response

internal fun RequestTimeOffActivity.handleJobListResponse(
    response: Response<List<JobData>>,
    token: String?,
    profileData: UserModel
) {
    try {
        if (response.isSuccessful && response.body() != null) {
            listJobData = response.body()
            listJobData = listJobData

            val jobSelect = viewBinding.jobSelect
            setSpinner(jobSelect)
        } else if (response.errorBody() != null) {
            val gson = Gson()
            val type = BaseModel::class.java
            // A null or unparsable error body throws, and the catch below reports it.
            val errorResponse = gson.fromJson<BaseModel>(response.errorBody()?.charStream(), type)
            errorResponse.message?.let {
                showErr(it)
            }
        }
    } catch (e: Throwable) {
        // Errors are shown to the user; the RTO list is loaded regardless
        showErr(e.message ?: e.toString())
    } finally {
        viewBinding.loader.visibility = View.GONE
        // getRTO runs whether the job list loaded, failed or threw.
        getRTO(token ?: "", profileData)
    }
}
