/*
 * Drives the patient list screen by fetching pages of patients, from a local search in offline
 * work mode or a remote search otherwise, and pushing the growing list to the view. Paging state
 * lives in the model: page number and page count for remote results, offset and page length for
 * local ones. loadPatients resets that state and clears both lists before fetching, while loadMore
 * advances it and appends. Typing is debounced into one search coroutine that cancels the running
 * fetch and restarts from the first page. Reconnecting and pull-to-refresh reload from the start.
 */
package com.dalmefen.hospice.screen.patientlist

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.SearchPatientsLocalUseCase
import com.dalmefen.hospice.domain.interactors.SearchPatientsUseCase
import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.firebase.AnalyticsUtil
import com.dalmefen.hospice.util.net.NetworkState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

/**
 * Acts as a coroutine scope whose children run on the UI dispatcher, switching to the IO
 * dispatcher only for the use case calls.
 */
class PatientListPresenter(
    private val mView: PatientListView,
    val mModel: PatientListModel
) : BasePresenter(mView), CoroutineScope, KoinComponent {

    /**
     * Holds the pending debounced search so the next keystroke can cancel it.
     */
    private var searchJob: Job? = null

    /**
     * Only search cancels this job; loadMore and loadPatients replace it without cancelling the
     * previous fetch.
     */
    private var fetchJob: Job? = null

    private val appDispatchers: IAppDispatchers by inject()

    /**
     * Every coroutine launched here is a child of the base presenter's job, so cancelling that job
     * cancels all searches and fetches.
     */
    override val coroutineContext: CoroutineContext
        get() = job + appDispatchers.ui()

    internal val searchPatientsUseCase: SearchPatientsUseCase by inject()
    internal val searchPatientsLocalUseCase: SearchPatientsLocalUseCase by inject()

    override fun onCreated() {
        super.onCreated()
        mView.setSwipeToRefresh()
        mView.initPatientList(mModel.getPatients())
        mView.setListScrollListener()
        mView.setSearchViewDrawableTouchListener()
        mView.setSearchQueryTextListener()
        setPatientChartPermissions()
        AnalyticsUtil.logPatientListScreen()
        // Runs last, so listeners and permissions are in place before the first page arrives.
        loadPatients()
    }

    override fun onResume() {
        super.onResume()
        mView.showRecyclerViewLoader()
        // The listener is off while paused or stopped, so text changes in that time, such as
        // clearSearchTextIfAny in onPause, do not start a search.
        changeSearchQueryListenerState(true)
    }

    override fun onPause() {
        super.onPause()
        changeSearchQueryListenerState(false)

        // After navigating to a patient, the query is kept so the list looks the same on return,
        // and the flag is reset for the next pause.
        if (!mModel.isPatientSelected())
            mView.clearSearchTextIfAny()
        else
            mModel.setIsPatientSelected(false)
    }

    fun loadMore() {
        mView.showRecyclerViewLoader()
        mModel.changeLoadingState(true)

        // Offline paging moves the offset by one page, for example offset 20 with length 20
        // becomes 40. Online paging moves from page 2 to page 3.
        if (isWorkOfflineModeEnabled())
            mModel.setOffset(mModel.getOffset() + mModel.getPageLength())
        else
            mModel.setPageNumber(mModel.getPageNumber() + 1)

        mView.showLoading(true)
        getPatients()
    }

    private fun loadPatients() {
        // The banner shows when offline mode is on or there is no connection.
        mView.showOrHideOfflineBanner(isWorkOfflineModeEnabled() || !mNetworkStatus.isConnected())
        mView.showRecyclerViewLoader()
        mView.showLoading(true)
        // Resetting paging and clearing both lists makes the fetch replace the list instead of
        // appending to it.
        mModel.setPageNumber(1)
        mModel.setOffset(0)
        mModel.clearPatients()
        mView.clearPatientList()
        getPatients()
    }

    private fun setPatientChartPermissions() = mModel.setPatientChartPermissions()

    fun updatePatientLevel(patientLevel: List<String>) = mModel.updatePatientLevel(patientLevel)

    fun updatePatientStatus(statusList: List<String>) = mModel.updatePatientStatus(statusList)

    fun setSelectedLocationIds(locationIds: List<String>) = mModel.setSelectedLocationIds(locationIds)

    fun getSelectedLocations(): List<String> = mModel.getSelectedLocations()

    fun getPatientStatus() = mModel.getPatientStatusList()

    fun getPatientLevel() = mModel.getPatientLevelOfCare()

    private fun getPatients() {
        fetchJob = launch {
            try {
                // Selected locations win when there are any; otherwise the session's location ids
                // are used. Only the remote search receives them.
                val locations =
                    if (mModel.getSelectedLocations().isNotEmpty()) mModel.getSelectedLocations().toTypedArray() else SessionUtil.locationIds
                // The local search takes only query, page length and offset, so the location,
                // status and level filters do not narrow offline results.
                val patients = if (isWorkOfflineModeEnabled()) {
                    withContext(appDispatchers.io()) {
                        searchPatientsLocalUseCase.execute(
                            SearchPatientsLocalUseCase.Params(
                                mModel.getSearchQuery(),
                                mModel.getPageLength(),
                                mModel.getOffset()
                            )
                        ).patients
                    }
                } else {
                    withContext(appDispatchers.io()) {
                        val response =
                            searchPatientsUseCase.execute(
                                SearchPatientsUseCase.Params(
                                    mModel.getSearchQuery(),
                                    PageParams(mModel.getPageNumber(), mModel.getPageLength()), locations,
                                    mModel.getPatientStatus(),
                                    mModel.getPatientLevel()
                                )
                            ).patients
                        // These counts feed isLastPage, which compares the page number with the
                        // page count.
                        mModel.setPageCount(response.dataCount.pageCount)
                        mModel.setItemCount(response.dataCount.itemCount)
                        response.patients
                    }
                }

                // Runs back on the UI dispatcher once withContext returns.
                mView.hideRecyclerViewLoader()
                updateList(patients)
                mModel.changeFilterState(true)
                mModel.changeLoadingState(false)
                mView.dismissSwipeToRefresh()
                mView.showLoading(false)
            } catch (e: Exception) {
                // A fetch cancelled by a newer search must stop quietly rather than show the
                // no-patients state.
                if (e is CancellationException) throw e
                e.printStackTrace()
                mView.dismissSwipeToRefresh()
                mView.hideRecyclerViewLoader()
                mModel.changeLoadingState(false)
                mView.showLoading(false)
                // Any other failure shows the empty state, and an OfflineException also asks the
                // user to check the connection.
                mView.showNoPatientsFound(true)
                if (e is OfflineException)
                    mView.showCheckInternetConnectionMessage()
            }
        }
    }

    fun isLastPage(): Boolean {
        // Offline mode never reports a last page. Online, page 3 with a page count of 3 gives
        // true, which stops further loading.
        return !isWorkOfflineModeEnabled() && mModel.getPageNumber() >= mModel.getPageCount()
    }

    fun isFilter(): Boolean {
        return mModel.isFilter()
    }

    fun isLoading(): Boolean {
        return mModel.isLoading()
    }

    private fun updateList(list: List<Patient>) {
        // The page is appended to the model's list and the whole list is sent to the view. The
        // empty check uses the whole list, so an empty later page does not show the no-patients
        // state.
        mModel.addPatients(list)
        mView.updateList(mModel.getPatients())
        mView.showNoPatientsFound(mModel.getPatients().isEmpty())
    }

    fun search(query: String) {
        // Cancelling only stops a search still waiting out the delay. A fetch already launched by
        // getPatients is cancelled separately before the list is cleared.
        searchJob?.cancel()
        searchJob = launch {
            // Debounce typing before starting a new search
            delay(Constant.BEGIN_SEARCH_AFTER_MILLIS)
            // Reached only if no newer call cancelled this one during the delay. It then stores
            // the query and restarts paging at page 1, offset 0.
            mModel.changeSearchQuery(query)
            mView.showRecyclerViewLoader()
            mView.runOperationOnUiThread { mView.showLoading(true) }
            mModel.setPageNumber(1)
            mModel.setOffset(0)
            // Cancelling before clearing keeps a late result for the old query from being appended
            // to the new list.
            fetchJob?.cancel()
            mModel.clearPatients()
            mView.clearPatientList()
            getPatients()
        }
    }

    fun clearSearchText(existingQuery: String) {
        mModel.clearSearchQuery()
        // With no previous text the list is already unfiltered, so no reload is started.
        if (existingQuery.isNotEmpty()) search("")
    }

    fun clearSearchQuery() = mModel.clearSearchQuery()

    fun onPatientSelected(patient: Patient) {
        // In offline mode, a patient with status 0 gets a toast instead of the detail screen.
        if (isWorkOfflineModeEnabled() && patient.status == 0) {
            mView.showToast(R.string.no_patients_details_found)
        } else {
            // Makes onPause keep the search text while the detail screen is open.
            mModel.setIsPatientSelected(true)
            mView.navigateToPatientDetail(patient)
        }
    }

    fun changeFilterState(isFilter: Boolean) = mModel.changeFilterState(isFilter)

    fun onSearchQueryChange(query: String) {
        // While the listener is disabled, text changes neither toggle the clear drawable nor
        // search.
        if (isSearchQueryListenerEnable()) {
            mView.showSearchViewEndDrawable(query.isNotEmpty())
            search(query)
        }
    }

    private fun isSearchQueryListenerEnable(): Boolean = mModel.isSearchQueryListenerEnable()

    private fun changeSearchQueryListenerState(enable: Boolean) {
        mModel.changeSearchQueryListenerState(enable)
    }

    fun isSearchSelected(): Boolean {
        return mModel.isSearchSelected()
    }

    fun setSearchSelected(isSearchSelected: Boolean) {
        mModel.setSearchSelected(isSearchSelected)
    }

    override fun onNetworkStateChanged(state: NetworkState) {
        super.onNetworkStateChanged(state)
        if (state == NetworkState.CONNECTED) {
            mView.showOrHideOfflineBanner(false)
            // Reloads from the first page on reconnect, launched in this presenter's scope.
            launch {
                loadPatients()
            }
        } else {
            mView.dismissSwipeToRefresh()
            mView.showOrHideOfflineBanner(true)
        }
        mView.showLoading(false)
    }

    override fun onStop() {
        super.onStop()
        changeSearchQueryListenerState(false)
    }

    fun onRefresh() {
        // Without internet and outside offline mode there is nothing to reload, so only the
        // refresh spinner is dismissed.
        if (!hasInternet && !isWorkOfflineModeEnabled()) {
            mView.dismissSwipeToRefresh()
        } else {
            // The banner stays up only when offline mode is on, because this branch means internet
            // is available or local data is in use.
            mView.showOrHideOfflineBanner(isWorkOfflineModeEnabled())
            launch {
                loadPatients()
            }
        }
        mView.showLoading(false)
    }
}
