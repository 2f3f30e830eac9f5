/*
 * Filter screen where the user picks patient statuses, levels of care and branches, preselected
 * from the fragment arguments, and sends the choice back as a fragment result. onCreateView
 * inflates the binding and sets up the toolbar, so the binding must exist before onViewCreated
 * fills the spinners. The status and level-of-care spinners are filled at once from string-array
 * resources, while the branch spinner waits for the view model's userLocations. Apply publishes
 * the selection under "refresh_list" and pops the back stack; the toolbar arrow pops without
 * publishing anything.
 */
package com.dalmefen.hospice.screen.patientfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentPatientFilterBinding
import com.dalmefen.hospice.domain.models.UserLocation

import org.koin.androidx.viewmodel.ext.android.viewModel

class PatientFilterFragment : BaseFragment() {
    /**
     * Resolved through Koin's viewModel delegate, so the instance follows the fragment's
     * view-model scope rather than its view.
     */
    private val mViewModel: PatientFilterViewModel by viewModel()

    /**
     * lateinit because it is only assigned in onCreateView; every other method here reads it and
     * assumes the view has been created.
     */
    private lateinit var mBinding: FragmentPatientFilterBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        mBinding = FragmentPatientFilterBinding.inflate(inflater, container, false)
        mBinding.toolbar.title = getString(R.string.filter)
        setOnNavigationClickListener()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initSpinners()
        setApplyButtonListener()
        // Asks the view model to load branches; the branch spinner is filled later when
        // userLocations emits, not by this call.
        mViewModel.obtainBranches()

        addViewModelDataObservers()
    }

    private fun setApplyButtonListener() {
        mBinding.applyFilterButton.setOnClickListener {
            setFragmentResult()
            backPressed()
        }
    }

    private fun setOnNavigationClickListener() {
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
        mBinding.toolbar.setNavigationOnClickListener {
            backPressed()
        }
    }

    private fun addViewModelDataObservers() {
        // Tied to viewLifecycleOwner so emissions stop once the view is destroyed and never touch
        // a stale binding.
        mViewModel.userLocations.observe(viewLifecycleOwner) {
            updateBranches(it)
        }
    }

    /**
     * Each spinner gets the full option list from a resource, a hint string, and the previously
     * chosen values from the arguments (null when the argument is missing).
     */
    private fun initSpinners() {
        ArrayAdapter.createFromResource(
            requireActivity(),
            R.array.patient_status,
            R.layout.spinner_item
        ).also { adapter ->
            adapter.setDropDownViewResource(R.layout.spinner_item)
            mBinding.statusFilterSpinner.adapter = adapter
            mBinding.statusFilterSpinner.setItems(
                resources.getStringArray(R.array.patient_status).toList(),
                getString(R.string.status),
                arguments?.getStringArray("patient_status_list")?.toList()
            )
        }

        ArrayAdapter.createFromResource(
            requireActivity(),
            R.array.patient_level_of_care,
            R.layout.spinner_item
        ).also { adapter ->
            adapter.setDropDownViewResource(R.layout.spinner_item)
            mBinding.levelOfCareFilterSpinner.adapter = adapter
            mBinding.levelOfCareFilterSpinner.setItems(
                resources.getStringArray(R.array.patient_level_of_care).toList(),
                getString(R.string.levelOfCare),
                arguments?.getStringArray("patient_level_of_care_list")?.toList()
            )
        }
    }

    private fun updateBranches(userLocations: List<UserLocation>) {
        // Only populate the branch spinner while the user has not selected anything yet
        if (mBinding.branchFilterSpinner.getSelectedItems().isEmpty()) {
            // Saved branches arrive as ids, but the spinner shows names, so the ids are mapped
            // back to names below.
            val savedBranchIds = arguments?.getStringArray("branch_location_list")
                ?.toList()
            val names = arrayListOf<String>()
            val savedBranchNames = arrayListOf<String>()
            // Example: locations A (id "1") and B (id "2") with saved ids ["2"] give names [A, B]
            // and savedBranchNames [B].
            userLocations.forEach { branch ->
                names.add(branch.name)
                // Compared with true because savedBranchIds is null when no branch argument was
                // passed, and then nothing is preselected.
                if (savedBranchIds?.contains(branch.id) == true) {
                    savedBranchNames.add(branch.name)
                }
            }

            ArrayAdapter(requireActivity(), R.layout.spinner_item_bold, names).also { adapter ->
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                mBinding.branchFilterSpinner.adapter = adapter
                mBinding.branchFilterSpinner.setItems(
                    names,
                    getString(R.string.branch),
                    savedBranchNames
                )
            }
        }
    }

    /**
     * Uses the same keys this screen reads from its arguments; the branch entry holds
     * getLocationIds applied to the selected names, matching the ids that updateBranches reads
     * back.
     */
    private fun setFragmentResult() {
        setFragmentResult(
            "refresh_list",
            bundleOf(
                "patient_status_list" to
                    mBinding.statusFilterSpinner.getSelectedItems().toTypedArray(),
                "patient_level_of_care_list" to
                    mBinding.levelOfCareFilterSpinner.getSelectedItems().toTypedArray(),
                "branch_location_list" to
                    mViewModel.getLocationIds(mBinding.branchFilterSpinner.getSelectedItems()).toTypedArray()
            )
        )
    }

    private fun backPressed() {
        findNavController().popBackStack()
    }

    /**
     * This screen uses the view model instead of a presenter, so none is supplied to BaseFragment.
     */
    override fun initPresenter(): Presenter? = null
}
