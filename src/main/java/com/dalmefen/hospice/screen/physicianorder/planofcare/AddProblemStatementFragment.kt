package com.dalmefen.hospice.screen.physicianorder.planofcare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentAddProblemStatementBinding
import com.dalmefen.hospice.domain.models.POCArea
import com.dalmefen.hospice.screen.formbuilder.NotesV3FormBuilderActivity
import com.dalmefen.hospice.screen.physicianorder.PhysicianOrderActivity

class AddProblemStatementFragment : BaseFragment(), AddProblemStatementView {

    private lateinit var presenter: AddProblemStatementPresenter
    private var selectedArea: POCArea? = null
    /**
     * Set only by a dropdown click and never cleared, so editing the text afterwards keeps the
     * earlier pick.
     */
    private var hasSelectedArea = false

    private var _binding: FragmentAddProblemStatementBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    companion object {
        fun getNewInstance(bundle: Bundle?): AddProblemStatementFragment {
            val addProblemStatementFragment = AddProblemStatementFragment()
            addProblemStatementFragment.arguments = bundle
            return addProblemStatementFragment
        }
    }

    override fun initPresenter(): AddProblemStatementPresenter {
        presenter = AddProblemStatementPresenter(this, AddProblemStatementModel())
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentAddProblemStatementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.setBundle(arguments)
        presenter.onCreated()
        binding.textViewAddProblemStatement.text = presenter.getSpannedString(getString(R.string.select_problem_area_label))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Reads the binding, so this works only while the view exists.
     */
    override fun inflateHospiceLoaderLayout(): View = binding.progressBar.hospiceLoading

    /**
     * Pops this screen off the back stack
     */
    fun popBackStack() {
        // Skipped when detached, since parentFragmentManager throws if the fragment is not added.
        if (isAdded) {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Sets the list of problem areas shown in the dropdown
     */
    override fun setPOCAreas(areas: List<POCArea>) {
        // bind the areas to the view
        binding.editArea.apply {
            // set adapter with the area names
            val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, areas.map { it.name })
            setAdapter(adapter)

            // min amount of chars before displaying results
            threshold = 1

            // display drop down on touch listener
            setOnTouchListener { _, _ ->
                showDropDown()
                // Returning false leaves the touch unconsumed, so the field still handles it
                // normally.
                false
            }

            // set the selected Area text view listener
            setOnItemClickListener { adapterView, _, position, _ ->
                hasSelectedArea = true
                // Items are plain names because the adapter was built from areas.map { it.name }.
                val areaName = adapterView.getItemAtPosition(position) as String
                // Matched by name, so duplicate names resolve to the first area; no match leaves
                // null and Add does nothing.
                selectedArea = areas.firstOrNull { areaName == it.name }
            }
        }
    }

    /**
     * Method to set the click listeners for the fragment
     */
    override fun setClickListeners() {
        // cancel click listener
        binding.btnCancel.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // add problem area click listener
        binding.btnAdd.setOnClickListener {
            when {
                hasSelectedArea -> {
                    selectedArea?.let {
                        presenter.loadProblemAreasForm(it.id)
                    }
                }

                else -> {
                    showToast(getString(R.string.select_problem_area))
                }
            }
        }
    }

    /**
     * Method used to communicate with the view conditionally start one of two forms. One if
     * problem statement is start from Physician Orders, the other if problemStatement
     * is not start from there (in this case, is from Notes V3 Module)
     */
    override fun loadProblemAreasForm(areaId: String) {
        // Inside PhysicianOrderActivity the form loads in that activity; otherwise a separate form
        // activity starts for the presenter's visit.
        when (requireActivity() is PhysicianOrderActivity) {
            true -> {
                (requireActivity() as PhysicianOrderActivity).loadProblemAreasForm(areaId)
            }

            false -> {
                activity?.startActivity(
                    NotesV3FormBuilderActivity.problemAreasIntent(requireContext(), presenter.visit, areaId)
                )
                // Removed after launching, so leaving the form does not return to this screen.
                popBackStack()
            }
        }
    }
}
