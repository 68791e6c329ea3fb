package com.galverel.protracker.ui.dashboard.ui.messageactivity

import com.galverel.protracker.model.PayAdminMessageResponse
import retrofit2.HttpException
import retrofit2.Response

/**
 * Appends a page of recent messages to [PayAdminMessageActivity]'s list.
 */

internal fun PayAdminMessageActivity.handleRecentMessages(response: Response<List<PayAdminMessageResponse>>) {
    try {
        when {

            response.isSuccessful && response.body() != null -> {

                val msgList = response.body()
                // 1000 is the sentinel that MessagePaginationListener.isLastPage compares against,
                // so no further pages are requested.
                if (msgList!!.isEmpty()) {
                    // An empty page marks the end of the list
                    page = 1000
                } else {
                    viewBinding.headerIsRead.isChecked = false
                    recentList.addAll(response.body()!!)
                    viewBinding.recyclerView.adapter?.notifyDataSetChanged()
                    // The page advances only after a non-empty page, so a failed request is
                    // retried for the same page.
                    page++
                }
            }

            response.code() == 404 -> {
                showErrorBox()
            }
            else -> {
                showErrorBox()
            }
        }
    } catch (e: HttpException) {
        showErrorBox()
    } catch (throwable: Throwable) {
        showErrorBox()
    }

    // Runs after every outcome, including caught exceptions, so the scroll listener can request
    // again and an empty list shows the empty text.
    hideLoader()
    showErrorBox()
    loading = false
}
