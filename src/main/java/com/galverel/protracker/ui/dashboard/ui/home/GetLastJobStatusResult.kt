/*
 * Stores the job id from a last-job-status reply on the home fragment and then always shows the
 * absent-today dialog. Any non-success reply, 404, empty body or exception leaves jobId at 0,
 * which keeps that dialog's submit button disabled.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.galverel.protracker.model.LastJobStatusResponse
import com.galverel.protracker.utils.showToast

import retrofit2.HttpException
import retrofit2.Response

suspend fun FHome.getLastJobStatusResult(response: Response<LastJobStatusResponse>) {
    try {
        if (response.isSuccessful && response.body() != null) {
            val resp = response.body()!!
            // A non-numeric id makes toInt throw, which leads to the toast branch.
            jobId = resp.jobId!!.toInt()
        } else if (response.code() == 404) {
            jobId = 0
        } else {
            jobId = 0
        }
    } catch (e: HttpException) {
        jobId = 0
    } catch (e: Throwable) {
        jobId = 0
        showToast(mContext, "Ooops: Something else went wrong")
    }
    showAbsentTodayDialog(mContext)
}
