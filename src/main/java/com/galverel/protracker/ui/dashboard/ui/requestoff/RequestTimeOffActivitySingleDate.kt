/*
 * Asks the server for the time-off status of a single date and shows the reply in the same
 * unscheduled time-off dialog that range requests use. The request still carries both a from date
 * and a to date, each formatted as yyyy-MM-dd. The request is made on the caller's coroutine
 * context, and the reply is handled on the main thread. The dialog gets false so it can tell this
 * single-date request apart from the range request.
 */
package com.galverel.protracker.ui.dashboard.ui.requestoff

import android.app.Activity
import android.view.View
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.utils.RetrofitFactory
import com.galverel.protracker.utils.showToast
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend fun RequestTimeOffActivity.fetchSingleDateMessage(
    profileData: UserModel,
    date: Date,
    todate: Date,
    token: String?
) {
    val formatter = java.text.SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val retrofitService = RetrofitFactory.makeRetrofitService()

    val rtoList = getRTORangeStatusRequest().apply {
        // A missing employee id throws here, before the request is built.
        this.empId = profileData.empId!!
        this.date = formatter.format(date)
        this.todate = formatter.format(todate)
    }

    // An empty token replaces null, and any failure of this call propagates to the caller because
    // no try covers it.
    val response = retrofitService.getRTOSingleDateStatus(token ?: "", rtoList)

    withContext(Dispatchers.Main) {
        try {
            if (response.isSuccessful && response.body() != null) {
                response.body()?.let {
                    // A null message or rto_status makes the !! throw, which the catch below shows
                    // as a toast instead of the dialog.
                    showUnScheduleRTODialog(
                        context as Activity,
                        it.message!!,
                        it.rto_status!!,
                        date,
                        todate,
                        false
                    )
                }
            } else if (response.code() == 404) {
                // Other unsuccessful codes show nothing.
                showErr("No Record found")
            }
        } catch (e: HttpException) {
            showToast(applicationContext, e.localizedMessage ?: "Unknown error")
        } catch (ex: Throwable) {
            showToast(applicationContext, ex.localizedMessage ?: "Unknown error")
        }
        // Sits outside the try, so the loader is hidden on every path that reaches the main-thread
        // block.
        viewBinding.loader.visibility = View.GONE
    }
}
