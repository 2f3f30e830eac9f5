/*
 * Pages in chat messages. After each scroll it asks the fragment's presenter to load more once
 * position 0 is the first visible item, unless a load is already running or the last page was
 * reached.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MessagesChatHistoryScrollListener(
        private val linearLayoutManager: LinearLayoutManager,
        private val fragment: MessagesChatHistoryFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        if (!fragment.mPresenter.isLoading() && !fragment.mPresenter.isLastPage()) {
            if (firstVisibleItemPosition == 0) {
                fragment.mPresenter.loadMoreMessages()
            }
        }
    }
}
