/*
 * Shows one patient's visits and tasks, filtered by a benefit-period spinner, as the view side of
 * a presenter pair. The presenter is created in initPresenter, receives the fragment arguments in
 * onViewCreated and then calls back into the view methods here to set up the spinner, fill it and
 * show the visit list. Spinner selections, pull-to-refresh and a refresh result from the
 * task-detail screen all go back to the presenter's getBenefitPeriods or onBenefitPeriodsSelected.
 * Taps in the list reach the presenter, which picks a screen through the navigate methods: task
 * detail, missed visit, form builder or completed-note summary.
 */
package com.dalmefen.hospice.screen.patientvisitsandtaskslist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentPatientVisitsAndTasksBinding
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.screen.activityresultcontracts.OpenTaskDetailContract
import com.dalmefen.hospice.screen.formbuilder.NotesV3FormBuilderActivity
import com.dalmefen.hospice.screen.formbuilder.complete_note_summary.CompleteNoteSummaryActivity
import com.dalmefen.hospice.screen.patientvisitsandtaskslist.adapter.PatientVisitsAndTasksListAdapter
import com.dalmefen.hospice.screen.schedulelist.OnAdmitClickListener
import com.dalmefen.hospice.service.api.requests.AdmitPatient
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.Utility
import com.dalmefen.hospice.util.navigation.safeNavigate

class PatientVisitsAndTasksListFragment : BaseFragment(), PatientVisitsAndTasksListView {

    /**
     * Lateinit, so initPresenter must have run before onViewCreated or any callback reads it;
     * otherwise access throws.
     */
    private lateinit var mPresenter: PatientVisitsAndTasksListPresenter
    private lateinit var mBinding: FragmentPatientVisitsAndTasksBinding

    /**
     * Set to false by the first updateBenefitPeriods call, so only later fills re-send the current
     * spinner selection.
     */
    private var isFirstLaunch = true

    private lateinit var spinnerArrayAdapter: ArrayAdapter<String>

    /**
     * Registered as a property initializer because AndroidX requires registration before the
     * fragment is created. Only a RefreshList result reloads the benefit periods; any other result
     * is ignored.
     */
    private val openTaskDetail = registerForActivityResult(OpenTaskDetailContract()) { result ->
        if (result is OpenTaskDetailContract.Result.RefreshList) {
            mPresenter.getBenefitPeriods()
        }
    }

