/*
 * Shows a form for adding or editing a patient allergy and acts as the passive view of
 * AddAndEditAllergyPresenter, which makes the decisions. initPresenter must assign mPresenter
 * before onViewCreated, which passes the arguments bundle to the presenter and then calls
 * onCreated. The presenter then calls back the init, show and set methods to fill the spinners,
 * wire the listeners, pick the visible layouts and prefill an existing allergy. User input goes
 * back to the presenter as spinner positions, formatted dates, medication search text and, on
 * save, the six text fields. The isAllergySaving flag is shared by the save click handler and the
 * presenter's isAllergySaved callback.
 */
package com.dalmefen.hospice.screen.allergies.addallergy

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentAddAndEditAllergyBinding
import com.dalmefen.hospice.model.patient.Allergy
import com.dalmefen.hospice.screen.allergies.allergylist.adapter.AllergyAutocompleteAdapter
import com.dalmefen.hospice.util.DateTimeUtil

/**
 * Every field and dialog is driven by presenter calls; the fragment keeps no allergy data of its
 * own apart from the saving flag.
 */
class AddAndEditAllergyFragment : BaseFragment(), AddAndEditAllergyView {

    private lateinit var mPresenter: AddAndEditAllergyPresenter
    private lateinit var mBinding: FragmentAddAndEditAllergyBinding
    private lateinit var typeArrayAdapter: ArrayAdapter<String>
    private lateinit var severityArrayAdapter: ArrayAdapter<String>
    private lateinit var arrayAutocompleteAdapter: AllergyAutocompleteAdapter
    /**
     * Style used by both the start and end date picker dialogs.
     */
    private val mDialogThemeResourceId = R.style.DialogTheme
    /**
     * Public and mutable, so code outside this class can also read or reset the save lock.
     */
    var isAllergySaving: Boolean = false

