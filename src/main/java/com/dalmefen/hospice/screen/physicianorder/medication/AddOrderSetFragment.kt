/*
 * Lets the user pick an order set for a patient, enter a required start date and an optional
 * discontinue date, review, edit or delete the set's medications, and then save. The fragment
 * arguments go to the view model, and the screen then follows its LiveData: order set names,
 * selected medications, loading, pop, error and physician name. Spinner picks and medication edits
 * or deletions go back to the view model. The save button builds a SaveOrderSetRequest only after
 * validation passes. The binding exists only between onCreateView and onDestroyView, and every
 * observer is tied to viewLifecycleOwner, so none of them fires once the binding is cleared.
 */
package com.dalmefen.hospice.screen.physicianorder.medication

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.databinding.FragmentAddOrderSetBinding
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.requests.SaveOrderSetRequest
import com.dalmefen.hospice.screen.physicianorder.PhysicianOrderActivity
import com.dalmefen.hospice.util.extensions.selectDate
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddOrderSetFragment : BaseFragment() {

    override fun initPresenter(): BasePresenter? = null

    private var _binding: FragmentAddOrderSetBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle code may
     * touch it.
     */
    private val binding get() = _binding!!
    private val mViewModel: AddOrderSetViewModel by viewModel()

    companion object {
        // The bundle becomes the fragment arguments, which onViewCreated hands to the view model.
        fun getNewInstance(bundle: Bundle?) = AddOrderSetFragment().apply {
            arguments = bundle
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentAddOrderSetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the view model the arguments before any observer below is attached.
        mViewModel.setBundle(arguments)
        setTitle(getString(R.string.add_order_set))

        markAsRequired()
        setClickListeners()

        mViewModel.orderSetNames.observe(viewLifecycleOwner) { orderSetNames ->
            val mutableOrderSetNames = orderSetNames.toMutableList()
            // The placeholder at index 0 shifts every real order set down by one, which matches
            // the plus-one mapping in setOrderSets.
            mutableOrderSetNames.add(0, getString(R.string.select_order_set))
            setOrderSets(mutableOrderSetNames)
        }

        mViewModel.selectedMedications.observe(viewLifecycleOwner) { medications ->
            if (medications.isEmpty()) {
                // An empty list with no order set chosen hides the whole medication section. An
                // empty list with a chosen set shows the "no medications" text instead.
                if (mViewModel.selectedOrderSet == null) {
                    hideMedicationSection()
                } else {
                    showNoMedications()
                }
            } else if (medications.isNotEmpty()) {
                setOrderSetMedications(medications)
            }
        }

        mViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            showLoading(isLoading)
        }

        // A true value pops this fragment off the back stack, and false is ignored.
        mViewModel.popScreen.observe(viewLifecycleOwner) { showDialog ->
            if (showDialog) {
                popBackStack()
            }
        }

        mViewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            if (errorMessage.isNullOrEmpty().not()) {
                showToast(errorMessage)
            }
        }

        mViewModel.physicianName.observe(viewLifecycleOwner) { physicianName ->
            if (physicianName.isNullOrEmpty().not()) {
                setPhysicianName(physicianName)
            }
        }

        setFragmentResultListener("refresh_medications_on_edit") { _, result ->
            val editedMedication = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable("edited_medication", Medication::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable("edited_medication")
            }
            mViewModel.updateMedication(editedMedication)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    override fun inflateHospiceLoaderLayout(): View = binding.progressBar.hospiceLoading

    private fun setPhysicianName(physicianName: String) {
        binding.textViewPhysician.text = physicianName
    }

    private fun setOrderSets(orderSetNames: List<String>) {
        // Runs on every emission of names, so the adapter and listener are replaced each time.
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            orderSetNames
        )

        binding.spinnerOrderSet.apply {
            this.adapter = adapter

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Passes the raw spinner position, where 0 is the placeholder row.
                    mViewModel.selectedOrderSet(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        }

        // Re-selects the order set the view model already holds so the new adapter does not reset
        // to the placeholder. If indexOf finds it at 2, the spinner selects 3. If it is absent, -1
        // plus 1 gives 0, the placeholder.
        mViewModel.selectedOrderSet?.let { orderSet ->
            if (mViewModel.orderSets.isNullOrEmpty().not()) {
                val index = mViewModel.orderSets?.indexOf(orderSet)
                // Position 0 of the spinner holds the "select order set" placeholder
                val displayIndex = index?.plus(1)
                binding.spinnerOrderSet.setSelection(displayIndex ?: 0)
            }
        }
    }

    private fun markAsRequired() {
        binding.textViewOrderSet.text = getSpannedString(getString(R.string.order_set))
        binding.textViewStartDate.text = getSpannedString(getString(R.string.start_date))

    }

    /**
     * Appends a red " *" to mark a required label. For a 10-character label the span covers
     * characters 10 to 12, so only the space and asterisk are colored. It returns an immutable
     * copy.
     */
    private fun getSpannedString(text: String): SpannedString {
        val asteriskString = SpannableStringBuilder()
        asteriskString.append(text)
        val colorSpan = ForegroundColorSpan(Color.RED)
        val colorFrom = asteriskString.length
        asteriskString.append(" *")
        asteriskString.setSpan(
            colorSpan,
            colorFrom,
            asteriskString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return SpannedString(asteriskString)
    }

    private fun setClickListeners() {
        binding.apply {
            btnCancel.setOnClickListener {
                // The isAdded guard keeps a late click from reaching a fragment manager this
                // fragment no longer belongs to.
                if (isAdded) parentFragmentManager.popBackStack()
            }
            toolTipOrderSet.setOnClickListener {
                showDialog(
                    R.string.info, R.string.add_order_set_description
                )
            }
            editStartDate.setOnClickListener {
                // The callback re-checks the save button, since the start date is one of its
                // conditions, and clears the floating hint.
                it.selectDate {
                    enableOrDisableSaveButton()
                    layoutStartDate.hint = ""
                }
            }
            editDiscontinuedDate.setOnClickListener {
                it.selectDate {
                    layoutDiscontinuedDate.hint = ""
                }
            }
            btnSave.setOnClickListener {
                validateInputs()
            }
        }
    }

    /**
     * Uses isSelected rather than isEnabled, so the button stays clickable while unmet. A click
     * then reaches validateInputs, which names the missing field. All three conditions must hold
     * for the selected state.
     */
    internal fun enableOrDisableSaveButton() = with(binding) {
        val startDate = editStartDate.text.toString()
        val isStartDateAdded = startDate.isNotEmpty()
        val isOrderSetSelected = mViewModel.selectedOrderSet != null
        val areMedicationsAdded = mViewModel.selectedMedications.value.isNullOrEmpty().not()
        btnSave.isSelected = isStartDateAdded && isOrderSetSelected && areMedicationsAdded
    }

    /**
     * Builds a new adapter for each emitted list. Option one opens the edit screen with the
     * medication and patient id, and option two asks to confirm deletion.
     */
    private fun setOrderSetMedications(medications: List<Medication>) {
        enableOrDisableSaveButton()
        binding.apply {
            textViewNoMedicationsAdded.isVisible = false
            medicationsText.isVisible = true
            recyclerViewMedications.apply {
                isVisible = true

                adapter = MedicationListAdapter(
                    context = requireContext(),
                    medications = medications,
                    optionOneListener = { medication ->
                        val bundle = Bundle().apply {
                            putParcelable("medication", medication)
                            putString("PatientId", mViewModel.patientId)
                        }
                        navigateToEditMedication(bundle)
                    },
                    optionTwoListener = { medication ->
                        onDeleteIconClicked(medication)
                    },
                    isForOrderSet = true,
                    isWorkOfflineMode = mViewModel.isWorkOfflineModeEnabled()
                )

                layoutManager = LinearLayoutManager(requireContext())
            }
        }
    }

    private fun onDeleteIconClicked(medication: Medication) {
        // The buttons are arranged with positive as "No", which only dismisses, and negative as
        // "Yes", which deletes.
        showDialog(
            R.string.delete,
            R.string.delete_medication_warning,
            false,
            posTitle = getString(R.string.no),
            negTitle = getString(R.string.yes),
            posClick = { dialog, _ ->
                dialog.dismiss()
            },
            negClick = { _, _ ->
                deleteMedication(medication)
            }
        )
    }

    /**
     * The adapter removes the item first, and its remaining list is then pushed to the view model.
     * That way selectedMedications.value, read by the save checks and the request, matches what is
     * shown. If the adapter is not a MedicationListAdapter, nothing happens.
     */
    private fun deleteMedication(medication: Medication) = with(binding.recyclerViewMedications) {
        (this.adapter as? MedicationListAdapter)?.let { adapter ->
            adapter.deleteMedication(medication)
            mViewModel.updateSelectedMedications(adapter.medications)
        }
    }

    private fun navigateToEditMedication(bundle: Bundle) {
        // The flag marks the medication as part of an order set for the edit screen. The cast
        // throws if the host activity is not a PhysicianOrderActivity.
        bundle.putBoolean("edit_order_set_medication", true)
        (requireActivity() as PhysicianOrderActivity).navigateToEditMedication(bundle)
    }

    private fun showNoMedications() {
        // The button is re-checked because an empty list always leaves it unselected.
        enableOrDisableSaveButton()
        binding.apply {
            recyclerViewMedications.isVisible = false
            textViewNoMedicationsAdded.isVisible = true
            medicationsText.isVisible = true
        }
    }

    private fun hideMedicationSection() {
        // Same re-check as showNoMedications, with the label and empty text hidden as well.
        enableOrDisableSaveButton()
        binding.apply {
            recyclerViewMedications.isVisible = false
            textViewNoMedicationsAdded.isVisible = false
            medicationsText.isVisible = false
        }
    }

    private fun popBackStack() {
        if (isAdded)
            parentFragmentManager.popBackStack()
    }

    /**
     * Checks run in order and only the first failure shows a dialog. For example, with no order
     * set and no start date, only the order set message appears. The request is built only when
     * every check passes.
     */
    private fun validateInputs() = with(binding) {
        val startDate = editStartDate.text.toString()
        val dischargedDate = editDiscontinuedDate.text.toString()

        when {
            mViewModel.selectedOrderSet == null -> {
                showDialog(
                    getString(R.string.empty_string),
                    getString(R.string.field_is_required, getString(R.string.order_set))
                )
            }

            startDate.isEmpty() -> {
                showDialog(
                    getString(R.string.empty_string),
                    getString(R.string.field_is_required, getString(R.string.start_date))
                )
            }

            // A null list does not match here because null == true is false, so that case reaches
            // the else branch and orEmpty sends an empty medication list.
            mViewModel.selectedMedications.value?.isEmpty() == true -> {
                showDialog(
                    R.string.empty_string,
                    R.string.no_medications_to_add
                )
            }

            else -> {
                // Missing patient or task ids become empty strings. The discontinue date is
                // optional and is sent as entered, possibly empty.
                val saveOrderSetRequest = SaveOrderSetRequest(
                    patientId = mViewModel.patientId.orEmpty(),
                    associatedTaskId = mViewModel.taskId.orEmpty(),
                    name = mViewModel.selectedOrderSet?.name.orEmpty(),
                    startDate = startDate,
                    discontinueDate = dischargedDate,
                    medications = mViewModel.selectedMedications.value.orEmpty()
                )

                mViewModel.saveOrderSet(saveOrderSetRequest)
            }
        }
    }
}
