/*
 * Collects one new medication entry for a patient and hands it to AddMedicationPresenter to save.
 * Typing in the name or physician field sends each change to the presenter, and the results come
 * back into RecyclerView lists; picking a medication fills in its drug ids and asks for its
 * classifications. Text fields are checked by AwesomeValidation on save, while classification,
 * administered-by and covered-by-hospice are tracked as string resource ids in mInvalidFields.
 * Each choice removes its id, and clearing the name or deselecting every administered-by option
 * adds it back. Save goes ahead only when both checks pass, and getAllMedicationInfo then reads
 * the chosen values and builds the request.
 */
package com.dalmefen.hospice.screen.patientmedicationlist.addmedications

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentAddMedicationsBinding
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.models.PhysicianName
import com.dalmefen.hospice.domain.requests.AddMedicationRequest
import com.dalmefen.hospice.model.patient.AddMedicationItem
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.formbuilder.NotesV3FormBuilderActivity
import com.dalmefen.hospice.screen.patientmedicationlist.AdministeredBy
import com.dalmefen.hospice.screen.patientmedicationlist.adapter.AddMedicationSearchAdapter
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.Utility
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar

class AddMedicationFragment : BaseFragment(), AddMedicationView {
    private lateinit var mBinding: FragmentAddMedicationsBinding
    private lateinit var mPresenter: AddMedicationPresenter
    private lateinit var mInputFieldsValidation: AwesomeValidation
    /**
     * Set once a medication is picked from the search list, so later edits to the name hide the
     * list instead of searching again; cleared when the name field becomes empty.
     */
    private var mIsMedicationSearched = false
    /**
     * Both calendars start at the fragment's creation time and are changed in place by the date
     * picker listeners, so they keep the last picked date.
     */
    private val mStartDate = Calendar.getInstance()
    private val mDiscontinuedDate = Calendar.getInstance()
    /**
     * Ordinals of the AdministeredBy options that were selected when the request was last built;
     * setValueForViewSelected keeps it free of duplicates.
     */
    private val mAdministeredBy = mutableListOf<Int>()
    /**
     * String resource ids of the non-text selections that still lack a value; save is blocked
     * while it is not empty.
     */
    private val mInvalidFields = mutableSetOf<Int>()
    private var mMedispanDrugId: Int? = null
    private lateinit var mLexiDrugId: String
    private lateinit var mInitialOrderId: String
    private lateinit var mCustomMedId: String
    private var mPhysicianId: String? = null
    private val mCoveredYesSelectedBackground by lazy {
        R.drawable.multi_click_purple_background_left
    }
    private val mCoveredYesUnselectedBackground by lazy {
        R.drawable.multi_click_grey_background_left
    }
    private val mCoveredNoSelectedBackground by lazy {
        R.drawable.multi_click_purple_background_right
    }
    private val mCoveredNoUnselectedBackground by lazy {
        R.drawable.multi_click_grey_background_right
    }
    /**
     * The three resource ids serve as keys in mInvalidFields and are matched again in the save
     * handler to pick which layout to highlight.
     */
    private val mSelectableValidationItems by lazy {
        listOf(R.string.classification, R.string.administered_by, R.string.covered_by_hospice)
    }

