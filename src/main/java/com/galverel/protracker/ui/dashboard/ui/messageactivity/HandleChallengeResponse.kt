/*
 * Reacts to a challenge request's result on PayAdminMessageActivity. Success reloads the recent
 * messages from the start and shows the returned message in a dialog, while any other response
 * shows the error body's description. The loader and button are restored after every outcome,
 * including caught exceptions.
 */
package com.galverel.protracker.ui.dashboard.ui.messageactivity

import android.app.Activity
import android.widget.Button
import androidx.core.widget.ContentLoadingProgressBar
import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.ui.dashboard.ui.home.ChallengeRequest
import com.galverel.protracker.utils.showToast
import com.google.gson.Gson
import retrofit2.HttpException
import retrofit2.Response

internal fun PayAdminMessageActivity.handleChallengeResponse(
    response: Response<ChallengeRequest>,
    loader: ContentLoadingProgressBar,
    positiveBtn: Button,
) {
    try {
        when {
            response.isSuccessful && response.body() != null -> {

                response.body()?.message
                // Page 0 and an emptied list make getRecentApi refill from the first page rather
                // than append.
                page = 0
                recentList.clear()
                viewBinding.recyclerView.adapter?.notifyDataSetChanged()
                getRecentApi()
                showAlertDialog(context as Activity, response.body()?.message ?: "")
            }
            response.code() == 404 -> {
                // A missing error body or description shows an empty string.
                showErr(response.errorBody()?.let { Gson().fromJson(it.charStream(), BaseModel::class.java)?.description } ?: "")
            }
            else -> {
                showErr(response.errorBody()?.let { Gson().fromJson(it.charStream(), BaseModel::class.java)?.description } ?: "")
            }
        }
    } catch (e: HttpException) {
        showToast(applicationContext, "Ooops: Something else went wrong")
    } catch (throwable: Throwable) {
        showToast(applicationContext, "Ooops: Something else went wrong")
    }
    loader.hide()
    positiveBtn.isEnabled = true
}
