/*
 * Drives a screen for choosing one item from a list, where a data type string set before onCreated
 * decides which model call fills the list. Each loader's success callback turns results into
 * labelled ListItem entries, passes them to updateList and clears the view's loading indicators.
 * Only patients and employees page and reload from the server on search: loadData restarts at page
 * 1, and loadMore moves on one page and appends. Searches are debounced in a main-thread
 * coroutine, and each new query cancels the pending one.
 */
package com.dalmefen.hospice.screen.scheduletask.selectdata

import android.os.Parcelable

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.screen.scheduletask.selectdata.listitem.ListItem
import com.dalmefen.hospice.service.api.models.NonPatientActivityRequest
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil

import java.util.Locale

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.openid.appauth.AuthorizationException

/**
 * Each loader casts model results to T without checking, so the caller's T must match the type
 * passed to setDataType.
 */
class SelectDataPresenter<T : Parcelable>(
    private val mView: SelectDataView<T>,
    private val mModel: SelectDataModel
) : BasePresenter(mView), CoroutineScope {

    /**
     * Holds the pending debounced search so that the next keystroke can cancel it before it runs.
     */
    private var searchJob: Job? = null
    private var mList: MutableList<ListItem<T>> = mutableListOf()
    private var mSelectedItem : T? = null
    private var mDataType: String? = null
    private var mIsFilter: Boolean = false
    /**
     * Decides whether updateList appends to or replaces the list, and whether a failed patient
     * request rolls the page number back.
     */
    private var isLoadingMore = false

    /**
     * Search coroutines run on the main dispatcher, so they can touch the view directly.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCreated() {
        super.onCreated()
        mView.initRecyclerView()
        mView.setSwipeListener()
        mView.setSearchTextChangeListener()

        // With no data type set, nothing loads and only the not-found state is shown.
        mDataType?.let {
            mView.setSearchTextHint(it)
            // Only these two types page, so only they get the scroll listener that triggers
            // loadMore.
            if (it == "patient" || it == "employee") {
                mView.setListScrollListener()
            }
            loadData()
        } ?: run {
            mView.showDataNotFound(true)
        }
    }

    /**
     * Resets to page 1 and empties the list before dispatching, so a refresh or a new search
     * always starts from scratch.
     */
    fun loadData() {
        isLoadingMore = false
        mView.showLoading(true)
        mView.changeListLoadingState(true)
        mModel.pageNumber = 1
        mList.clear()
        mDataType?.let {
            when (it) {
                "nonPatientActivities" -> getCustomTasks()
                "employee" -> getUsers()
                "patient" -> getPatients()
                "task" -> getTasks()
                "branch" -> getBranches()
            }
        }
    }

    fun setDataType(dataType: String?) {
        if (!dataType.isNullOrEmpty()) {
            mDataType = dataType
        }
    }

    fun setPatientId(patientId: String) {
        mModel.patientId = patientId
    }

    fun setStartDates(startDates: ArrayList<String>) {
        mModel.startDates = startDates
    }

    fun setTaskId(taskId: String) {
        mModel.taskId = taskId
    }

    fun setNPARequest(request: NonPatientActivityRequest) {
        mModel.mNpaRequest = request
    }

    fun loadMore() {
        isLoadingMore = true
        mView.showRecyclerViewLoader()
        mView.changeListLoadingState(true)
        // The page advances before the request goes out; the patient error path undoes this so
        // that a retry asks for the same page again.
        mModel.pageNumber += 1
        // Only the paged types are handled here; for any other type the page number still
        // increments, but nothing is fetched.
        mDataType?.let {
            when (it) {
                "employee" -> getUsers()
                "patient" -> getPatients()
            }
        }
    }

    fun getTotalPageCount(): Int = mModel.pageCount

    fun getCurrentPage(): Int = mModel.pageNumber

    private fun getPatients() {
        mModel.getPatients(mModel.searchQuery, mModel.pageNumber, mModel.pageLength, {
            val list = mutableListOf<ListItem<T>>().apply {
                // Labels read "last, first", so a patient with lastName Smith and firstName Ann
                // shows as "Smith, Ann".
                it.patients.map { patient -> add(ListItem(String.format("%s, %s", patient.lastName, patient.firstName), patient as T))}
            }
            // Stored for isLastPage and getTotalPageCount.
            mModel.pageCount = it.dataCount.pageCount
            mModel.itemCount = it.dataCount.itemCount
            mView.hideRecyclerViewLoader()
            updateList(list, "patient")
            mView.showLoading(false)
            mView.changeListLoadingState(false)
            mView.dismissRefresh()
        }, {
            if(it is AuthorizationException) {
                FirebaseCrashlyticsUtil.logCrashlyticsExceptionWithKey("SelectDataFragment",it)
            }
            if (isLoadingMore) {
                mModel.pageNumber -= 1
            }
            mView.showLoading(false)
            mView.hideRecyclerViewLoader()
            mView.changeListLoadingState(false)
            mView.dismissRefresh()
        })
    }

    private fun getUsers() {
        mModel.getUsersByTask(mModel.searchQuery, mModel.taskId, {
            val list = mutableListOf<ListItem<T>>().apply {
                // Employee labels use "first last" order instead.
                it.map { user -> add(ListItem(String.format("%s %s", user.firstName, user.lastName), user as T))}
            }
            mView.hideRecyclerViewLoader()
            updateList(list, "employee")
            mView.showLoading(false)
            mView.changeListLoadingState(false)
            mView.dismissRefresh()
        }, {
            if(it is AuthorizationException) {
                FirebaseCrashlyticsUtil.logCrashlyticsExceptionWithKey("SelectDataFragment",it)
            }
            mView.hideRecyclerViewLoader()
            mView.changeListLoadingState(false)
            mView.showLoading(false)
            mView.dismissRefresh()
        })
    }

    private fun getTasks() {
        mModel.getTasks(mModel.patientId, getUserId(), mModel.startDates, {
            val list = mutableListOf<ListItem<T>>().apply {
                // Tasks with a null name are left out of the list.
                it.map { task -> task.name?.let { taskName -> add(ListItem(taskName , task as T)) } }
            }
            updateList(list, "task")
            mView.showLoading(false)
            mView.dismissRefresh()
        }, {
            if(it is AuthorizationException) {
                FirebaseCrashlyticsUtil.logCrashlyticsExceptionWithKey("SelectDataFragment",it)
            }
            mView.showLoading(false)
            mView.dismissRefresh()
        })
    }

    private fun getCustomTasks() {
        mModel.mNpaRequest?.let {
            mModel.getNonPatientActivities(it, {
                val list = mutableListOf<ListItem<T>>().apply {
                    it.map { task -> task.name?.let { taskName -> add(ListItem(taskName , task as T)) } }
                }
                updateList(list, "nonPatientActivities")
                mView.showLoading(false)
                mView.dismissRefresh()
            },{
                if(it is AuthorizationException) {
                    FirebaseCrashlyticsUtil.logCrashlyticsExceptionWithKey("SelectDataFragment",it)
                }
                mView.showLoading(false)
                mView.dismissRefresh()
            })
        }
    }

    private fun getBranches() {
        mModel.getAllBranches({
            val list = mutableListOf<ListItem<T>>().apply {
                it.map { task -> task.name?.let { taskName -> add(ListItem(taskName , task as T)) } }
            }
            updateList(list, "branch")
            mView.showLoading(false)
            mView.dismissRefresh()
        }, {
            if(it is AuthorizationException) {
                FirebaseCrashlyticsUtil.logCrashlyticsExceptionWithKey("SelectDataFragment",it)
            }
            mView.showLoading(false)
            mView.dismissRefresh()
        })
    }

    fun setSelectedItem(selectedItem: T) {
        mSelectedItem = selectedItem
    }

    fun getSelectedItem() : T? {
        return mSelectedItem
    }

    /**
     * On loadMore, 20 existing items plus 20 new ones give 40; on any fresh load the new list
     * replaces the old one. The empty-state message is checked against the combined list.
     */
    fun updateList(list: List<ListItem<T>>, type: String) {
        if (isLoadingMore) {
            mList.addAll(list)
        } else {
            mList = list.toMutableList()
        }
        mView.updateList(mList)
        if (mList.isEmpty()) {
            displayEmptyState(type)
        }
    }

    private fun displayEmptyState(type: String) {
        // "branch" has no case here, so an empty branch list shows no message.
        when (type) {
            "employee" -> mView.showEmployeeNotFound()
            "patient" -> mView.showPatientNotFound()
            "task" -> mView.showTaskNotFound()
            "nonPatientActivities" -> mView.showNonPatientTaskNotFound()
        }
    }

    fun getList(): List<ListItem<T>> = mList

    /**
     * With pageNumber 3 and pageCount 3 this returns true, which stops further loadMore calls.
     */
    fun isLastPage(): Boolean = mModel.pageNumber >= mModel.pageCount

    fun isFilter() : Boolean {
        return mIsFilter
    }

    fun changeFilterState(isFilter: Boolean) {
        mIsFilter = isFilter
    }

    fun search(query: String) {
       // Cancelling first means only the last query typed within the delay window actually runs.
       searchJob?.cancel()
       // Makes results from the coming reload replace the list instead of appending to it.
       isLoadingMore = false
       searchJob = launch {
           // Debounce typing before running the search
           delay(Constant.BEGIN_SEARCH_AFTER_MILLIS)
           changeFilterState(true)
           mView.showDataNotFound(false)
           mModel.changeSearchQuery(query)
            mDataType?.let { dataType ->
                when (dataType) {
                    // Tasks are filtered locally; patients and employees are reloaded with the new query
                    "task" ->{
                        // Filters the full loaded mList case-insensitively and never stores the
                        // result, so each new query filters all tasks again while getList still
                        // returns the unfiltered list.
                        val filteredList = mList.filter { item -> item.name.lowercase(Locale.US).contains(query.lowercase(Locale.US)) }
                        mView.updateList(filteredList)
                        if (filteredList.isEmpty()) {
                            displayEmptyState(dataType)
                        }
                    }
                    "employee" -> loadData()
                    "patient" -> loadData()
                }
            }
       }

        // Runs at once, not after the delay, so the model is asked to cancel an in-flight patient
        // request before the new query's reload starts.
        mDataType?.let {
            if(it == "patient" ) {
                mModel.cancelRequest()
            }
        }
    }
}
