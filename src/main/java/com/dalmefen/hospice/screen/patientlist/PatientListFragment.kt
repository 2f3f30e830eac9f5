/*
 * Shows a dashboard's patient list: a paged, swipe-to-refresh list with an optional search bar, a
 * filter screen and an offline banner. The fragment only renders and forwards input;
 * PatientListPresenter, built in initPresenter with a PatientListModel, keeps the search, filter,
 * paging and connectivity state and calls back through the PatientListView methods here. Patients
 * arrive first through initPatientList, which builds the adapter, and later through updateList and
 * clearPatientList, which reach that adapter. Search state lives in two flags, the local
 * isSearchBarVisible and the presenter's search-selected flag, and both are changed together.
 * mPresenter must be assigned before onViewCreated or onResume run, because both read the lateinit
 * field directly.
 */
package com.dalmefen.hospice.screen.patientlist

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentPatientListBinding
import com.dalmefen.hospice.databinding.LayoutOfflineIndicatorBinding
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.patientlist.adapter.PatientListAdapter
import com.dalmefen.hospice.uihelper.pagination.scrolllistener.PaginationScrollListener
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.Utility
import com.dalmefen.hospice.util.navigation.safeNavigate

class PatientListFragment : BaseFragment(), PatientListView {

    private lateinit var mBinding: FragmentPatientListBinding
    private lateinit var mOfflineIndicatorBinding: LayoutOfflineIndicatorBinding

    /**
     * Null until initPatientList runs, so the list-update and loader calls before that only skip
     * the adapter part.
     */
    private var mPatientListAdapter: PatientListAdapter? = null

    lateinit var mPresenter: PatientListPresenter

    /**
     * Gates afterTextChanged so that programmatic clearing of the search box does not send a
     * query; callers set it to false before showSearchView(false) empties the text.
     */
    private var isSearchBarVisible: Boolean = false

    override fun inflateHospiceLoaderLayout(): View {
        return mBinding.hLoader.hospiceLoading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for the search
        // and filter actions.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentPatientListBinding.inflate(inflater, container, false)
        mOfflineIndicatorBinding = mBinding.offlineLayout
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        mBinding.agencyName.text = SessionUtil.agencyName
        // Every return to the screen closes any open search and drops its query.
        clearSearchTextIfAny()
        // The banner shows when either work-offline mode is on or the network is down; only
        // offline mode also changes its look.
        showOrHideOfflineBanner(mPresenter.isWorkOfflineModeEnabled() || !mPresenter.mNetworkStatus.isConnected())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A fragment shown again through a hide/show transaction does not get onResume, so the
        // same refresh is run by hand.
        if (!hidden) onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            mBinding.toolbar.title = getString(R.string.patients)
            (activity as DashboardActivity).setSupportActionBar(mBinding.toolbar)
            mPresenter.onCreated()
        }