    companion object {
        // Medication search runs only for texts of this length range
        private const val MINIMUM_MEDICATION_TEXT_SEARCH_LENGTH = 2
        /**
         * Both bounds are inclusive: "ib" (2) and "ibuprofenx" (10) start a search, while "i" (1)
         * and an 11-character text do not.
         */
        private const val MAXIMUM_MEDICATION_TEXT_SEARCH_LENGTH = 10

        /**
         * The bundle is kept as the fragment arguments and is passed to the presenter later, in
         * onViewCreated.
         */
        fun getNewInstance(bundle: Bundle): AddAndEditAllergyFragment {
            val addAndEditAllergy = AddAndEditAllergyFragment()
            addAndEditAllergy.arguments = bundle
            return addAndEditAllergy
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // mBinding is lateinit, so any view access before this line throws
        // UninitializedPropertyAccessException.
        mBinding = FragmentAddAndEditAllergyBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments must reach the presenter before onCreated so it can decide on the mode and
        // prefill. Without a bundle this step is skipped.
        arguments?.let { mPresenter.setArguments(it) }

        mPresenter.onCreated()
    }

    /**
     * Uses the loader from the included layout, so it only works after onCreateView has inflated
     * the binding.
     */
    override fun inflateHospiceLoaderLayout(): View {
        return mBinding.hLoader.hospiceLoading
    }

    override fun initPresenter(): Presenter {
        // The presenter gets this view and a new model, and mPresenter is assigned here for every
        // later callback to use.
        mPresenter = AddAndEditAllergyPresenter(this, AddAndEditAllergyModel())
        return mPresenter
    }

    override fun initSelectType(types: List<String>) {
        typeArrayAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, types)
        mBinding.typeSpinner.adapter = typeArrayAdapter

        mBinding.typeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position indexes the types list given to initSelectType. A Spinner also
                    // reports its first item and later setSelection changes through this listener,
                    // so setSelectedAllergyType reaches the presenter here too.
                    mPresenter.onAllergyTypeSelected(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    override fun initSeverities(severities: List<String>) {
        severityArrayAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, severities)
        mBinding.severitySpinner.adapter = severityArrayAdapter

        mBinding.severitySpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    mPresenter.onAllergySeveritySelected(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    override fun initTextOnChangListener() {
        mBinding.medicationNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(charSequence: Editable?) {
                charSequence?.let {
                    // Clearing the field or typing past ten characters sends no search, so the
                    // earlier suggestions stay in the adapter.
                    if (it.toString().length in MINIMUM_MEDICATION_TEXT_SEARCH_LENGTH..MAXIMUM_MEDICATION_TEXT_SEARCH_LENGTH) {
                        mPresenter.searchMedications(it.toString())
                    }
                }
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    override fun initMedications() {
        arrayAutocompleteAdapter =
            AllergyAutocompleteAdapter(
                requireContext(),
                android.R.layout.select_dialog_item,
                ArrayList<String>()
            )
        // The dropdown may open after one character, but new results only arrive from searches of
        // two or more.
        mBinding.medicationNameEditText.threshold = 1
        mBinding.medicationNameEditText.setAdapter(arrayAutocompleteAdapter)
        // The adapter starts empty and is filled later by updateMedications.
        arrayAutocompleteAdapter.notifyDataSetChanged()

        // The chosen text is read from the field's current adapter by position, so it matches the
        // list shown when the user tapped.
        mBinding.medicationNameEditText.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                mPresenter.onMedicationSelected(mBinding.medicationNameEditText.adapter.getItem(position) as String)
            }
    }

    override fun initDateOnClickListener() {

        // Captured once when the listeners are wired and used as both the initial date and the
        // upper limit of each dialog.
        val currentDate = DateTimeUtil.currentDate()

        mBinding.startDateEditText.setOnClickListener {
            // The picked year, month and day parameters are ignored, and the presenter formats the
            // date from the picker view. DatePickerDialog months start at zero, so monthValue 3
            // (March) is passed as 2.
            val datePickerDialog = DatePickerDialog(
                requireContext(), mDialogThemeResourceId, DatePickerDialog.OnDateSetListener
                { view, _, _, _ ->
                    val date = mPresenter.getDate(view)
                    mBinding.startDateEditText.setText(date)
                    mPresenter.onStartDateSelected(date)
                },
                currentDate.year,
                currentDate.monthValue - 1,
                currentDate.dayOfMonth
            )

            // Dates after the captured current date cannot be picked.
            datePickerDialog.datePicker.maxDate =
                currentDate.toInstant().toEpochMilli()
            datePickerDialog.show()
        }

        // Same setup as the start date. Nothing here checks that the end date is not before the
        // start date.
        mBinding.endDateEditText.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                requireContext(), mDialogThemeResourceId, DatePickerDialog.OnDateSetListener
                { view, _, _, _ ->
                    val date = mPresenter.getDate(view)
                    mBinding.endDateEditText.setText(date)
                    mPresenter.onEndDateSelected(date)
                },
                currentDate.year,
                currentDate.monthValue - 1,
                currentDate.dayOfMonth
            )

            datePickerDialog.datePicker.maxDate =
                currentDate.toInstant().toEpochMilli()
            datePickerDialog.show()
        }
    }

    override fun updateMedications(medications: List<String>) {
        // New search results end the loading state before the list is replaced.
        showLoading(false)
        arrayAutocompleteAdapter.clear()

        // The old items are cleared before the new list is handed to the adapter, and
        // notifyDataSetChanged then refreshes the open dropdown.
        arrayAutocompleteAdapter.updateList(medications as ArrayList<String>)
        arrayAutocompleteAdapter.notifyDataSetChanged()
    }

    /**
     * GONE also removes the layout's space, so the form closes up around the hidden sections.
     */
    override fun showDescriptionLayout(show: Boolean) {
        mBinding.descriptionLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showAllergyNameLayout(show: Boolean) {
        mBinding.allergyNameLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showMedicationNameLayout(show: Boolean) {
        mBinding.medicationNameLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setupSaveAllergyClickListener() {
        with(mBinding) {
            saveAllergy.setOnClickListener {
                // The flag blocks repeat taps from sending a second save while one is in progress.
                // It is cleared when the presenter calls isAllergySaved (a refused form or a failed
                // save).
                if (!isAllergySaving) {
                    isAllergySaving = true
                    // Raw text is passed as it stands, so empty fields arrive as empty strings.
                    // Validation is left to the presenter.
                    mPresenter.onSaveAllergyClicked(
                        medicationNameEditText.text.toString(),
                        descriptionEditText.text.toString(),
                        allergyNameEditText.text.toString(),
                        reactionEditText.text.toString(),
                        infoSourceEditText.text.toString(),
                        commentEditText.text.toString()
                    )
                }

            }
        }
    }

    override fun navigateToAllergyList() {
        // Leaves the screen like a back press. If the fragment is detached, activity is null and
        // nothing happens.
        activity?.onBackPressed()
    }

    /**
     * Fills only the free-text fields and dates, while the type, severity and names are set by
     * their own setters. Null dates leave their fields unchanged, and other dates are converted
     * from the API format for display.
     */
    override fun setDefaultValues(allergy: Allergy) {
        with(mBinding) {
            reactionEditText.setText(allergy.reaction)
            infoSourceEditText.setText(allergy.informationSource)
            allergy.startDate?.let {
                startDateEditText.setText(mPresenter.convertAPIDateTime(it))
            }
            allergy.endDate?.let {
                endDateEditText.setText(mPresenter.convertAPIDateTime(it))
            }
            commentEditText.setText(allergy.comments)
        }
    }

    override fun setSelectedAllergyType(position: Int) {
        mBinding.typeSpinner.setSelection(position)
    }

    override fun setSelectedSeverity(position: Int) {
        mBinding.severitySpinner.setSelection(position)
    }

    override fun setMedicationName(name: String) {
        mBinding.medicationNameEditText.setText(name)
    }

    override fun setAllergyName(name: String) {
        mBinding.allergyNameEditText.setText(name)
    }

    override fun setTypeDescription(description: String) {
        mBinding.descriptionEditText.setText(description)
    }

    override fun isAllergySaved(isSaved: Boolean) {
        // Passing false allows the next save tap, and passing true keeps taps blocked.
        isAllergySaving = isSaved
    }
}
