/*
 * Drives a RecyclerView's scroll paging from PayAdminMessageActivity. More items come from
 * getRecentApi, and the activity's page and loading fields decide when to stop requesting.
 */
package com.galverel.protracker.ui.dashboard.ui.messageactivity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galverel.protracker.utils.common.recyclerviewbase.PaginationScrollListener

class MessagePaginationListener(
    private val activity: PayAdminMessageActivity,
    layoutManager: RecyclerView.LayoutManager?,
) : PaginationScrollListener(layoutManager as LinearLayoutManager) {

    override fun loadMoreItems() {
        activity.getRecentApi()
    }

    override fun getTotalPageCount(): Int = 1000
    /**
     * handleRecentMessages sets page to 1000 when a fetched page comes back empty.
     */
    override fun isLastPage(): Boolean = activity.page == 1000
    override fun isLoading(): Boolean = activity.loading
}