    /**
     * Returns null until onCreateView has inflated the binding, which avoids reading an
     * uninitialized lateinit.
     */
    override fun inflateHospiceLoaderLayout(): View? = if (::mBinding.isInitialized) mBinding.hLoader.hospiceLoading else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the framework calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentPatientVisitsAndTasksBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.visits_and_tasks))
        // The subtitle is null when there are no arguments or no "PatientName" key.
        setSubTitle(arguments?.getString("PatientName"))
        // The presenter is given the arguments before onCreated, so they are set by the time its
        // startup logic runs.
        mPresenter.setBundle(arguments)
        mPresenter.onCreated()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is inflated inside apply, before the inflater is handed to super.
        super.onCreateOptionsMenu(menu, inflater.apply {
            inflate(R.menu.visits_tasks_orders_menu, menu)
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.action_add_task -> {
                activity?.let {
                    // Adding a task needs connectivity; without it only a toast is shown.
                    if (Utility.hasInternet(it)) {
                        // Tablets navigate in the right-hand chart container with a plain bundle.
                        // Phones use the generated direction in the main chart container.
                        if (Ui.isTablet(requireContext())) {
                            val currentNavController = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
                            // Passes the current destination id, which is null when the controller
                            // has no destination.
                            currentNavController.safeNavigate(
                                currentNavController.currentDestination?.id, R.id.patientTaskFragment, bundleOf(
                                    "patient" to mPresenter.patient)
                            )
                        } else {
                            val direction = PatientVisitsAndTasksListFragmentDirections.actionPatientVisitsAndTasksListFragmentToPatientTaskFragment(
                                mPresenter.patient
                            )
                            val currentNavController = requireActivity().findNavController(R.id.patientChartFragmentContainer)
                            currentNavController.safeNavigate(direction)
                        }
                        setTitle(getString(R.string.title_schedule_task))
                    } else {
                        showToast(R.string.unable_add_task)
                    }
                }
            }
            android.R.id.home -> {
                // Pops only when the child fragment manager holds more than one back-stack entry.
                // super is still called for every item.
                if (childFragmentManager.backStackEntryCount > 1) {
                    findNavController().popBackStack()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initPresenter(): PatientVisitsAndTasksListPresenter {
        mPresenter = PatientVisitsAndTasksListPresenter(this, PatientVisitsAndTasksListModel())
        return mPresenter
    }

    /**
     * true shows the empty-state text and hides the list; false does the reverse.
     */
    override fun showNoPatientVisitsOrTasksFound(flag: Boolean) {
        mBinding.noPatientVisitsOrTasksFoundText.isVisible = flag
        mBinding.patientVisitsAndTasksRecyclerView.isGone = flag
    }

    override fun initPatientBenefitPeriods() {
        // Starts with a mutable ArrayList because updateBenefitPeriods clears and refills this
        // same backing list.
        spinnerArrayAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, ArrayList())
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.benefitPeriodSpinner.adapter = spinnerArrayAdapter
        mBinding.benefitPeriodSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Every selection forwards only the position; the presenter maps it to a period.
                mPresenter.onBenefitPeriodsSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * Replaces all items in place, so the spinner keeps the same adapter.
     */
    override fun updateBenefitPeriods(benefitPeriods: List<String>) {
        spinnerArrayAdapter.clear()
        spinnerArrayAdapter.addAll(benefitPeriods)
        spinnerArrayAdapter.notifyDataSetChanged()
        // Example: on the first fill isFirstLaunch is true, so it only becomes false. On a later
        // refresh with the spinner at position 2, onBenefitPeriodsSelected(2) reloads that
        // period's visits.
        if (!isFirstLaunch) {
            mPresenter.onBenefitPeriodsSelected(mBinding.benefitPeriodSpinner.selectedItemPosition)
        } else {
            isFirstLaunch = false
        }
    }

    override fun initPatientVisitsAndTasksList(visits: List<Visit>) {
        // An empty list changes nothing here: the old adapter, refresh indicator and empty-state
        // text stay as they were.
        if (visits.isNotEmpty()) {
            // A new adapter is built on each call. Row callbacks go to the inherited navigation
            // dialog, the presenter's task click and its missed-visit click.
            val adapter = PatientVisitsAndTasksListAdapter(
                visits, ::showNavigationDialog,
                mPresenter::onTaskClicked, { mPresenter.onMissedVisitClicked(it) }
            )
            // A fresh LinearLayoutManager is also set on each non-empty call.
            mBinding.patientVisitsAndTasksRecyclerView.layoutManager = LinearLayoutManager(activity)
            mBinding.patientVisitsAndTasksRecyclerView.adapter = adapter
            mBinding.patientVisitsAndTasksListSwipeToRefresh.isRefreshing = false
            showNoPatientVisitsOrTasksFound(false)
        }
    }

    override fun showAdmitDialog(visit: Visit) {
        // The epoch-millis value is null when toInstant returns null, because of the safe call.
        val timezoneInstant = mPresenter.getReferralTimeZone().toInstant()?.toEpochMilli()
        showAdmitDialog(visit, timezoneInstant, object : OnAdmitClickListener {
            override fun onAdmitClick(visit: Visit, request: AdmitPatient) {
                // Admission is delegated to the presenter together with the request built by the
                // dialog.
                mPresenter.admitPatient(visit, request)
            }
        })
    }

    override fun navigateToMissVisitScreen(visit: Visit, patient: Patient) {
        // Opens task detail flagged as a missed visit. Its result comes back to openTaskDetail.
        openTaskDetail.launch(OpenTaskDetailContract.Input(
            visit = visit,
            patient = patient,
            isMissedVisit = true
        ))
    }

    override fun navigateToFormBuilder(visit: Visit) {
        activity?.let {
            startActivity(NotesV3FormBuilderActivity.newIntent(it, bundleOf(
                "Visit" to visit
            )))
        }
    }

    override fun navigateToVisitDetail(visit: Visit) {
        // Opens plain task detail with no patient, and isMissedVisit keeps its default.
        openTaskDetail.launch(OpenTaskDetailContract.Input(
            visit = visit,
            patient = null
        ))
    }

    /**
     * Swaps in a one-item placeholder adapter. The listener is removed so that selecting the
     * placeholder never reaches the presenter.
     */
    override fun showNoBenefitPeriods() {
        activity?.let {
            val adapter =
                ArrayAdapter(
                    it,
                    android.R.layout.simple_spinner_item,
                    arrayListOf("No Benefit Periods")
                )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            mBinding.benefitPeriodSpinner.adapter = adapter
            mBinding.benefitPeriodSpinner.onItemSelectedListener = null
        }
    }

    override fun navigateToCompletedNoteSummary(visit: Visit) {
        activity?.let {
            // Extras are keyed by plain strings, so they must match the keys the summary activity
            // reads.
            val intent = Intent(it, CompleteNoteSummaryActivity::class.java).apply {
                putExtra("taskId", visit.id)
                putExtra("PatientName", mPresenter.patientName)
                putExtra("ClinicianName", mPresenter.clinicianName)
                putExtra("taskType", visit.taskType)
            }
            startActivity(intent)
        }
    }

    override fun navigateToMissedVisitScreen(taskId: String, patientName: String, clinician: String) {
        // Intent construction for the missed-visit case is left to the summary activity's factory.
        startActivity(CompleteNoteSummaryActivity.createIntentForMissedVisit(requireContext(), taskId, patientName, clinician))
    }

    override fun setSwipeToRefresh() {
        // Pull-to-refresh follows the same reload path as a refresh result from task detail.
        mBinding.patientVisitsAndTasksListSwipeToRefresh.setOnRefreshListener {
            mPresenter.getBenefitPeriods()
        }
    }

    override fun dismissSwipeToRefresh() {
        mBinding.patientVisitsAndTasksListSwipeToRefresh.isRefreshing = false
    }

    companion object {
        /**
         * Get a new instance of the fragment
         * @param bundle the arguments to be bundled to the fragment
         *
         * @return a PatientVisitsAndTasksListFragment with the specified arguments bundled
         */
        fun getNewInstance(bundle: Bundle?) : PatientVisitsAndTasksListFragment {
            // The bundle is stored as-is and later read in onViewCreated; a null bundle leaves no
            // arguments.
            return PatientVisitsAndTasksListFragment().apply {
                this.arguments = bundle
            }
        }
    }
}
