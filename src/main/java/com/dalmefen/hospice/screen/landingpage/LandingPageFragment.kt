package com.dalmefen.hospice.screen.landingpage

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentLandingPageBinding
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.user.VisitListItem
import com.dalmefen.hospice.screen.activityresultcontracts.OpenTaskDetailContract
import com.dalmefen.hospice.screen.activityresultcontracts.PerformVisitContract
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarpager.listeners.OnDataLoadListener
import com.dalmefen.hospice.screen.customcalendar.provider.DateListObserver
import com.dalmefen.hospice.screen.dashboard.adapter.DashboardVisitAdapter
import com.dalmefen.hospice.screen.formbuilder.complete_note_summary.CompleteNoteSummaryActivity
import com.dalmefen.hospice.screen.qacomments.QACommentMessagingActivity
import com.dalmefen.hospice.screen.schedulelist.OnAdmitClickListener
import com.dalmefen.hospice.screen.schedulelist.adapter.OnCloudClickListener
import com.dalmefen.hospice.screen.schedulelist.adapter.VisitHolder
import com.dalmefen.hospice.service.api.requests.AdmitPatient
import com.dalmefen.hospice.util.SessionUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Home tab of the dashboard: today's visits on the weekly calendar (up to four, in progress first),
 * the same visits on a map, and the unread message count.
 */
class LandingPageFragment : BaseFragment(), LandingPageView {

    /**
     * The dashboard hears about unread messages through this: the count for the Messages badge and
     * a tap on the unread banner.
     */
    interface OnUnreadMessageCountCallback {
        fun onUnreadMessageCount(count: Int)
        fun onClickedUnreadMessage()
    }

    private lateinit var mBinding: FragmentLandingPageBinding
    private lateinit var mPresenter: LandingPagePresenter
    private lateinit var mVisitAdapter: DashboardVisitAdapter

    private var mUnreadMessageCountCallback: OnUnreadMessageCountCallback? = null
    private var mGoogleMap: GoogleMap? = null
    private var mPendingMapVisits: List<Visit> = listOf()
    private var mMapLabel: CharSequence? = null
    private var mSelectedDate = ""

    private val openNotesV3FormBuilder = registerForActivityResult(PerformVisitContract()) { result ->
        if (result is PerformVisitContract.Result.RefreshList) {
            mPresenter.refreshVisits()
        }
    }

