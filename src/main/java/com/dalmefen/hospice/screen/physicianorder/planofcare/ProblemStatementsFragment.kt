/*
 * Shows a patient's plan-of-care problem statements in an expandable list, backed by a presenter
 * that loads the data and calls back through the ProblemStatementsView methods. In onViewCreated
 * the fragment gives the presenter its arguments and then starts it. Results arrive in
 * setProblemStatements or showNoPlanOfCare, and swipe-to-refresh asks the presenter to load again.
 * Navigation goes to PhysicianOrderActivity when that is the host. Otherwise it goes through a
 * NavController picked by whether the screen sits in the patient chart and whether the device is a
 * tablet. Because the list's height is set by hand, each group click recomputes that height.
 */
package com.dalmefen.hospice.screen.physicianorder.planofcare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.MeasureSpec
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentProblemStatementsBinding
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.patient.POCProblemStatement
import com.dalmefen.hospice.model.patient.ProblemStatement
import com.dalmefen.hospice.screen.formbuilder.NotesV3FormBuilderActivity
import com.dalmefen.hospice.screen.physicianorder.PhysicianOrderActivity
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.navigation.safeNavigate

class ProblemStatementsFragment : BaseFragment(), ProblemStatementsView {

    /**
     * Assigned only in initPresenter. onViewCreated reads it, so initPresenter must run first or
     * the lateinit access throws.
     */
    private lateinit var presenter: ProblemStatementsPresenter

    /**
     * Non-null only between onCreateView and onDestroyView. Callbacks reach it through ?., so any
     * that arrive after the view is gone do nothing.
     */
    private var binding: FragmentProblemStatementsBinding? = null

    override fun initPresenter(): ProblemStatementsPresenter {
        presenter = ProblemStatementsPresenter(this, ProblemStatementsModel())
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentProblemStatementsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are handed over before onCreated, so the presenter has patient data when
        // it starts loading.
        presenter.setBundle(arguments)
        presenter.onCreated()
        // Uses the same rule as shouldEnableUpdate: adding is shown only when allowed and not in
        // POC documentation mode.
        binding?.btnAddProblem?.let { it.visibility = if (presenter.model.canAddProblemStatement && !presenter.model.isForPOCDocumentation) VISIBLE else GONE }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the fragment's references to the destroyed views.
        binding = null
    }

    // Inflate hospice loading layout
    override fun inflateHospiceLoaderLayout(): View? {
        // Returns null once the view is destroyed.
        return binding?.progressBar?.hospiceLoading
    }

    override fun setProblemStatements(problemStatements: List<POCProblemStatement>) {
        binding?.let {
            // Each load builds a new adapter, so a refresh replaces the whole list and its
            // expanded state.
            it.recyclerViewProblemStatements.setAdapter(
                ProblemStatementAdapter(
                    requireContext(),
                    problemStatements,
                    onViewStatementClickListener =  { problemStatement, areaName ->
                        presenter.navigateToGoalsAndInterventions(problemStatement, areaName)
                    },
                    onUpdateStatementClickListener = { problemStatement, areaName, areaId ->
                        presenter.navigateToUpdateGoalsAndInterventions(problemStatement, areaName, areaId)
                    },
                    shouldEnableUpdate = shouldEnableUpdate()
                )
            )
            
            // The height is measured before the list toggles the clicked group. That is why
            // setListViewHeight treats the clicked group as about to change state.
            it.recyclerViewProblemStatements.setOnGroupClickListener { parent, _, groupPosition, _ ->
                setListViewHeight(parent, groupPosition)
                
                // Returning false lets ExpandableListView carry out its default expand or
                // collapse.
                false
            }

            it.swipeLayout.isRefreshing = false
        }
    }

    override fun setSwipeToRefresh() {
        binding?.swipeLayout?.setOnRefreshListener {
            presenter.getProblemStatements()
        }
    }

    override fun dismissSwipeToRefresh() {
        binding?.swipeLayout?.isRefreshing = false
    }

    override fun navigateToGoalsAndInterventions(bundle: Bundle) {
        // Inside PhysicianOrderActivity, the activity decides the route and the bundle is passed
        // unchanged.
        if (requireActivity() is PhysicianOrderActivity) {
            (requireActivity() as PhysicianOrderActivity).navigateToGoalsAndInterventions(bundle)
        } else {
            // Navigate goals and interventions ui
            if (isNavigatedFromPatientChart()) {
                // On a tablet the detail opens in the right-hand container, with the POC flag
                // added to the bundle. On a phone, Safe Args directions are built from bundle
                // values. Those values use !!, so the PatientId, taskPatientName, ProblemStatement
                // and Area keys must be present or this throws.
                if (Ui.isTablet(requireContext())) {
                    bundle.putBoolean("isPOCDocumentation", presenter.model.isForPOCDocumentation)
                    val navController = requireActivity().findNavController(R.id.patientChartRightFragmentContainer)
                    navController.safeNavigate(
                        navController.currentDestination?.id,
                        R.id.goalsAndInterventionsFragment,
                        bundle
                    )
                } else {
                    val navController = requireActivity().findNavController(R.id.patientChartFragmentContainer)
                    navController.safeNavigate(
                        ProblemStatementsFragmentDirections.actionProblemStatementsFragmentToGoalsAndInterventionsFragment(
                            bundle.getString("PatientId")!!,
                            bundle.getString("taskPatientName")!!,
                            bundle.getParcelable<ProblemStatement>("ProblemStatement")!!,
                            bundle.getString("Area")!!,
                            presenter.model.isForPOCDocumentation
                        )
                    )
                }
            } else if (parentFragment is NavHostFragment) {
                // The POC documentation flag is added to the bundle here, as on the tablet path.
                bundle.putBoolean("isPOCDocumentation", presenter.model.isForPOCDocumentation)
                // If no activity is attached, the navigation is silently skipped.
                activity?.let { context ->
                    (context.findNavController(R.id.fragmentContainer)).also { navController ->
                        navController.safeNavigate(
                            navController.currentDestination?.id,
                            R.id.goalsAndInterventionsFragment,
                            bundle
                        )
                    }
                }
            }
        }
    }

