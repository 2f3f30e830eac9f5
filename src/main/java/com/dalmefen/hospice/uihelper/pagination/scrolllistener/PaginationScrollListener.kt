/*
 * Asks for the next page when a RecyclerView laid out by a LinearLayoutManager is scrolled to its
 * end. Subclasses own all the state. On each scroll event onScrolled checks ignoreLoad, then
 * isLoading, then isLastPage, and calls loadMore only when none of them blocks it.
 */
package com.dalmefen.hospice.uihelper.pagination.scrolllistener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(
    private val mLayoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (ignoreLoad()) {
            // Skip loading more for this scroll once and reset the ignore flag
            changeIgnoreLoadState(false)
            return
        }

        if (isLoading()) return

        /**
         * check whether the end of the list has been reached
         */
        val visibleItemCount = mLayoutManager.childCount
        val totalItemCount = mLayoutManager.itemCount
        val firstVisibleItemPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition()
        if (!isLastPage()) {
            // Example: 5 attached children with the first fully visible item at 15 of 20 gives 5 +
            // 15 >= 20, so loadMore runs. A position of -1, meaning no item is fully visible, is
            // excluded.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                && firstVisibleItemPosition >= 0
            ) {
                loadMore()
            }
        }
    }

    protected abstract fun loadMore()
    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean
    abstract fun ignoreLoad(): Boolean
    abstract fun changeIgnoreLoadState(ignore: Boolean)
}
