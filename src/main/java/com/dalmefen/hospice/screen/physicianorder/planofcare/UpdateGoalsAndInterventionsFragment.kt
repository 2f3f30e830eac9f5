/*
 * Screen for updating one problem statement's goals and interventions, driven by
 * UpdateGoalsAndInterventionsPresenter. onViewCreated hands the fragment arguments to the
 * presenter and calls onCreated. The presenter then calls back into setGoalsActions, populateUI
 * and setClickListeners. setGoalsActions must run before populateUI, because the adapters read the
 * lateinit goalActionsStrings. Spinner choices from the goal rows build up in goalsToResolve, and
 * the Save button sends them together with every intervention id.
 */
package com.dalmefen.hospice.screen.physicianorder.planofcare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentUpdateGoalsAndInterventionsBinding
import com.dalmefen.hospice.domain.requests.UpdateGoal
import com.dalmefen.hospice.domain.requests.UpdateProblemStatement
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.model.patient.ProblemStatement

class UpdateGoalsAndInterventionsFragment : BaseFragment(), UpdateGoalsAndInterventionsView {

    private lateinit var presenter: UpdateGoalsAndInterventionsPresenter

    companion object {
        /**
         * The bundle becomes the fragment's arguments, which onViewCreated later passes to the
         * presenter.
         */
        fun getNewInstance(bundle: Bundle?) : UpdateGoalsAndInterventionsFragment {
            val fragment = UpdateGoalsAndInterventionsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: FragmentUpdateGoalsAndInterventionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that span throws,
     * because _binding is null then.
     */
    private val binding
        get() = _binding!!

    /**
     * Holds at most one UpdateGoal per goal id. Each entry carries the spinner position chosen for
     * that goal.
     */
    private var goalsToResolve: ArrayList<UpdateGoal> = arrayListOf()

    override fun initPresenter(): UpdateGoalsAndInterventionsPresenter {
        presenter = UpdateGoalsAndInterventionsPresenter(this, UpdateGoalsAndInterventionsModel())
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
        _binding =
            FragmentUpdateGoalsAndInterventionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.setBundle(arguments)
        presenter.onCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun inflateHospiceLoaderLayout(): View {
        return binding.progressBar.hospiceLoading
    }

    override fun popBackStack() {
        // parentFragmentManager throws when the fragment is not attached, so the pop only happens
        // while it is added.
        if (isAdded)
            parentFragmentManager.popBackStack()
    }

    override fun populateUI(statement: ProblemStatement, area: String) {
        with(binding) {
            // Renders the HTML-formatted string resource, filled in with the physician name and
            // effective date from the presenter.
            textViewUpdates.text = HtmlCompat.fromHtml(getString(R.string.problem_statement_updates, presenter.physicianName(), presenter.effectiveDate()), HtmlCompat.FROM_HTML_MODE_LEGACY)

            textViewStatementName.text = presenter.area()
            textViewStatement.text = presenter.statementName()

            // With no goals there is nothing to resolve, so Save is hidden.
            btnSave.visibility = if (statement.goals.isEmpty()) View.GONE else View.VISIBLE
            // Each goal-row pick runs this callback. Picking position 2 for goal 7 stores
            // UpdateGoal(7, 2) and replaces any earlier entry for goal 7.
            recyclerViewGoals.adapter = UpdateGoalsAndInterventionsAdapter(
                requireContext(),
                statement.goals,
                goalActionsStrings
            ) { goal, resolution ->
                var hasGoal = goalsToResolve.find {
                    it.id == goal.id
                }
                // Position 0 is the prompt entry, so going back to it drops any pending resolution
                // for this goal.
                if (resolution != 0) {
                    val updateGoal = UpdateGoal(goal.id, resolution)

                    if (hasGoal != null) {
                        goalsToResolve.remove(hasGoal)
                        goalsToResolve.add(updateGoal)
                    } else {
                        goalsToResolve.add(updateGoal)
                    }
                } else {
                    if (hasGoal != null) {
                        goalsToResolve.remove(hasGoal)
                    }
                }
            }

            recyclerViewGoals.layoutManager = LinearLayoutManager(requireContext())

            // Update Interventions
            recyclerViewInterventions.adapter = UpdateGoalsAndInterventionsAdapter(
                requireContext(),
                statement.interventions,
                goalActionsStrings
            ) { _, _ ->
                // Do nothing - can't resolve these
            }

            recyclerViewInterventions.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /**
     * Position 0 holds the prompt, so position n refers to goalsActions[n - 1].
     */
    private lateinit var goalActionsStrings: ArrayList<String>

    override fun setGoalsActions(goalsActions: List<HospiceEnum>) {
        goalActionsStrings = arrayListOf()
        goalActionsStrings.add(requireContext().getString(R.string.select_to_resolve))
        // map is used only for its side effect here. It appends each enum's name in the
        // presenter's order.
        goalsActions.map {
            goalActionsStrings.add(it.name)
        }
    }

    override fun setClickListeners() {
        // The intervention ids are read once, when the listener is set. Every intervention of the
        // statement is sent, whatever the rows show.
        val interventions = presenter.model.statement.interventions.map {
            it.id
        }
        with(binding) {
            btnSave.setOnClickListener {
                // goalsToResolve is read at click time, so it includes every spinner change made
                // before Save is pressed.
                presenter.updateProblemStatement(
                    UpdateProblemStatement(
                        areaIds = listOf(presenter.areaId()),
                        noteId = presenter.taskId(),
                        goals = goalsToResolve,
                        interventions = interventions,
                        problemStatements = listOf(presenter.problemId())
                    )
                )
            }
        }
    }
}