    override fun showNoPlanOfCare() {
        binding?.let {
            // Shows the empty-state text in place of the list.
            it.texViewNoPOC.visibility = VISIBLE
            it.recyclerViewProblemStatements.visibility = GONE
        }
    }

    override fun viewComprehensivePlanOfCare() {
        if (requireActivity() is PhysicianOrderActivity) {
            (requireActivity() as PhysicianOrderActivity).viewPlanOfCare()
        } else {
            // This Visit is built with an empty id and only the patient's name and id.
            startActivity(
                NotesV3FormBuilderActivity.planOfCareIntent(
                    requireActivity(),
                    Visit(
                        firstName = presenter.getPatientName(),
                        id = "",
                        patientId = presenter.getPatientId()
                    )
                )
            )
        }
    }


    override fun setClickListeners() {
        binding?.let {
            it.btnViewComprehensivePlanOfCare.setOnClickListener {
                viewComprehensivePlanOfCare();
            }

            it.btnAddProblem.setOnClickListener {
                presenter.navigateToAddProblemStatement()
            }
        }
    }

    override fun navigateToUpdateGoalsAndInterventions(bundle: Bundle) {
        if (requireActivity() is PhysicianOrderActivity) {
            (requireActivity() as PhysicianOrderActivity).navigateToUpdateGoalsAndInterventions(bundle)
        } else {
            // Outside PhysicianOrderActivity this always uses fragmentContainer, with no
            // patient-chart or tablet check as in navigateToGoalsAndInterventions.
            activity?.let { context ->
                (context.findNavController(R.id.fragmentContainer)).also { navController ->
                    navController.safeNavigate(
                        navController.currentDestination?.id,
                        R.id.updateGoalsAndInterventionsFragment,
                        bundle
                    )
                }
            }
        }
    }

    override fun navigateToAddProblemStatement(bundle: Bundle) {
        if (requireActivity() is PhysicianOrderActivity) {
            (requireActivity() as PhysicianOrderActivity).navigateToAddProblemStatement(bundle)
        } else {
            // Same routing as the update screen, but the target is addProblemStatementFragment.
            activity?.let { context ->
                (context.findNavController(R.id.fragmentContainer)).also { navController ->
                    navController.safeNavigate(
                        navController.currentDestination?.id,
                        R.id.addProblemStatementFragment,
                        bundle
                    )
                }
            }
        }
    }

    /**
     * Check if UI is accessed from Patient Chart
     */
    private fun isNavigatedFromPatientChart(): Boolean {
        // The patient chart is taken to mean a NavHostFragment that is itself nested in another
        // fragment. A top-level NavHostFragment returns false.
        if (parentFragment is NavHostFragment) {
            val parentNavHostFragment = parentFragment as NavHostFragment
            return parentNavHostFragment.parentFragment != null
        }
        return false
    }

    /**
     * Determine if user can add problem statements
     */
    private fun shouldEnableUpdate(): Boolean {
        // Also passed to the adapter to enable the update action on each statement.
        return presenter.model.canAddProblemStatement && !presenter.model.isForPOCDocumentation
    }

    /**
     * Resize the list to fit its groups and the children of the groups that will be expanded
     */
    private fun setListViewHeight(listView: ExpandableListView, group: Int) {
        val listAdapter: ExpandableListAdapter = listView.expandableListAdapter
        // Rows are measured at the list's exact width with unspecified height, so each one reports
        // its natural height.
        val desiredWidth = MeasureSpec.makeMeasureSpec(listView.width, MeasureSpec.EXACTLY)
        var totalHeight = 0
        var groupItem: View
        for (i in 0 until listAdapter.groupCount) {
            // A null convertView makes the adapter build a new view, used only for measuring.
            groupItem = listAdapter.getGroupView(i, false, null, listView)
            groupItem.measure(desiredWidth, MeasureSpec.UNSPECIFIED)
            totalHeight += groupItem.measuredHeight
            // Children count when a group will be expanded after the click. That covers an already
            // expanded group that was not clicked, or the clicked group while it is still
            // collapsed. For example, with group 0 open and group 1 clicked while closed, both add
            // their children. If group 1 were clicked while open, it is collapsing and its
            // children are skipped.
            if ((listView.isGroupExpanded(i) && i != group)
                || (!listView.isGroupExpanded(i) && i == group)
            ) {
                for (j in 0 until listAdapter.getChildrenCount(i)) {
                    val listItem = listAdapter.getChildView(i, j, false, null, listView)
                    listItem.measure(desiredWidth, MeasureSpec.UNSPECIFIED)
                    totalHeight += listItem.measuredHeight
                }
            }
        }
        val params = listView.layoutParams
        // Dividers lie only between groups. Three groups of 50 pixels with a 2-pixel divider give
        // 150 + 2 × 2 = 154.
        val height =
            totalHeight + listView.dividerHeight * (listAdapter.groupCount - 1)
        // Check if height is less than 10
        params.height =
            if (height < 10) 200 else height
        listView.layoutParams = params
        // Forces the new height to be applied.
        listView.requestLayout()
    }

    companion object {

        /**
         * The bundle becomes the fragment's arguments, which reach the presenter through setBundle
         * in onViewCreated.
         */
        fun getNewInstance(bundle: Bundle): ProblemStatementsFragment {
            return ProblemStatementsFragment().apply {
                arguments = bundle
            }
        }
    }
}
