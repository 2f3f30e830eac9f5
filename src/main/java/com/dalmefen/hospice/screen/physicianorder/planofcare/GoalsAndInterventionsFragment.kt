/*
 * Shows one problem statement, with its area, name and two lists built by
 * GoalsAndInterventionsAdapter, one for goals and one for interventions. onViewCreated passes the
 * fragment arguments to the presenter and starts it, and populateUI then fills the screen. The
 * documentation queues are held in the activity-scoped FormBuildNavigationViewModel. Before the
 * adapters are built, every goal or intervention whose id is already queued is flagged as
 * documented, so an item tapped earlier still shows as documented when the view is rebuilt.
 */
package com.dalmefen.hospice.screen.physicianorder.planofcare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentGoalsAndInterventionsBinding
import com.dalmefen.hospice.model.patient.Goal
import com.dalmefen.hospice.model.patient.Intervention
import com.dalmefen.hospice.model.patient.ProblemStatement
import com.dalmefen.hospice.screen.formbuildernavigation.FormBuildNavigationViewModel

class GoalsAndInterventionsFragment : BaseFragment(), GoalsAndInterventionsView {

    private var _binding: FragmentGoalsAndInterventionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the queues outlive this fragment's view and are shared with other
     * fragments of the same activity.
     */
    private val mViewModel: FormBuildNavigationViewModel by activityViewModels()

    /**
     * Assigned in initPresenter; reading it before that runs throws.
     */
    private lateinit var presenter: GoalsAndInterventionsPresenter

    override fun initPresenter(): GoalsAndInterventionsPresenter {
        presenter = GoalsAndInterventionsPresenter(this, GoalsAndInterventionsModel())
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentGoalsAndInterventionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must be given to the presenter before onCreated starts it.
        presenter.setBundle(arguments)
        presenter.onCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not held.
        _binding = null
    }

    /**
     * Puts a tapped item into the matching queue; items of any other type are ignored.
     */
    private fun onDocumentClicked(item: Any) {
        when (item) {
            is Goal -> {
                mViewModel.mGoalsToBeDocument.add(item)
            }

            is Intervention -> {
                mViewModel.mInterventionsToBeDocument.add(item)
            }
        }
    }

    override fun populateUI(statement: ProblemStatement, area: String, canBeDocumented: Boolean) {
        binding.apply {
            textViewArea.text = area
            textViewName.text = statement.statement
            // Both adapters share the same documenting flag and the same callback, so goals and
            // interventions behave the same way.
            recyclerViewGoals.adapter =
                GoalsAndInterventionsAdapter(requireContext(), getGoals(statement.goals), canBeDocumented, ::onDocumentClicked)
            recyclerViewGoals.layoutManager = LinearLayoutManager(requireContext())
            recyclerViewInterventions.adapter =
                GoalsAndInterventionsAdapter(requireContext(), getInterventions(statement.interventions), canBeDocumented, ::onDocumentClicked)
            recyclerViewInterventions.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    // Marks goals already queued for documentation as documented
    private fun getGoals(goals:List<Goal>):List<Goal> {
        // Matching is by id, so a queued object need not be the same instance as one in this list.
        // For example, if goal 7 is queued and the list holds goals 5 and 7, only goal 7 is
        // flagged, and its row shows Documented and ignores taps.
        if (mViewModel.mGoalsToBeDocument.isNotEmpty()) {
            goals.forEach { goal ->
                if (mViewModel.mGoalsToBeDocument.any { it.id == goal.id }) {
                    goal.isDocumented = true
                }
            }
        }
        // The list is updated in place and the same list is returned.
        return goals
    }

    // Marks interventions already queued for documentation as documented
    private fun getInterventions(interventions:List<Intervention>):List<Intervention> {
        if (mViewModel.mInterventionsToBeDocument.isNotEmpty()) {
            interventions.forEach { intervention ->
                if (mViewModel.mInterventionsToBeDocument.any { it.id == intervention.id }) {
                    // The same id match as for goals, applied to the interventions queue.
                    intervention.isDocumented = true
                }
            }
        }
        return interventions
    }


    companion object {
        /**
         * Stores the given bundle, which may be null, as the arguments that onViewCreated later
         * passes to the presenter.
         */
        fun getNewInstance(bundle: Bundle?): GoalsAndInterventionsFragment {
            return GoalsAndInterventionsFragment().apply {
                arguments = bundle
            }
        }
    }
}