    private val openTaskDetail: ActivityResultLauncher<OpenTaskDetailContract.Input> =
        registerForActivityResult(OpenTaskDetailContract()) { result ->
            if (result is OpenTaskDetailContract.Result.RefreshList) {
                mPresenter.refreshVisits()
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mUnreadMessageCountCallback = context as? OnUnreadMessageCountCallback
    }

    override fun onDetach() {
        super.onDetach()
        mUnreadMessageCountCallback = null
    }

    override fun initPresenter(): Presenter {
        mPresenter = LandingPagePresenter(this, LandingPageModel())
        return mPresenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentLandingPageBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.title = getString(R.string.app_name)
        mBinding.agencyName.text = SessionUtil.agencyName
        mBinding.welcomePhrase.text = String.format("Hello, %s", mPresenter.getClinicianName())
        mPresenter.onCreated()
    }

    override fun onResume() {
        super.onResume()
        mBinding.agencyName.text = SessionUtil.agencyName
    }

    override fun onDestroyView() {
        mPresenter.onDestroy()
        super.onDestroyView()
    }

    override fun runOnUiThread(mainRunnable: Runnable) {
        activity?.runOnUiThread(mainRunnable)
    }

    override fun inflateHospiceLoaderLayout(): View = mBinding.hLoader.hospiceLoading

    override fun loadLandingPageData() {
        if (::mPresenter.isInitialized) {
            mPresenter.loadLandingPageData()
        }
    }

    override fun setCurrentDate(formattedDate: String) {
        mBinding.visitsLayout.currentDate.text = formattedDate
    }

    override fun initVisitList() {
        val visitClickListener = object : VisitHolder.OnVisitClickListener {
            override fun onVisitClickListener(item: VisitListItem) {
                item.visit?.let { mPresenter.openVisitNote(it) }
            }

            override fun onAddendumVisitClickListener() {
                showNavigationDialog()
            }

            override fun onQACommentClickListener(taskName: String, taskId: String) {
                navigateToQACommentMessaging(taskName, taskId)
            }
        }
        val cloudClickListener = object : OnCloudClickListener {
            override fun onCloudItemClicked(visit: Visit) {
                mPresenter.onCloudIconClicked(visit)
            }
        }
        val missedVisitClickListener = object : VisitHolder.OnMissedVisitClickListener {
            override fun onMissedVisitClicked(taskId: String, patientName: String) {
                if (mPresenter.isWorkOfflineModeEnabled()) {
                    showToast(R.string.not_available_in_work_offline_mode)
                    return
                }
                startActivity(
                    CompleteNoteSummaryActivity.createIntentForMissedVisit(
                        requireContext(), taskId, patientName, mPresenter.getClinicianName()
                    )
                )
            }

            override fun onMissVisitClicked(item: VisitListItem) {
                item.visit?.let { mPresenter.onMissedVisitClicked(it) }
            }
        }
        mVisitAdapter = DashboardVisitAdapter(visitClickListener, cloudClickListener, missedVisitClickListener)
        mBinding.visitsLayout.visitList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.visitsLayout.visitList.adapter = mVisitAdapter
    }

    /**
     * The list or the map, by the id of the view that was chosen.
     */
    override fun selectView(itemId: Int) {
        val showMap = itemId == mBinding.visitsLayout.visitsLayout.id
        mPresenter.changeMapViewSelectedState(showMap)
        mPresenter.toggleMapView()
    }

    override fun initCalendarView() {
        mBinding.horizontalCalendarView.addDateTimeFormatter(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))
        mBinding.horizontalCalendarView.addOnDataLoadListener(object : OnDataLoadListener {
            override fun loadNext() {
            }

            override fun loadPrevious() {
            }

            override fun loadBetween(dateFrom: String, dateTo: String) {
                mPresenter.updateStartAndEndDates(ZonedDateTime.parse(dateFrom), ZonedDateTime.parse(dateTo))
                mPresenter.loadBetween(dateFrom, dateTo)
            }
        })
        mBinding.horizontalCalendarView.addDateListObserver(object : DateListObserver<List<String>, String> {
            override fun onChanged(dateList: List<String>) {
                /* no-op */
            }

            override fun observeDateSelected(selectedDate: String) {
                mSelectedDate = selectedDate
                mPresenter.addSelectedDate(selectedDate)
            }

            override fun observeMultipleDatesSelected(selectedDates: List<String>) {
                selectedDates.forEach {
                    mSelectedDate = it
                    mPresenter.addSelectedDate(it)
                }
            }

            override fun observeDateRemoved(removedDate: String) {
                mPresenter.removeSelectedDate(removedDate)
            }

            override fun observeMultipleDatesRemoved(removedDates: List<String>) {
                removedDates.forEach { mPresenter.removeSelectedDate(it) }
            }
        })
    }

    /**
     * The map is added on first use only, inside the visits frame.
     */
    override fun initMapFragment() {
        mMapLabel = mBinding.visitsLayout.viewListAndMap.text
    }

