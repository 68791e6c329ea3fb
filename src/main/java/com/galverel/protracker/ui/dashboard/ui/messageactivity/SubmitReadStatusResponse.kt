package com.galverel.protracker.ui.dashboard.ui.messageactivity

import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.model.PayAdminReadResponse
import com.galverel.protracker.utils.showToast
import com.google.gson.Gson
import retrofit2.HttpException
import retrofit2.Response

/**
 * Response side of mark-as-read. On success the list is reloaded from the first page, so the
 * messages just marked come back without their tick box, and the server's message is shown.
 */
internal fun submitReadStatusResponse(
    response: Response<PayAdminReadResponse>,
    activity: PayAdminMessageActivity
) {
    // Cleared first, so a reload started below keeps its own loader and loading flag.
    activity.hideLoader()
    activity.loading = false
    try {
        if (response.isSuccessful && response.body() != null) {
            activity.page = 0
            activity.recentList.clear()
            activity.viewBinding.recyclerView.adapter?.notifyDataSetChanged()
            activity.getRecentApi()
            activity.showSuccess(response.body()?.message)
        } else {
            activity.showErr(response.errorBody()?.let { Gson().fromJson(it.charStream(), BaseModel::class.java)?.description })
        }
    } catch (e: HttpException) {
        showToast(activity.applicationContext, "Ooops: Something else went wrong")
    } catch (throwable: Throwable) {
        showToast(activity.applicationContext, "Ooops: Something else went wrong")
    }
}
