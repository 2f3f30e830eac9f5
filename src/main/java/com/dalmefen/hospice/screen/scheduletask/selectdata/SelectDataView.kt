/*
 * Declares what a screen must do to let the user pick one Parcelable item from a searchable,
 * refreshable list, including showing the list loader and a not-found message for each kind of
 * data.
 */
package com.dalmefen.hospice.screen.scheduletask.selectdata

import android.os.Parcelable
import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.screen.scheduletask.selectdata.listitem.ListItem

interface SelectDataView<T: Parcelable>: BaseView {
    fun initRecyclerView()
    fun setSwipeListener()
    /**
     * Receives ListItem wrappers, so a row may carry no item at all, as the adapter's loader row
     * does.
     */
    fun updateList(list: List<ListItem<T>>)
    fun showRecyclerViewLoader()
    fun hideRecyclerViewLoader()
    fun setSearchTextChangeListener()
    fun setSearchTextHint(type: String)
    fun setListScrollListener()
    fun changeListLoadingState(isLoading: Boolean)
    fun showDataNotFound(dataFound: Boolean)
    fun dismissRefresh()
    fun showEmployeeNotFound()
    fun showBranchNotFound()
    fun showPatientNotFound()
    fun showTaskNotFound()
    fun showNonPatientTaskNotFound()
}