        // Each array in the result is optional; a missing key leaves that presenter setting as it
        // was, so a result can update any subset of status, level of care and branch location.
        setFragmentResultListener("refresh_list") { _, bundle ->
            bundle.getStringArray("patient_status_list")?.let { statusList ->
                mPresenter.updatePatientStatus(statusList.toList())
            }
            bundle.getStringArray("patient_level_of_care_list")?.let { levelList ->
                mPresenter.updatePatientLevel(levelList.toList())
            }
            bundle.getStringArray("branch_location_list")?.let { locationList ->
                mPresenter.setSelectedLocationIds(locationList.toList())
            }
        }

    }

    override fun initPresenter(): PatientListPresenter {
        mPresenter = PatientListPresenter(this, PatientListModel())
        return mPresenter
    }

    override fun updatePermission(bundle: Bundle) {
        // Replaces the whole arguments bundle rather than merging into it.
        arguments = bundle
    }

    override fun showNoPatientsFound(show: Boolean) {
        when {
            show -> {
                mBinding.patientListRecyclerView.visibility = View.GONE
                mBinding.noPatientsFoundText.visibility = View.VISIBLE
            }
            else -> {
                mBinding.noPatientsFoundText.visibility = View.GONE
                mBinding.patientListRecyclerView.visibility = View.VISIBLE
            }
        }
    }

    override fun initPatientList(patients: List<Patient>) {
        val listener = object : PatientListAdapter.OnPatientClickListener {
            override fun onPatientClickListener(patient: Patient) {
                mPresenter.onPatientSelected(patient)
            }
        }
        // The list is copied into a new mutable list, and each call builds a new adapter that
        // replaces the old one and its click listener.
        mPatientListAdapter = PatientListAdapter(patients.toMutableList(), listener)
        val linearLayoutManager = LinearLayoutManager(activity)
        mBinding.patientListRecyclerView.layoutManager = linearLayoutManager
        mBinding.patientListRecyclerView.adapter = mPatientListAdapter
        // Ends any running refresh animation once the first page is shown.
        mBinding.patientListSwipeToRefresh.isRefreshing = false
    }

    override fun navigateToPatientDetail(patient: Patient) {
        if (activity is DashboardActivity) {
            dismissKeyboard()
            findNavController().safeNavigate(
                PatientListFragmentDirections.actionPatientListFragmentToPatientChartHostFragment(patient)
            )
        }
    }

    private fun navigateToPatientFilterScreen() {
        if (activity is DashboardActivity) {
            dismissKeyboard()
            // Passes the current status, level and location selections so that the filter screen
            // starts from them.
            findNavController().safeNavigate(
                PatientListFragmentDirections.actionPatientListToPatientFilterFragment(
                    mPresenter.getPatientStatus().toTypedArray(),
                    mPresenter.getPatientLevel().toTypedArray(),
                    mPresenter.getSelectedLocations().toTypedArray()
                )
            )
        }
    }

    override fun updateList(patients: List<Patient>) {
        mPatientListAdapter?.updateList(patients)
    }

    override fun showErrorMessage(show: Boolean, message: String) {
        mBinding.errorMessage.visibility = if (show) View.VISIBLE else View.GONE
        mBinding.errorMessage.text = message
    }

    override fun setSwipeToRefresh() {
        mBinding.patientListSwipeToRefresh.setOnRefreshListener {
            clearSearchTextIfAny()
            mPresenter.onRefresh()
        }
    }

    override fun dismissSwipeToRefresh() {
        mBinding.patientListSwipeToRefresh.isRefreshing = false
    }

    override fun setListScrollListener() {
        // The layout manager is set only in initPatientList, so calling this earlier attaches no
        // scroll listener; each call adds another listener.
        val linearLayoutManager = mBinding.patientListRecyclerView.layoutManager
        linearLayoutManager?.let {
            mBinding.patientListRecyclerView.addOnScrollListener(object :
                    PaginationScrollListener(it as LinearLayoutManager) {
                override fun loadMore() {
                    mPresenter.loadMore()
                }

                override fun isLastPage(): Boolean {
                    return mPresenter.isLastPage()
                }

                override fun isLoading(): Boolean {
                    return mPresenter.isLoading()
                }

                override fun ignoreLoad(): Boolean {
                    // The presenter's filter flag is used as the listener's ignore-load state and
                    // can be changed through changeIgnoreLoadState.
                    return mPresenter.isFilter()
                }

                override fun changeIgnoreLoadState(ignore: Boolean) {
                    mPresenter.changeFilterState(ignore)
                }
            })
        }
    }

    override fun showRecyclerViewLoader() {
        mPatientListAdapter?.showLoading()
        // Shows both the adapter's loading row and the full-screen loader.
        mBinding.hLoader.hospiceLoading.visibility = View.VISIBLE
    }

    override fun hideRecyclerViewLoader() {
        mPatientListAdapter?.hideLoading()
        mBinding.hLoader.hospiceLoading.visibility = View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.patient_list_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search_patient) {
            activity?.let { activity ->
                if (Utility.hasInternet(requireActivity())) {
                    showSearchViewEndDrawable(false)
                    // When search is open, the presenter gets the current text before the bar is
                    // closed below.
                    if (mPresenter.isSearchSelected()) {
                        mPresenter.clearSearchText(mBinding.patientSearchView.text.toString())
                    }

                    // Search not open before this tap: isCanceled is true, the item becomes a
                    // close icon titled cancel and the bar opens with the keyboard; search open:
                    // the item reverts to the search icon and the bar closes and is cleared.
                    val isCanceled = !mPresenter.isSearchSelected()
                    val icon = when {
                        isCanceled -> R.drawable.ic_action_navigation_close_inverted
                        else -> R.drawable.ic_search
                    }

                    val text = when {
                        isCanceled -> R.string.cancel
                        else -> R.string.search
                    }
                    item.icon = ContextCompat.getDrawable(activity, icon)
                    item.title = getString(text)

                    if (!isCanceled) {
                        dismissKeyboard()
                    }
                    // Flipped before showSearchView so that when closing, the flag is already
                    // false when the text is emptied and no query is sent.
                    isSearchBarVisible = !isSearchBarVisible

                    showSearchView(isCanceled)
                } else {
                    showToast(R.string.search_unavailable)
                }
            }
        } else if (item.itemId == R.id.action_filter_patients) {
            if (mPresenter.isWorkOfflineModeEnabled()) {
                showToast(R.string.not_available_in_work_offline_mode)
            } else {
                navigateToPatientFilterScreen()
            }
        }
        // The superclass result is returned even for handled items.
        return super.onOptionsItemSelected(item)
    }

    override fun clearSearchTextIfAny() {
        isSearchBarVisible = false
        showSearchView(false)
        // Rebuilds the menu, which restores the search item's icon and title that
        // onOptionsItemSelected changed.
        activity?.invalidateOptionsMenu()
    }

    private fun showSearchView(show: Boolean) {
        mBinding.patientSearchView.visibility = if (show) View.VISIBLE else View.GONE

        when {
            show.not() -> {
                // Closing the bar clears the presenter's query and the box, and hides the
                // keyboard.
                mPresenter.clearSearchQuery()
                mBinding.patientSearchView.setText("")
                mBinding.patientSearchView.setText("")
                dismissKeyboard()
            }
            else -> Ui.showSoftKeyBoard(requireActivity(), mBinding.patientSearchView)
        }

        // Keeps the presenter's search-selected flag equal to the bar's visibility.
        mPresenter.setSearchSelected(show)
    }

    override fun showOrHideOfflineBanner(show: Boolean) {
        // offlineBanner is nullable, so without it nothing happens, not even the visibility
        // change.
        mOfflineIndicatorBinding.offlineBanner?.let {
            it.visibility = if (show) View.VISIBLE else View.GONE

            if (mPresenter.isWorkOfflineModeEnabled()) {
                mBinding.offlineLayout.offlineBannerText.background =
                    ContextCompat.getDrawable(requireContext(), R.color.grey_text)
                mBinding.offlineLayout.offlineBannerText.text =
                    if (show) getString(R.string.working_in_offline_mode) else ""
                mBinding.offlineLayout.offlineBannerText.setTextColor(resources.getColor(R.color.white))
            }
        }
    }

    override fun setSearchQueryTextListener() {
        mBinding.patientSearchView.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                if (isSearchBarVisible) {
                    mPresenter.onSearchQueryChange(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
    }

    /**
     * Starts with no end drawable; showSearchViewEndDrawable controls when the clear icon appears.
     */
    override fun setSearchViewDrawableTouchListener() {
        showSearchViewEndDrawable(false)
        mBinding.patientSearchView.setRightDrawableOnTouchListener {
            dismissKeyboard()
            mPresenter.clearSearchText(mBinding.patientSearchView.text.toString())
            // Emptying the box after clearSearchText still passes through afterTextChanged, which
            // sends an empty query if the bar is visible.
            mBinding.patientSearchView.setText("")
        }
    }

    override fun showSearchViewEndDrawable(show: Boolean) {
        mBinding.patientSearchView.showEndDrawable(show)
    }

    private fun AppCompatEditText.showEndDrawable(show: Boolean) {
        when {
            show -> setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_edittext, 0)
            else -> setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    // Invokes func when a touch is released over the end (right) compound drawable
    private fun AppCompatEditText.setRightDrawableOnTouchListener(func: (editText: AppCompatEditText) -> Unit) {
        // Only ACTION_UP is examined; returning false for other actions and for touches outside
        // the icon leaves normal editing and cursor placement working.
        setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // Index 2 of compoundDrawables is the right drawable; when none is set the
                    // elvis gives false.
                    compoundDrawables[2]?.let {
                        // The touch counts when rawX is at or beyond right minus the drawable
                        // width; with right 1000 and a 48-wide icon, rawX 952 or more triggers
                        // func.
                        if (event.rawX >= (right - it.bounds.width())) {
                            func(this)
                            // Consumes the release so the tap on the icon does not also move the
                            // cursor.
                            true
                        } else {
                            false
                        }
                    } ?: false
                }
                else -> false
            }
        }
    }

    override fun clearPatientList() {
        mPatientListAdapter?.clearPatients()
    }

    companion object {
        /**
         * Uses the given bundle as arguments.
         */
        fun getNewInstance(bundle: Bundle) = PatientListFragment().apply {
            arguments = bundle
        }
    }

}
