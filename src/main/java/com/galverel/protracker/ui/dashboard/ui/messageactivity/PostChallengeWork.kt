/*
 * Builds a challenge submission from the activity's state, sends it in one call, then passes the
 * reply back to the activity. The employee id, job id, message and pay date each go as plain-text
 * parts. Receipt bitmaps are turned into file parts by the activity, and the count of those parts
 * decides which API overload is called.
 */
package com.galverel.protracker.ui.dashboard.ui.messageactivity

import android.widget.Button
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.MutableLiveData
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.ui.dashboard.ui.home.payreceipts.PayReceiptModel
import com.galverel.protracker.utils.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends the message with its receipts as one multipart request. Each receipt becomes a part named
 * file1..file5 in list order, and the submitChallenge overload with that many file parts is used.
 * Runs on IO; the response is handled on Main.
 */
internal suspend fun postChallengeWork(
    userData: UserModel,
    activity: PayAdminMessageActivity,
    msg: String,
    pdate: String,
    images: MutableLiveData<List<PayReceiptModel>>,
    token: String,
    loader: ContentLoadingProgressBar,
    positiveBtn: Button
) {
    val apiService = RetrofitFactory.makeRetrofitService()
    val textType = "text/plain".toMediaType()
    // A missing employee id is sent as an empty text part rather than failing.
    val empId = (userData.empId ?: "").toRequestBody(textType)
    val jobId = activity.jobId.toString().toRequestBody(textType)
    val message = msg.toRequestBody(textType)
    val payDate = pdate.toRequestBody(textType)

    // Only the first five receipts are sent, and any after them are dropped. With three receipts,
    // the parts are file1, file2 and file3, and the 3 branch below is taken.
    val files = (images.value ?: emptyList()).take(5).mapIndexed { index, receipt ->
        activity.requestUploadImage("file${index + 1}", receipt.bitmap)
    }

    val response = when (files.size) {
        0 -> apiService.submitChallenge(token, empId, jobId, message, payDate)
        1 -> apiService.submitChallenge(token, empId, jobId, message, payDate, files[0])
        2 -> apiService.submitChallenge(token, empId, jobId, message, payDate, files[0], files[1])
        3 -> apiService.submitChallenge(
            token, empId, jobId, message, payDate, files[0], files[1], files[2]
        )
        4 -> apiService.submitChallenge(
            token, empId, jobId, message, payDate, files[0], files[1], files[2], files[3]
        )
        else -> apiService.submitChallenge(
            token, empId, jobId, message, payDate, files[0], files[1], files[2], files[3], files[4]
        )
    }

    // The handler touches views, so it has to run on Main even though this function runs on IO.
    withContext(Dispatchers.Main) {
        activity.handleChallengeResponse(response, loader, positiveBtn)
    }
}