    override fun inflateHospiceLoaderLayout(): View? {
        return mBinding.hLoader.hospiceLoading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentAddMedicationsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.add_medication))
        setSubTitle(arguments?.getString("PatientName"))
        // The arguments bundle from getNewInstance is passed to the presenter, and its
        // "PatientName" entry is also shown as the subtitle.
        mPresenter.setBundle(arguments)
        mPresenter.onCreated()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The save handler reads mInputFieldsValidation, which is lateinit, so it must be set up
        // before the user can press save.
        mPresenter.addInputFieldValidations()
    }

    override fun initPresenter(): AddMedicationPresenter {
        // mPresenter is assigned only here, so every other method that uses it depends on this
        // having run first.
        mPresenter = AddMedicationPresenter(this, AddMedicationModel())
        return mPresenter
    }

    override fun addInputFieldValidations() {
        activity?.let {
            // TEXT_INPUT_LAYOUT style shows each error on the TextInputLayout whose id is
            // registered below; nothing is checked until validate() is called on save.
            mInputFieldsValidation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)
            // Each layout id is paired with a regex its text must match and a string shown when it
            // does not.
            mInputFieldsValidation.addValidation(it, R.id.medication_name_layout,
                "[a-zA-Z0-9%()-/^'\\d*\\.?\\d*\\\$/\\s]+", R.string.medication_empty)
            mInputFieldsValidation.addValidation(it, R.id.dosage_layout,
                "[a-zA-Z0-9]+", R.string.dosage_empty)
            mInputFieldsValidation.addValidation(it, R.id.route_layout,
                "[a-zA-Z\\s]+", R.string.route_empty)
            mInputFieldsValidation.addValidation(it, R.id.frequency_layout,
                "[a-zA-Z0-9\\s]+", R.string.frequency_empty)
            mInputFieldsValidation.addValidation(it, R.id.indication_layout,
                "[a-zA-Z\\s]+", R.string.indication_empty)
            mInputFieldsValidation.addValidation(it, R.id.physician_layout,
                "[a-zA-Z\\s]+", R.string.physician_empty)
            mInputFieldsValidation.addValidation(it, R.id.start_date_layout,
                "[\\d+/\\d+/\\d]+", R.string.start_date_empty)
        }
    }

    override fun initSelectableValidationFields() {
        // All three selections start invalid and are removed one at a time as the user makes each
        // choice.
        mInvalidFields.addAll(mSelectableValidationItems)
    }

    override fun onMedicationSearchListener() {
        mBinding.medicationName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Before a pick, every keystroke sends the whole current text to the presenter as
                // a search query.
                if (!mIsMedicationSearched) {
                    mPresenter.getMedications(s.toString())
                } else {
                    mBinding.medicationList.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the name undoes a pick: it empties the classification, turns searching
                // back on, and marks classification invalid again.
                if (s?.isEmpty() == true) {
                    mBinding.classification.setText("")
                    mIsMedicationSearched = false
                    mInvalidFields.add(R.string.classification)
                }
            }
        })
    }

    override fun onPhysicianSearchListener() {
        activity?.let {
            // ADJUST_PAN makes the window pan to keep the focused field visible above the keyboard
            // rather than resizing, which leaves room for the physician result list.
            it.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            mBinding.physician.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every change, including the setText made when a physician is picked, sends a
                    // new search to the presenter.
                    mPresenter.getPhysicians(s.toString())
                }

            })
        }
    }

    override fun onClassificationsClickListener() {
        activity?.let {
            // The dropdown is filled each time the field is touched, so it always shows what the
            // presenter currently holds for the picked medication.
            mBinding.classification.setOnTouchListener { view, event ->
                val medication = mBinding.medicationName.text.toString()
                if (medication.isNotEmpty()) {
                    view?.let { v ->
                        val spinner = v.context
                        val classifications = mPresenter.fetchClassifications()
                        val adapter = ArrayAdapter(spinner, android.R.layout.simple_list_item_1,
                            classifications)
                        val autoCompleteTextView = v as AutoCompleteTextView
                        autoCompleteTextView.setAdapter(adapter)
                        autoCompleteTextView.showDropDown()
                        // Picking an item restores the normal background and removes
                        // classification from the invalid set.
                        mBinding.classification.setOnItemClickListener { _, _, _, _ ->
                            v.setBackgroundResource(R.drawable.classifications_background)
                            removeValidationError(R.string.classification)
                        }
                    }
                } else {
                    // Without a medication name there is nothing to classify, so the field is made
                    // non-focusable and a toast is shown.
                    showNoClassificationsFound()
                }
                // Returning false leaves the touch unconsumed, so the field's own touch handling
                // still runs.
                false
            }
        }
    }

    override fun showSearchedMedicationList(medications: List<Medication>) {
        activity?.let {
            val searchAdapterModelList = mutableListOf<AddMedicationItem>()
            medications.forEach { medication ->
                val id = medication.mediSpanDrugDescriptorId?.toString()
                    ?: Utility.getStringValue(medication.lexiDrugId)
                searchAdapterModelList.add(AddMedicationItem(id, medication))
            }
            val searchedMedications = AddMedicationSearchAdapter(searchAdapterModelList) {
                // setText runs the text watcher at once, before the flag is set on the next line,
                // so the presenter still gets one search for the picked name.
                mBinding.medicationName.setText(searchAdapterModelList[it].medication.medicationName)
                mIsMedicationSearched = true
                // Moves the cursor to the end of the inserted name.
                mBinding.medicationName.setSelection(mBinding.medicationName.text!!.length)
                // The id chosen above, MediSpan first and Lexi otherwise, is what classifications
                // are requested for.
                mPresenter.getClassifications(searchAdapterModelList[it].id)
                getIds(searchAdapterModelList[it].medication)
                mBinding.medicationList.visibility = View.GONE
            }
            val layoutManager = LinearLayoutManager(it)
            mBinding.medicationList.layoutManager = layoutManager
            mBinding.medicationList.adapter = searchedMedications
            mBinding.medicationList.visibility = View.VISIBLE
        }
    }

    /**
     * Copies the picked medication's ids into the fields that getAllMedicationInfo puts into the
     * request; empty order and custom ids are replaced through Utility.getEmptyGuidIfEmpty.
     */
    private fun getIds(medication: Medication) {
        mLexiDrugId = Utility.getStringValue(medication.lexiDrugId)
        mMedispanDrugId = medication.mediSpanDrugDescriptorId
        mInitialOrderId = Utility.getEmptyGuidIfEmpty(Utility.getStringValue(medication.initialOrderId))
        mCustomMedId = Utility.getEmptyGuidIfEmpty(Utility.getStringValue(medication.customMedicationId))
    }

    override fun showPhysicianList(physicians: List<PhysicianName>) {
        activity?.let {
            val searchAdapterModelList = mutableListOf<AddMedicationItem>()
            physicians.forEach { physician ->
                searchAdapterModelList.add(AddMedicationItem(physician.id, physician.name))
            }
            val searchedPhysicians = AddMedicationSearchAdapter(searchAdapterModelList) {
                mBinding.physician.setText(
                    searchAdapterModelList[it].name
                )
                mBinding.physicianList.visibility = View.GONE
                // The id of the picked physician is kept here, and the name is written into the
                // field.
                mPhysicianId = searchAdapterModelList[it].id
            }
            val layoutManager = LinearLayoutManager(it)
            mBinding.physicianList.layoutManager = layoutManager
            mBinding.physicianList.adapter = searchedPhysicians
            mBinding.physicianList.visibility = View.VISIBLE
        }
    }

    override fun onStartDateClickListener() {
        mBinding.startDate.setOnClickListener {
            onStartDateClick()
        }
    }

    private fun onStartDateClick() {
        val dateListener = getDateListener(mBinding.startDate, mStartDate)
        // The picker always opens on today's date, not on a date picked before.
        val datePickerDialog = DatePickerDialog(
            requireActivity(), R.style.DialogTheme, dateListener,
            Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH),
            Calendar.getInstance().get(Calendar.DATE)
        )
        val discontinuedDate = mBinding.discontinuedDate.text.toString()
        // A start date may not fall after the discontinued date, but that limit applies only once
        // a discontinued date has been picked.
        if (discontinuedDate.isNotEmpty()) {
            datePickerDialog.datePicker.maxDate = mDiscontinuedDate.timeInMillis
        }
        datePickerDialog.show()
    }

    override fun onDiscontinuedDateClickListener() {
        mBinding.discontinuedDate.setOnClickListener {
            onDiscontinuedDateClick()
        }
    }

    private fun onDiscontinuedDateClick() {
        val dateListener = getDateListener(mBinding.discontinuedDate, mDiscontinuedDate)
        val datePickerDialog = DatePickerDialog(
            requireActivity(), R.style.DialogTheme,
            dateListener, Calendar.getInstance().get(Calendar.YEAR),
            Calendar.getInstance().get(Calendar.MONTH),
            Calendar.getInstance().get(Calendar.DATE)
        )
        // No discontinued date can be earlier than mStartDate; if no start date was picked yet,
        // that is the fragment's creation time.
        datePickerDialog.datePicker.minDate = mStartDate.timeInMillis
        datePickerDialog.show()
    }

    private fun getDateListener(v: View, date: Calendar): OnDateSetListener {
        // The listener writes into the Calendar it was given, so the same mStartDate or
        // mDiscontinuedDate instance is updated and later read by the other picker and by the
        // request.
        return OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            date.set(Calendar.YEAR, year)
            date.set(Calendar.MONTH, monthOfYear)
            date.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            (v as TextInputEditText).setText(DateTimeUtil.toString(date))
        }
    }

    override fun onHospiceCoveredListener() {
        mBinding.coveredYes.setOnClickListener {
            setCoveredBackground(true)
        }
        mBinding.coveredNo.setOnClickListener {
            setCoveredBackground(false)
        }
    }

    /**
     * The two buttons act as one choice: selecting Yes clears No and the reverse. isSelected on
     * coveredYes is what the request reads as isCovered.
     */
    private fun setCoveredBackground(isCovered: Boolean) {
        mBinding.coveredYes.setBackgroundResource(
            if (isCovered) mCoveredYesSelectedBackground else mCoveredYesUnselectedBackground
        )
        mBinding.coveredNo.setBackgroundResource(
            if (isCovered) mCoveredNoUnselectedBackground else mCoveredNoSelectedBackground
        )
        mBinding.coveredYes.setTextColor(if (isCovered) Color.WHITE else Color.GRAY)
        mBinding.coveredNo.setTextColor(if (isCovered) Color.GRAY else Color.WHITE)
        mBinding.coveredYes.isSelected = isCovered
        mBinding.coveredNo.isSelected = !isCovered
        // Clearing the background removes the red highlight that the save handler may have set.
        mBinding.hospiceCoveredLayout.background = null
        // Either answer satisfies the covered-by-hospice check.
        removeValidationError(R.string.covered_by_hospice)
    }

    override fun onFacilityClickListener() {
        onAdministeredItemClick(mBinding.facility)
    }

    override fun onCaregiverClickListener() {
        onAdministeredItemClick(mBinding.caregiver)
    }

    override fun onPatientClickListener() {
        onAdministeredItemClick(mBinding.patient)
    }

    override fun onHospiceButtonClickListener() {
        onAdministeredItemClick(mBinding.hospice)
    }

    /**
     * All four administered-by buttons share this handler, which clears the error first and then
     * toggles. If the toggle leaves nothing selected, handleAdministeredByValidation adds the
     * error back.
     */
    private fun onAdministeredItemClick(textView: TextView?) {
        textView?.apply {
            setOnClickListener {
                mBinding.administeredLayout.background = null
                removeValidationError(R.string.administered_by)
                onMultiSelectViewClick(textView)
            }
        }
    }

    private fun onMultiSelectViewClick(view: TextView) {
        // A view with no background is treated as not yet styled, so the first click always
        // selects it.
        if (view.background == null) {
            view.isSelected = true
            view.setTextColor(Color.WHITE)
        } else if (view.isSelected) {
            view.isSelected = false
            view.setTextColor(Color.GRAY)
        } else {
            view.isSelected = true
            view.setTextColor(Color.WHITE)
        }
        handleAdministeredByValidation()
        setTextBackground(view, view.isSelected)
    }

    /**
     * Only adds the error; taking it away is done by removeValidationError on each click, before
     * the toggle.
     */
    private fun handleAdministeredByValidation() {
        if (!mBinding.facility.isSelected && !mBinding.caregiver.isSelected
            && !mBinding.patient.isSelected && !mBinding.hospice.isSelected
        ) {
            mInvalidFields.add(R.string.administered_by)
        }
    }

    /**
     * Facility gets the left-rounded drawable, caregiver and patient the center one, and hospice
     * the right one, so the four read as one segmented control.
     */
    private fun setTextBackground(view: TextView, isSelected: Boolean) {
        when (view) {
            mBinding.facility -> {
                if (isSelected) {
                    mBinding.facility.setBackgroundResource(R.drawable.multi_click_purple_background_left)
                } else {
                    mBinding.facility.setBackgroundResource(R.drawable.multi_click_grey_background_left)
                }
            }
            mBinding.caregiver -> {
                if (isSelected) {
                    mBinding.caregiver.setBackgroundResource(R.drawable.multi_click_purple_background_center)
                } else {
                    mBinding.caregiver.setBackgroundResource(R.drawable.multi_click_grey_background_center)
                }
            }
            mBinding.patient -> {
                if (isSelected) {
                    mBinding.patient.setBackgroundResource(R.drawable.multi_click_purple_background_center)
                } else {
                    mBinding.patient.setBackgroundResource(R.drawable.multi_click_grey_background_center)
                }
            }
            mBinding.hospice -> {
                if (isSelected) {
                    mBinding.hospice.setBackgroundResource(R.drawable.multi_click_purple_background_right)
                } else {
                    mBinding.hospice.setBackgroundResource(R.drawable.multi_click_grey_background_right)
                }
            }
        }
    }

    override fun onSaveMedicationClickListener() {
        mBinding.saveMedication.setOnClickListener {
            // Each missing selection is highlighted and a toast is shown, but validation of the
            // text fields still runs below, so all errors appear after one press.
            if (mInvalidFields.isNotEmpty()) {
                mInvalidFields.forEach { invalidField ->
                    when (invalidField) {
                        R.string.classification -> {
                            mBinding.classification
                                .setBackgroundResource(R.drawable.validation_background)
                        }
                        R.string.administered_by -> {
                            mBinding.administeredLayout
                                .setBackgroundResource(R.drawable.validation_background)
                        }
                        R.string.covered_by_hospice -> {
                            mBinding.hospiceCoveredLayout
                                .setBackgroundResource(R.drawable.validation_background)
                        }
                    }
                }
                showToast(R.string.validation_errors)
            }
            // Both checks must pass; when either fails, a second, generic toast is also shown.
            if (mInputFieldsValidation.validate() && mInvalidFields.isEmpty()) {
                val addMedicationRequest = getAllMedicationInfo()
                mPresenter.saveMedication(addMedicationRequest)
            } else {
                showToast(R.string.default_error_msg)
            }
        }
    }

    private fun getAllMedicationInfo(): AddMedicationRequest {
        val medicationName = mBinding.medicationName.text.toString()
        val classification = mBinding.classification.text.toString()
        val dosage = mBinding.dosage.text.toString()
        val route = mBinding.route.text.toString()
        val frequency = mBinding.frequency.text.toString()
        val indication = mBinding.indication.text.toString()
        // Uses the calendar rather than the field text; the field's own regex check keeps save
        // from going ahead while the start date field is empty.
        val startDate = DateTimeUtil.toSignatureFormatString(mStartDate)
        // Empty unless a date was picked: until then mDiscontinuedDate holds the fragment's
        // creation time.
        val discontinuedDate = if (mBinding.discontinuedDate.text.isNullOrEmpty()) ""
            else DateTimeUtil.toSignatureFormatString(mDiscontinuedDate)
        val isHospiceCovered = mBinding.coveredYes.isSelected
        // Brings mAdministeredBy in line with what is selected right now before it is copied into
        // the request.
        setAdministeredByValues()
        return AddMedicationRequest(
            administeredBy = mAdministeredBy.toMutableList(),
            initialOrderId = mInitialOrderId,
            classification = classification,
            customMedicationId = mCustomMedId,
            discontinueDate = discontinuedDate,
            dosage = dosage,
            frequency = frequency,
            indication = indication,
            isCovered = isHospiceCovered,
            lexiDrugId = mLexiDrugId,
            medicationName = medicationName,
            patientId = mPresenter.getPatientId(),
            route = route,
            startDate = startDate,
            mediSpanDrugDescriptorId = mMedispanDrugId
        )
    }

    private fun setAdministeredByValues() {
        // The order of calls sets the order of values added on first build: with facility and
        // hospice selected the list is FACILITY's ordinal, then HOSPICE's.
        setValueForViewSelected(mBinding.facility, AdministeredBy.FACILITY.ordinal)
        setValueForViewSelected(mBinding.caregiver, AdministeredBy.CAREGIVER.ordinal)
        setValueForViewSelected(mBinding.patient, AdministeredBy.PATIENT.ordinal)
        setValueForViewSelected(mBinding.hospice, AdministeredBy.HOSPICE.ordinal)
    }

    private fun setValueForViewSelected(view: View, value: Int) {
        // Adds a selected option only once and removes a deselected one, so values from an earlier
        // save do not stay behind.
        if ((view as TextView).isSelected) {
            if (!mAdministeredBy.contains(value)) mAdministeredBy.add(value)
        } else if (mAdministeredBy.contains(value)) {
            mAdministeredBy.remove(value)
        }
    }

    private fun removeValidationError(validation: Int) {
        if (mInvalidFields.contains(validation)) {
            mInvalidFields.remove(validation)
        }
    }

    override fun showNoPhysiciansFound() {
        // No physician matched the current text.
        Toast.makeText(activity, getString(R.string.no_physicians),
            Toast.LENGTH_SHORT).show()
    }

    override fun showNoMedicationsFound() {
        // No search results, so the list is hidden and no message is shown.
        mBinding.medicationList.visibility = View.GONE
    }

    override fun showNoClassificationsFound() {
        activity?.let {
            mBinding.classification.isFocusable = false
            Toast.makeText(
                it, getString(R.string.no_classifications),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun finishAddingMedication() {
        activity?.let {
            // What ends the screen depends on the host activity; with any other host nothing
            // happens.
            when (it) {
                is DashboardActivity -> {
                    it.removeChildFragment("PatientAddMedicationFragment")
                }
                is NotesV3FormBuilderActivity -> {
                    it.manageBackStack()
                }
            }
        }
    }

    override fun getSpannedStringWithAsterisk() {
        // Marks each required field's hint or label with a red asterisk.
        mBinding.medicationName.hint = getSpannedString(getString(R.string.medication_name))
        mBinding.physician.hint = getSpannedString(getString(R.string.physician))
        mBinding.dosage.hint = getSpannedString(getString(R.string.dosage))
        mBinding.route.hint = getSpannedString(getString(R.string.route))
        mBinding.frequency.hint = getSpannedString(getString(R.string.frequency))
        mBinding.indication.hint = getSpannedString(getString(R.string.indication))
        mBinding.startDate.hint = getSpannedString(getString(R.string.start_date))
        mBinding.classificationText.text = getSpannedString(getString(R.string.classification))
        mBinding.administeredBy.text = getSpannedString(getString(R.string.administered_by))
        mBinding.coveredByHospice.text = getSpannedString(getString(R.string.covered_by_hospice))
    }

    // Appends a red asterisk marking the field as required
    private fun getSpannedString(text: String): SpannedString {
        // For "Dosage" (length 6) the builder becomes "Dosage *", and the span covers positions 6
        // to 8, so only the space and asterisk turn red.
        val builder = SpannableStringBuilder()
        builder.append(text)
        val color = ForegroundColorSpan(Color.RED)
        val length = builder.length
        builder.append(" *")
        builder.setSpan(color, length, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Wraps the result in an immutable SpannedString so the text and its span are fixed.
        return SpannedString(builder)
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments, which onViewCreated reads for the subtitle
         * and passes to the presenter.
         */
        fun getNewInstance(bundle: Bundle?): AddMedicationFragment {
            val addMedicationFragment = AddMedicationFragment()
            addMedicationFragment.arguments = bundle
            return addMedicationFragment
        }
    }
}