    private fun ensureMapFragment() {
        if (childFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG) != null) return
        val mapFragment = SupportMapFragment.newInstance()
        childFragmentManager.beginTransaction()
            .replace(mBinding.visitsLayout.visitsLayout.id, mapFragment, MAP_FRAGMENT_TAG)
            .commitNow()
        mapFragment.getMapAsync { googleMap ->
            mGoogleMap = googleMap
            showVisitLocationsInMap(mPendingMapVisits.toMutableList())
        }
    }

    override fun showVisitLocationsInMap(visitList: MutableList<out Visit>) {
        mPendingMapVisits = visitList.toList()
        val map = mGoogleMap ?: return
        map.clear()
        val located = visitList.filter { it.latitude != null && it.longitude != null }
        if (located.isEmpty()) return
        val bounds = LatLngBounds.Builder()
        located.forEach { visit ->
            val position = LatLng(visit.latitude!!, visit.longitude!!)
            map.addMarker(MarkerOptions().position(position).title(visit.taskName).snippet("${visit.lastName}, ${visit.firstName}"))
            bounds.include(position)
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), MAP_PADDING))
    }

    override fun toggleMapView(showMap: Boolean) {
        with(mBinding.visitsLayout) {
            if (showMap) {
                ensureMapFragment()
                viewListAndMap.text = getString(R.string.list)
            } else {
                viewListAndMap.text = mMapLabel
            }
            visitsLayout.visibility = if (showMap) View.VISIBLE else View.GONE
            visitList.visibility = if (showMap) View.GONE else View.VISIBLE
        }
    }

    override fun showAdmitDialog(visit: Visit) {
        showAdmitDialog(visit, mPresenter.getReferralTimeZone().toInstant()?.toEpochMilli(), object : OnAdmitClickListener {
            override fun onAdmitClick(visit: Visit, request: AdmitPatient) {
                mPresenter.admitPatient(visit, request)
            }
        })
    }

    override fun showSyncNeededDialog(visitId: String) {
        val sync = getString(R.string.sync)
        val cancel = getString(R.string.cancel)
        showDialog(R.string.warning, R.string.offline_data_not_yet_synced, false, sync, cancel,
            { _: DialogInterface?, _: Int ->
                mPresenter.onSyncLocalChangesDialogButtonClicked(visitId)
            }, null)
    }

    override fun updateVisitByDate(dates: List<String>) {
        mBinding.horizontalCalendarView.notifyMonthDateHasVisits(dates)
        if (dates.isNotEmpty() && !dates.contains(mSelectedDate)) {
            mVisitAdapter.visits = emptyList()
            mPresenter.showHasVisits(false)
        }
    }

    override fun showHasVisits(hasVisit: Boolean) {
        showNoVisitsFound(!hasVisit)
    }

    override fun showNoVisitsFound(isVisible: Boolean) {
        mBinding.visitsLayout.noVisitsFound.visibility = if (isVisible) View.VISIBLE else View.GONE
        mBinding.visitsLayout.visitList.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    override fun setUnreadMessageCount(size: Int) {
        mBinding.visitsLayout.messagesLayout.textView.text = String.format("You have %d unread messages", size)
        mUnreadMessageCountCallback?.onUnreadMessageCount(size)
    }

    override fun showUnreadMessageView(isVisible: Boolean) {
        mBinding.visitsLayout.messagesLayout.messageCardView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun navigateToFormBuilder(visit: Visit) {
        openNotesV3FormBuilder.launch(visit)
    }

    override fun navigateToVisitDetail(visit: Visit) {
        openTaskDetail.launch(OpenTaskDetailContract.Input(visit, null))
    }

    override fun navigateToMissedVisitScreen(selectedVisit: Visit, patient: Patient?) {
        openTaskDetail.launch(OpenTaskDetailContract.Input(selectedVisit, patient, true))
    }

    override fun navigateToQACommentMessaging(taskName: String, taskId: String) {
        val intent = Intent(requireActivity(), QACommentMessagingActivity::class.java)
        intent.putExtra("task_id", taskId)
        intent.putExtra("task_name", taskName)
        startActivity(intent)
    }

    override fun navigateCompletedNoteSummary(selectedVisit: Visit) {
        with(Intent(requireContext(), CompleteNoteSummaryActivity::class.java)) {
            putExtra("taskId", selectedVisit.id)
            putExtra("PatientName", selectedVisit.lastName + ", " + selectedVisit.firstName)
            putExtra("ClinicianName", mPresenter.getClinicianName())
            putExtra("taskType", selectedVisit.taskType)
            startActivity(this)
        }
    }

    override fun notifyCalendarVisitStatusChanged() {
        mVisitAdapter.notifyDataSetChanged()
    }

    override fun updateVisitList(visitList: List<Visit>) {
        mVisitAdapter.visits = visitList
    }

    override fun onViewMapClickListener() {
        mBinding.visitsLayout.viewListAndMap.setOnClickListener {
            mPresenter.changeSelectedView()
        }
    }

    override fun onViewAllVisitsClickListener() {
        mBinding.visitsLayout.viewAllVisits.setOnClickListener {
            findNavController().navigate(R.id.schedule)
        }
    }

    override fun onUnreadMessagesClickListener() {
        mBinding.visitsLayout.messagesLayout.messageCardView.setOnClickListener {
            mUnreadMessageCountCallback?.onClickedUnreadMessage()
            findNavController().navigate(R.id.message)
        }
    }

    override fun showOrHideOfflineBanner(show: Boolean) {
        with(mBinding.offlineLayout) {
            offlineBanner.visibility = if (show) View.VISIBLE else View.GONE
            if (mPresenter.isWorkOfflineModeEnabled()) {
                offlineBannerText.background = ContextCompat.getDrawable(requireContext(), R.color.grey_text)
                offlineBannerText.text = if (show) getString(R.string.working_in_offline_mode) else ""
            }
        }
    }

    companion object {
        private const val MAP_FRAGMENT_TAG = "landing_page_map"
        private const val MAP_PADDING = 100
    }
}
