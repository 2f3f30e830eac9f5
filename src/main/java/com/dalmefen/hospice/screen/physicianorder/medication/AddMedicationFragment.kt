/*
 * Drives the form for adding, editing or restarting a patient's medication order, and acts as the
 * view for AddMedicationPresenter. The presenter sends search results (medications,
 * classifications, frequencies, templates) back through the view callbacks, and it holds the
 * chosen days and times that the two FrequencyInputAdapter lists display. Text watchers, focus
 * handlers, radio listeners and checkbox listeners call validateInputs or validInputForUpdate.
 * Those set the single Boolean in enableSaveButtonLiveData, which drives both save buttons. The
 * mode comes from companion flags that getNewInstance sets, so they must be set before
 * initPresenter and onViewCreated read them. Saving builds an AddMedicationRequest or an
 * UpdateMedicationRequest for the presenter. For an order-set medication it instead changes the
 * medication in place and returns it as a fragment result.
 */
package com.dalmefen.hospice.screen.physicianorder.medication

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentAddMedicationBinding
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.models.Template
import com.dalmefen.hospice.domain.requests.AddMedicationRequest
import com.dalmefen.hospice.domain.requests.MedicationFrequency
import com.dalmefen.hospice.domain.requests.UpdateMedicationRequest
import com.dalmefen.hospice.screen.patientmedicationlist.MedicationDays
import com.dalmefen.hospice.screen.patientmedicationlist.TimeParser
import com.dalmefen.hospice.screen.physicianorder.frequency.FrequencyInputAdapter
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.Utility
import com.dalmefen.hospice.util.extensions.isEmptyNullable
import com.dalmefen.hospice.util.extensions.selectDate
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import java.text.ParseException

/**
 * Implements AddMedicationView, so every override below is a callback from the presenter. Private
 * helpers wire listeners that feed back into the presenter and into the two validation routines.
 */
class AddMedicationFragment : BaseFragment(), AddMedicationView {

    /**
     * Backing field for the view binding. It is non-null only between onCreateView and
     * onDestroyView, and the binding getter throws if it is read outside that window.
     */
    private var _binding: FragmentAddMedicationBinding? = null

    /**
     * Created in initPresenter. Every view callback and listener below reaches it, so it must
     * exist before onViewCreated runs.
     */
    internal lateinit var presenter: AddMedicationPresenter

    /**
     * Lists of the chosen times and days. Both are assigned inside setClickListeners.
     * handleErrorTimeField, validateInputs, updateMedication and clearForm read or change them, so
     * those paths need setClickListeners to have run first.
     */
    internal lateinit var timesAdapter: FrequencyInputAdapter
    internal lateinit var daysAdapter: FrequencyInputAdapter

    /**
     * True only after a pick from the medication dropdown. Any later edit of the name text sets it
     * back to false, so a name that was typed but never picked keeps save disabled.
     */
    private var hasSelectedMedication: Boolean = false
    /**
     * Same rule for frequency. setFrequencies sets it on a dropdown pick, each text change clears
     * it along with selectedFrequency, and saveMedication sets it true in restart mode.
     */
    private var hasSelectedFrequency: Boolean = false
    /**
     * The chosen frequency. isTimeCanBeAdded uses it to cap how many times may be added, and
     * addMedication reads its id and isPrn. Null means no cap, an empty frequency id and PRN
     * false.
     */
    private var selectedFrequency: MedicationFrequency? = null
    private var selectedMedication: Medication? = null
    /**
     * Date passed in through setUpdateDate. Only the header text built for a null medication uses
     * it.
     */
    private var taskDate: String? = null

    /**
     * Only the radio listener installed in setRadioHighRisk changes this value. Both update paths
     * send it.
     */
    private var isHighRisk: Boolean = false
    /**
     * Both maps are rebuilt on every lookup by getAdministeredByString and getAdministeredByInt.
     * They only hold the last map built.
     */
    private var administeredByMap: HashMap<Int, String>? = null
    private var administeredByIntMap: HashMap<String, Int>? = null

    /**
     * Classification sent with a new medication. It is empty until one is chosen. While a required
     * choice is pending it holds the placeholder select-classification text, which validateInputs
     * treats as missing.
     */
    private var selectedClassification: String = ""
    /**
     * Set only when the picked medication has a non-empty customMedicationId. Every new pick and
     * clearForm reset it to null.
     */
    private var customMedicationId: String? = null

    /**
     * Names from the latest medication search. setMedications clears and refills this list and
     * binds it to the name dropdown.
     */
    private val medicationOptions = ArrayList<String>()
    private val templateStrings = ArrayList<String>()
    /**
     * Nullable in type, but the code only ever sets it to true or false. validateInputs compares
     * it with == true.
     */
    private var isClassificationRequired: Boolean? = false

    /**
     * Single source for the enabled state of both save buttons. It starts false, so nothing can be
     * saved until a validation run passes.
     */
    private val enableSaveButtonLiveData = MutableLiveData<Boolean>().apply { value = false }

    /**
     * The four administered-by boxes in a fixed order. Assigned in onViewCreated and read when
     * counting, saving and restoring selections.
     */
    private lateinit var checkBoxes: List<CheckBox>

    internal val binding get() = _binding!!

    /**
     * Title chosen from the companion flags: edit wins over restart when both are set, and add is
     * the fallback. The default time options come from a string array resource.
     */
    override fun initPresenter(): AddMedicationPresenter {
        presenter = AddMedicationPresenter(this, AddMedicationModel())
        presenter.setTitle(when {
            shouldEditMedication -> getString(R.string.edit_medication)
            shouldRestartMedication -> getString(R.string.restart_medication)
            else -> getString(R.string.add_medication)
        })

        presenter.setDefaultTimes(resources.getStringArray(R.array.time_selections))

        return presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base call runs first, then the binding is inflated without attaching, and its root
        // is returned for the fragment to attach.
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentAddMedicationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments go to the presenter before onCreated, so they are already in place when it
        // starts.
        presenter.setBundle(arguments)
        presenter.onCreated()

        checkBoxes = listOf(
            binding.checkboxFacility,
            binding.checkboxCaregiver,
            binding.checkboxHospice,
            binding.checkboxPatient
        )

        // Restart mode keeps plain labels. Add and edit modes mark the required labels with a red
        // asterisk through getSpannedString.
        if (shouldRestartMedication.not()) {
            getSpannedStringWithAsterisk()
        }

        // The presenter decides whether this is an order-set edit. In that case fields that the
        // order-set path of updateMedication never writes are hidden.
        if (presenter.editingOrderSetMedication()) {
            hideFieldsWhileEditingOrderSetMeds()
        }

        // Edit mode only watches indication and reason. Add and restart modes attach focus and
        // text checks to every required field.
        handleRemainingCharactersForRationale()
        if (shouldEditMedication) {
            checkInputErrorFromEditMedication()
        } else {
            checkInputError()
        }

        // Enable and disable save button
        enableSaveButtonLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.btnSaveAndAdd.isEnabled = true
                binding.btnSave.isEnabled = true
            } else {
                binding.btnSaveAndAdd.isEnabled = false
                binding.btnSave.isEnabled = false
            }
        }
    }

    /**
     * Hides physician, bowel regimen, start date and discontinue date. The order-set branch of
     * updateMedication sets none of these values.
     */
    private fun hideFieldsWhileEditingOrderSetMeds() {
        with(binding) {
            tvPhysician.visibility = View.GONE
            layoutPhysician.visibility = View.GONE
            checkboxBowelRegimen.visibility = View.GONE

            tvStartDate.visibility = View.GONE
            layoutStartDate.visibility = View.GONE
            tvEndDate.visibility = View.GONE
            layoutDiscontinuedDate.visibility = View.GONE
        }
    }

    /**
     * Returns how many administered-by boxes are ticked.
     */
    private fun countCheckedAdministeredByBoxes(): Int {
        // Counts ticked boxes across checkBoxes. A result of zero means the administered-by
        // requirement is not met.
        var checked = 0
        checkBoxes.forEach {
            if (it.isChecked) {
                checked++
            }
        }
        return checked
    }

    /**
     * Runs on any administered-by tick change. It first revalidates with the rule set for the
     * current mode, then shows the required label only when no box is ticked.
     */
    private fun checkVisibilityOfCheckbox() {

        if (shouldEditMedication.not()) {
            validateInputs()
        } else {
            validInputForUpdate()
        }

        if (countCheckedAdministeredByBoxes() == 0) {
            binding.tvAdministratorByRequire.visibility = View.VISIBLE
        } else {
            binding.tvAdministratorByRequire.visibility = View.GONE
        }
    }

    /**
     * Installed by both input-check setups, so changes to the boxes and to the covered-by radio
     * group always revalidate.
     */
    private fun setCheckboxListener() {
        binding.checkboxFacility.setOnCheckedChangeListener { _, _ ->
            checkVisibilityOfCheckbox()
        }

        binding.checkboxCaregiver.setOnCheckedChangeListener { _, _ ->
            checkVisibilityOfCheckbox()
        }

        binding.checkboxPatient.setOnCheckedChangeListener { _, _ ->
            checkVisibilityOfCheckbox()
        }

        binding.checkboxHospice.setOnCheckedChangeListener { _, _ ->
            checkVisibilityOfCheckbox()
        }

        // Covered by Option
        binding.rgCoveredBy.setOnCheckedChangeListener { group, checkedId ->
            if (group.findViewById<RadioButton>(checkedId)!!.isChecked) {
                // Switching to Other can disable save, because both rule sets then need reason
                // text. Switching back to Hospice drops that requirement.
                if (shouldEditMedication.not()) {
                    validateInputs()
                } else {
                    validInputForUpdate()
                }
            }
        }
    }

    /**
     * Watcher that revalidates the whole form on every keystroke, then styles its own field. An
     * empty field gets errorMsg and a red outline; any text clears the error and restores the
     * white outline.
     */
    inner class MyTextWatcher(
        private val inputLayout: TextInputLayout,
        private val editText: View,
        private val errorMsg: String
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

            // The mode picks the rule set: edit mode uses validInputForUpdate, add and restart use
            // validateInputs.
            if (shouldEditMedication) {
                validInputForUpdate()
            } else {
                validateInputs()
            }

            if (s.isNullOrEmpty()) {
                inputLayout.error = errorMsg
                editText.background = ResourcesCompat.getDrawable(
                    context!!.resources,
                    R.drawable.background_outlined_edit_text_red,
                    null
                )
            } else {
                inputLayout.error = null
                editText.background = ResourcesCompat.getDrawable(
                    context!!.resources,
                    R.drawable.background_outlined_edit_text_white,
                    null
                )
            }

        }

        /**
         * Unused, because validation and styling already happen in onTextChanged.
         */
        override fun afterTextChanged(p0: Editable?) {}

    }

    /**
     * Edit Medication (update)
     * Indication EditText and Reason EditText
     */
    private fun checkInputErrorFromEditMedication() {
        // In edit mode only indication and reason are editable, so only they get watchers, and no
        // focus handlers are installed.
        binding.editIndication.addTextChangedListener(
            MyTextWatcher(
                binding.layoutIndication,
                binding.editIndication,
                getString(R.string.indication_required)
            )
        )

        binding.editReason.addTextChangedListener(
            MyTextWatcher(
                binding.layoutReason,
                binding.editReason,
                getString(R.string.reason_require)
            )
        )

        setCheckboxListener()
    }

    /**
     * Checking error in input on focusChange and notify by inputLayout.setError
     */
    private fun checkInputError() {
        // Focus handlers flag a required field once focus leaves it empty, and the watchers
        // further down re-flag it on each change. Indication, dosage, route, frequency and reason
        // get both; name and start date only get the focus check.
        binding.editMedicationName.setOnFocusChangeListener(
            FocusChangeHandler(
                binding.layoutMedicationName,
                binding.editMedicationName,
                getString(R.string.medication_name_require)
            )
        )

        binding.editStartDate.setOnFocusChangeListener(
            FocusChangeHandler(
                binding.layoutStartDate,
                binding.editStartDate,
                getString(R.string.start_date_required)
            )
        )

        binding.editIndication.setOnFocusChangeListener(
            FocusChangeHandler(
                binding.layoutIndication,
                binding.editIndication,
                getString(R.string.indication_required)
            )
        )

        binding.editDosage.setOnFocusChangeListener(
            FocusChangeHandler(
                binding.layoutDosage,
                binding.editDosage,
                getString(R.string.dosage_require)
            )
        )

        binding.editRoute.setOnFocusChangeListener(
            FocusChangeHandler(
                binding.layoutRoute,
                binding.editRoute,
                getString(R.string.route_require)
            )
        )

        binding.editFrequency.setOnFocusChangeListener(
            FocusChangeHandler(
                binding.layoutFrequency,
                binding.editFrequency,
                getString(R.string.frequency_require)
            )
        )

        binding.editReason.setOnFocusChangeListener(
            FocusChangeHandler(
                binding.layoutReason,
                binding.editReason,
                getString(R.string.reason_require)
            )
        )

        binding.editIndication.addTextChangedListener(
            MyTextWatcher(
                binding.layoutIndication,
                binding.editIndication,
                getString(R.string.indication_required)
            )
        )


        binding.editDosage.addTextChangedListener(
            MyTextWatcher(
                binding.layoutDosage,
                binding.editDosage,
                getString(R.string.dosage_require)
            )
        )

        binding.editRoute.addTextChangedListener(
            MyTextWatcher(
                binding.layoutRoute,
                binding.editRoute,
                getString(R.string.route_require)
            )
        )

        binding.editReason.addTextChangedListener(
            MyTextWatcher(
                binding.layoutReason,
                binding.editReason,
                getString(R.string.reason_require)
            )
        )


        binding.editFrequency.addTextChangedListener(
            MyTextWatcher(
                binding.layoutFrequency,
                binding.editFrequency,
                getString(R.string.frequency_require)
            )
        )

        setCheckboxListener()
    }

    /**
     * Focus listener used in add and restart modes. It always calls validateInputs. The error and
     * red outline appear only when focus leaves an empty field; gaining focus, or leaving with
     * text, clears them.
     */
    inner class FocusChangeHandler(
        private var inputLayout: TextInputLayout,
        private var editText: EditText,
        var errorMsg: String
    ) : View.OnFocusChangeListener {
        override fun onFocusChange(p0: View?, hasFocus: Boolean) {
            validateInputs()
            if (hasFocus.not() && (editText.text.isNullOrEmpty())) {
                inputLayout.error = errorMsg

                editText.background = ResourcesCompat.getDrawable(
                    context!!.resources,
                    R.drawable.background_outlined_edit_text_red,
                    null
                )
            } else {
                inputLayout.error = null

                editText.background = ResourcesCompat.getDrawable(
                    context!!.resources,
                    R.drawable.background_outlined_edit_text_white,
                    null
                )
            }
        }

    }

    /**
     * Starts the counter at 2000 and recomputes it after each edit of the reason. For example, 150
     * typed characters show 1850, and clearing the text shows 2000 again.
     */
    private fun handleRemainingCharactersForRationale() {
        with(binding) {
            tvRemainingCharacters.text =
                getString(R.string.validation_remaining_characters, 2000)
            // Count down the characters left for the reason text
            editReason.addTextChangedListener(afterTextChanged = { text ->
                tvRemainingCharacters.text =
                    getString(R.string.validation_remaining_characters, 2000 - (text?.length ?: 0))
            })
        }
    }

    /**
     * Uses null-safe access, so the base class gets null once the binding has been released.
     */
    override fun inflateHospiceLoaderLayout(): View? = _binding?.progressBar?.hospiceLoading

    /**
     * Must run before a null setMedicationDetails call for the header to include the date.
     */
    override fun setUpdateDate(date: String) {
        this.taskDate = date
    }

    /**
     * A non-null medication fills the form for edit, restart or order-set edit. A null medication
     * only writes the physician name and a header line with the task date.
     */
    override fun setMedicationDetails(medication: Medication?) {
        medication?.let { medicationDetails ->
            val lockedFields = if (presenter.editingOrderSetMedication()) {
                listOf(binding.editMedicationName, binding.classification)
            } else {
                listOf(
                    binding.editMedicationName,
                    binding.editStartDate,
                    binding.editDiscontinuedDate,
                    binding.classification,
                    binding.editDosage,
                    binding.editFrequency,
                    binding.editRoute,
                    binding.editInstructions,
                )
            }
            lockedFields.forEach { it.isEnabled = false }
            // Restart unlocks both date fields. Their stored values are not copied below in that
            // mode, so new dates must be entered.
            if (shouldRestartMedication) {
                with(binding) {
                    editStartDate.isEnabled = true
                    editDiscontinuedDate.isEnabled = true
                }
            }

            // Rebuilt so isTimeCanBeAdded keeps a per-day cap while editing. Missing frequency
            // text becomes "None" and a missing maximum becomes 0. The value stays null when the
            // medication has no id.
            selectedFrequency =
                medicationDetails.id?.let {
                    MedicationFrequency(
                        it,
                        medicationDetails.frequency ?: "None",
                        medicationDetails.hasUnlimitedTimesPerDay,
                        medicationDetails.maxTimesPerDay ?: 0,
                        medicationDetails.isPrn
                    )
                }

            binding.apply {
                // The pharmacy group stays visible only in restart mode. Save-and-add is hidden in
                // every mode that has a medication.
                if (shouldRestartMedication.not())
                    grpPharmacy.visibility = View.GONE

                btnSaveAndAdd.visibility = View.GONE

                editMedicationName.setText(medicationDetails.medicationName)
                editDosage.setText(medicationDetails.dosage)
                editRoute.setText(medicationDetails.route)
                editFrequency.setText(medicationDetails.frequency)
                editIndication.setText(medicationDetails.indication)
                if (shouldRestartMedication.not()) {
                    editStartDate.setText(medicationDetails.startDate?.let { DateTimeUtil.formatLongDate(it) })
                    editDiscontinuedDate.setText(DateTimeUtil.formatLongDate(medicationDetails.discontinueDate))
                }
                editPhysician.setText(medicationDetails.addedByPhysician)
                editInstructions.setText(medicationDetails.instructions)

                checkboxBowelRegimen.isChecked = medicationDetails.isBowelRegimenInPlace

                // If the medication is covered, Hospice is checked. If it is not covered, Other is
                // checked only when there is a non-blank reason, which also shows the reason group
                // and payer. Not covered with a blank reason leaves the group untouched.
                if (medicationDetails.isCovered) {
                    rgCoveredBy.check(checkboxCoveredByHospice.id)
                } else {
                    if (medicationDetails.notCoveredReason.isNullOrBlank().not()) {
                        rgCoveredBy.check(checkboxCoveredByOther.id)
                        groupReason.visibility = View.VISIBLE
                        editReason.setText(medicationDetails.notCoveredReason)
                        payer.setText(medicationDetails.nonHospiceProvider)
                    }
                }

                // Checking a radio button updates isHighRisk only if the setRadioHighRisk listener
                // is already installed.
                if (medicationDetails.isHighRisk) {
                    rgHighRiskMedication.check(R.id.rbYes)
                } else {
                    rgHighRiskMedication.check(R.id.rbNo)
                }

                binding.textViewUpdate.visibility = View.GONE

                // The spinner is first locked with the no-classifications item, then shows the
                // stored classification as its only item when one exists.
                setClassificationAsNotRequired()

                medicationDetails.classification?.let {
                    if (it.isNotEmpty()) {
                        setClassificationAdapter(it)
                        selectedClassification = it
                    }
                }
            }

            // Checked Administered by checkboxes
            val administeredByList = medicationDetails.administeredBy!!
            // Each stored code is turned into its label and ticks the box with the same text; for
            // example, code 2 ticks the caregiver box. A null administeredBy list throws at the !!
            // above.
            administeredByList.forEach { administeredBy ->
                checkBoxes.forEach {
                    if (it.text.toString() == getAdministeredByString(administeredBy)) {
                        it.isChecked = true
                    }
                }
            }

        } ?: run {
            // The header is built from the update-on text, the physician name, the order-schedule
            // text and the task date. DateTimeUtil converts the date; if that throws a
            // ParseException, the raw taskDate is appended instead.
            binding.editPhysician.setText(presenter.physicianName)

            val stringBuilder = StringBuilder()
            stringBuilder.append(getString(R.string.update_on))
            stringBuilder.append(" ")
            stringBuilder.append(presenter.physicianName)
            stringBuilder.append(" ")
            stringBuilder.append(getString(R.string.order_schedule_on))
            stringBuilder.append(" ")

            try {
                stringBuilder.append(taskDate?.let { DateTimeUtil.convertDateApitoMM_DD_YYYY(it) })
            } catch (exception: ParseException) {
                stringBuilder.append(taskDate)
            }

            binding.textViewUpdate.text = stringBuilder.toString()
        }
    }

    /**
     * Replaces the spinner data with a single-item list. That item is the given classification, or
     * the no-classifications string when null is passed.
     */
    private fun setClassificationAdapter(classifications: String?) {
        binding.classification.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            arrayOf(classifications ?: getString(R.string.no_classifications))
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }

    /**
     * Only installs the click handlers; nothing is saved until a button is pressed. Save calls
     * update in edit mode and add otherwise. In restart mode both selection flags are set to true
     * before adding.
     */
    override fun saveMedication(medication: Medication?) {
        binding.btnSave.setOnClickListener {
            if (shouldEditMedication) {
                updateMedication(medication)
            } else {
                if (shouldRestartMedication) {
                    hasSelectedMedication = true
                    hasSelectedFrequency = true
                }
                addMedication()
            }
        }

        binding.btnSaveAndAdd.setOnClickListener {
            // The companion flag is set before adding, and clearForm resets it. It therefore stays
            // true only while a save-and-add is in progress.
            isAddingAnotherMedication = true
            addMedication()
        }
    }

    override fun popBackStack() {
        // parentFragmentManager throws once the fragment is detached, so the pop only happens
        // while the fragment is added.
        if (isAdded) {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Each search result replaces the dropdown data and reinstalls the pick handler. This restores
     * the handler that the short-text branch of the name watcher removes.
     */
    override fun setMedications(medications: List<Medication>) {
        medicationOptions.clear()
        medications.forEach {
            medicationOptions.add(it.medicationName.toString())
        }

        val medicationAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            medicationOptions
        )

        binding.editMedicationName.apply {
            setAdapter(medicationAdapter)

            // AutoCompleteTextView writes the picked text before calling this listener, so the
            // name watcher has already cleared hasSelectedMedication. Setting it to true here
            // relies on that order.
            setOnItemClickListener { parent, _, i, _ ->
                hasSelectedMedication = true
                customMedicationId = null
                binding.editStartDate.requestFocus()

                // Index i refers to the filtered dropdown, so the chosen name is matched back to
                // this same list.
                val chosenName = parent.getItemAtPosition(i).toString()
                // With duplicate names, the first matching medication wins. No match leaves
                // selectedMedication null and skips everything below.
                selectedMedication = medications.firstOrNull { it.medicationName.toString() == chosenName }
                // Reset before applying the new pick, so a required classification left over from
                // the previous medication does not stay in place.
                setClassificationAsNotRequired()

                selectedMedication?.let { selectedMedication ->

                    // if medispan
                    if (selectedMedication.isMedispan) {
                        selectedMedication.classification?.let { classification ->
                            if (classification.isNotEmpty()) {
                                setClassificationForMedispan()
                                setClassificationAdapter(selectedMedication.classification)
                                selectedClassification = classification
                            }
                        }
                    }

                    selectedMedication.classification?.let {
                        if (it.isNotEmpty()) {
                            setClassificationAdapter(it)
                            selectedClassification = it
                        }
                    }

                    // A custom medication keeps its id and skips the classification lookup.
                    // Otherwise a non-null lexiDrugId asks the presenter for classifications; with
                    // no lexiDrugId, classification stays optional.
                    val selectedCustomMedicationId = selectedMedication.customMedicationId
                    if (!selectedCustomMedicationId.isNullOrEmpty()) {
                        customMedicationId = selectedCustomMedicationId
                    } else {
                        // we won't make api call to get classifications if it has custom Medication
                        selectedMedication.lexiDrugId?.let {
                            presenter.getClassifications(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty list leaves classification optional. Otherwise it becomes required, a placeholder
     * is inserted at index 0 of the caller's list and stored as the current value, and save stays
     * blocked until a real item is picked. For example, [A, B] becomes [placeholder, A, B].
     */
    override fun setClassifications(classifications: MutableList<String>) {
        if (classifications.isEmpty()) {
            setClassificationAsNotRequired()
        } else {
            setClassificationAsRequired()
            classifications.add(0, getString(R.string.select_classification))

            selectedClassification = getString(R.string.select_classification)
            binding.classification.adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                classifications
            )

            // A pick stores the item's text and revalidates. Choosing A stores "A"; choosing the
            // placeholder keeps save disabled.
            binding.classification.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        selectedClassification =
                            parent?.getItemAtPosition(position).toString()

                        validateInputs()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        return
                    }
                }
        }
    }

    /**
     * Shows an error on the times field when days are selected but no times are
     */
    internal fun handleErrorTimeField() {
        // Days without times is the only error case. One or more days with zero times sets the
        // error and red outline; every other combination clears them. In edit mode this rule alone
        // sets the save state: 2 days and 0 times disables save, and 0 days enables it.
        if (daysAdapter.itemCount > 0) {
            if (timesAdapter.itemCount == 0) {
                binding.layoutTimes.error = getString(R.string.medication_time_validation2_title2)
                binding.editTimes.background = ResourcesCompat.getDrawable(
                    requireContext().resources,
                    R.drawable.background_outlined_edit_text_red,
                    null
                )
            } else {
                binding.layoutTimes.error = null
                binding.editTimes.background = ResourcesCompat.getDrawable(
                    requireContext().resources,
                    R.drawable.background_outlined_edit_text_white,
                    null
                )
            }
        } else {
            binding.layoutTimes.error = null
            binding.editTimes.background = ResourcesCompat.getDrawable(
                requireContext().resources,
                R.drawable.background_outlined_edit_text_white,
                null
            )
        }

        if (shouldEditMedication.not()) {
            validateInputs()
        } else {
            enableSaveButtonLiveData.value =
                if (daysAdapter.itemCount > 0) timesAdapter.itemCount != 0 else true
        }
    }

    /**
     * Installs the only writer of isHighRisk. Button ids other than rbYes and rbNo leave the value
     * unchanged.
     */
    override fun setRadioHighRisk() {
        binding.rgHighRiskMedication.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.rbNo -> {
                    isHighRisk = false
                }

                R.id.rbYes -> {
                    isHighRisk = true
                }
            }
        }
    }

    override fun setClickListeners(medication: Medication?) {
        with(binding) {

            tvImgQty.setOnClickListener {
                showDialog(R.string.info, R.string.info_qty)
            }

            imgSentToPatient.setOnClickListener {
                showDialog(R.string.info, R.string.info_sent_to_patient)
            }

            // A touch counts only on release inside the label's end padding, including any end
            // drawable. Returning true consumes every touch on the label.
            binding.tvTime.setOnTouchListener { view, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    if (motionEvent.rawX >= binding.tvTime.right - binding.tvTime.totalPaddingRight) {
                        showDialog(R.string.info, R.string.info_time)
                    }
                }
                true
            }

            // Same end-padding hit test as tvTime, showing the days info instead.
            binding.tvDay.setOnTouchListener { view, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    if (motionEvent.rawX >= binding.tvDay.right - binding.tvDay.totalPaddingRight) {
                        showDialog(R.string.info, R.string.info_days)
                    }
                }
                true
            }

            btnCancel.setOnClickListener {
                popBackStack()
            }

            editMedicationName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Any edit clears the selection flag and classification, including the text
                // written by a dropdown pick. Under two characters the list shows one hint row
                // with no pick handler. Two or more characters start a presenter search.
                override fun afterTextChanged(s: Editable?) {
                    hasSelectedMedication = false
                    setClassificationAsNotRequired()

                    if (s.toString().length < 2) {
                        binding.editMedicationName.onItemClickListener = null
                        binding.editMedicationName.setAdapter(
                            ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_dropdown_item_1line,
                                listOf(getString(R.string.enter_at_least_two_characters))
                            )
                        )
                    } else {
                        presenter.getMedicationsByTerm(s.toString())
                    }
                }
            })

            // Consumes the touch. On release it hides the keyboard and opens the date picker, so
            // the field is filled only through selectDate.
            editStartDate.setOnTouchListener { view, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    val imm =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(this@AddMedicationFragment.view?.windowToken, 0)
                    view.selectDate()
                    view.requestFocus()
                }
                true
            }

            // On release, a touch over the end drawable depends on the field: an empty field opens
            // the picker and a filled one is cleared. Touches elsewhere on the field only hide the
            // keyboard.
            editDiscontinuedDate.setOnTouchListener { view, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    val imm =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(this@AddMedicationFragment.view?.windowToken, 0)

                    if (motionEvent.rawX >= binding.editDiscontinuedDate.right -
                        binding.editDiscontinuedDate.compoundDrawablesRelative[2]
                            .bounds.width()
                    ) {
                        if (binding.editDiscontinuedDate.text?.isEmpty() == true) {
                            view.selectDate()
                            view.requestFocus()
                        } else {
                            binding.editDiscontinuedDate.text?.clear()
                        }
                    }
                }
                true
            }

            editDiscontinuedDate.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Keeps the end icon in step with what a tap will do: a calendar icon while
                    // empty, a cancel icon once a date is set.
                    val drawRight = if (s.isNullOrEmpty()) {
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_calendar_days
                        )
                    } else {
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.medication_cancel
                        )
                    }
                    binding.editDiscontinuedDate.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, drawRight, null
                    )
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun afterTextChanged(p0: Editable?) {
                }
            })

            // Each edit drops the chosen frequency, so any typing must be followed by a pick. A
            // search starts at two characters. A pick's own text write also runs this watcher
            // before the setFrequencies handler restores the selection.
            editFrequency.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    hasSelectedFrequency = false
                    selectedFrequency = null
                    if (s.toString().length >= 2) {
                        presenter.searchFrequency(s.toString())
                    }
                }
            })

            // Days and times get their dropdowns before the chosen-item lists below are built.
            handleDays(editDays)
            handleTimes(editTimes)

            // Stored day values of the edited medication are mapped to MedicationDays and added to
            // the presenter, and values with no match are skipped. The adapter is then built from
            // the presenter's labels.
            recyclerviewDays.setLayoutManager {
                // Preselect the days of the medication being edited
                medication?.days?.forEach { value ->
                    MedicationDays.values().firstOrNull { it.value == value }?.let { presenter.addDay(it) }
                }
                // Removing a day updates the presenter. Once no days remain, the times hint loses
                // its asterisk, and the time error is checked again.
                FrequencyInputAdapter(ArrayList(presenter.selectedDays.map { it.label }), FrequencyInputAdapter.OnRemoveFrequencyListener { label ->
                    MedicationDays.values().firstOrNull { it.label == label }?.let { presenter.removeDay(it) }
                    if (presenter.selectedDays.isEmpty()) {
                        layoutTimes.hint = getString(R.string.medication_select_time)
                    }
                    handleErrorTimeField()
                }).also { daysAdapter = it }
            }
            recyclerviewTimes.setLayoutManager {
                // Preselect the times of the medication being edited
                medication?.times?.forEach { presenter.addTime(it) }
                // Removing a time updates the presenter and then rechecks the days-without-times
                // error.
                FrequencyInputAdapter(ArrayList(presenter.selectedTimes), FrequencyInputAdapter.OnRemoveFrequencyListener { time ->
                    presenter.removeTime(time)
                    handleErrorTimeField()
                }).also { timesAdapter = it }
            }

            // The reason group is shown only while Other is checked. validateInputs then requires
            // non-empty reason text without template markers.
            checkboxCoveredByOther.setOnCheckedChangeListener { _, p1 ->
                // showing group reason if checkboxCoveredByOther is checked
                groupReason.visibility = if (p1) View.VISIBLE else View.GONE
                checkboxCoveredByOther.text = "${getString(R.string.other)}: "
            }

            autoCompleteTemplate.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val term = s.toString()
                    // A search starts at three characters: "pai" searches and "pa" does not.
                    if (term.length > 2) {
                        presenter.searchTemplatesByTerm(term)
                    }
                }
            })
        }
    }

    /**
     * The adapter comes from the lambda, so its side effects, such as preselecting days or times,
     * run before the layout manager is set.
     */
    private fun RecyclerView.setLayoutManager(inputAdapter: () -> FrequencyInputAdapter) {
        adapter = inputAdapter.invoke()
        layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * This fun is when user typing in the drop down list
     */
    internal fun filterDays(dropDown: MaterialAutoCompleteTextView, filter: String) {
        // Case-insensitive substring match over the presenter's available day labels. An empty
        // filter keeps every label.
        val arrayAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            presenter.daysAvailableForSelection.map { it.label }.filter {
                it.lowercase().contains(filter.lowercase())
            }
        )
        dropDown.setAdapter(arrayAdapter)
    }

    /**
     * ADAPTERS
     * in setOnItemClickListener we adding to selected time or day
     */
    private fun daysAdapter(): ArrayAdapter<String> {
        return ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            presenter.daysAvailableForSelection.map { it.label }
        )
    }

    /**
     * The presenter holds the selection, and the list gets a fresh copy of its labels. The times
     * hint gains a red asterisk because times are required once any day is chosen.
     */
    private fun addDayToSelected(medicationDay: MedicationDays) {
        presenter.addDay(medicationDay)
        daysAdapter.setFrequencies(ArrayList(presenter.selectedDays.map { it.label }))

        binding.layoutTimes.hint = "Select time(s)".getSpannedString()

        //checking the error again
        handleErrorTimeField()
    }

    /**
     * Days Handler
     */
    private fun handleDays(editView: MaterialAutoCompleteTextView) {
        editView.apply {
            setAdapter(daysAdapter())
            // Matches the tapped row's text to a day label. Clearing the text runs filterDays with
            // an empty filter, and the dropdown is then rebuilt from the days still available.
            setOnItemClickListener { adapterView, view, i, l ->
                val medicationDaySelection =
                    MedicationDays.values().firstOrNull { it.label == (view as TextView).text.toString() }

                medicationDaySelection?.run {
                    setText("")
                    addDayToSelected(this)
                    setAdapter(daysAdapter())
                }
            }

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(filter: Editable?) {
                    /** This fun is when user typing in the drop down list */
                    filterDays(editView, filter.toString())
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // GO accepts only an exact label match, ignoring case; anything else shows the
            // day-validation dialog. Returning true marks GO as handled, and other actions fall
            // through.
            setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    val day =
                        MedicationDays.values()
                            .firstOrNull { it.label.lowercase() == editView.text.toString().lowercase() }

                    day?.run {
                        setText("")
                        addDayToSelected(this)
                        setAdapter(daysAdapter())
                    } ?: run {
                        showDialog(
                            R.string.medication_day_validation_title,
                            R.string.medication_day_validation_message
                        )
                    }

                    true
                } else {
                    false
                }
            }

            // Click and focus gain both open the list, so all available days show without typing.
            setOnClickListener { showDropDown() }
            setOnFocusChangeListener { _, p1 ->
                if (p1) {
                    showDropDown()
                }
            }
        }
    }

    /**
     * This fun is when user typing in the drop down list
     */
    internal fun filterTimes(dropDown: MaterialAutoCompleteTextView, filter: String) {
        // Same case-insensitive substring filter as filterDays, applied to the presenter's
        // available time strings.
        val arrayAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            presenter.timesAvailableForSelection.filter {
                it.lowercase().contains(filter.lowercase())
            }
        )
        dropDown.setAdapter(arrayAdapter)
    }

    /**
     * ADAPTERS
     * in setOnItemClickListener we adding to selected time or day
     */
    private fun timesAdapter(): ArrayAdapter<String> {
        return ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            presenter.timesAvailableForSelection
        )
    }

    /**
     * :- To check if time can be added to selectedTimes
     * if selectedFrequency has unlimited time per day then: true
     * else it checks the maximum time (selectedFrequency.maximumTimesPerDay > selectedTimes.size ? true : false)
     */
    private fun isTimeCanBeAdded(): Boolean = selectedFrequency?.let {
        // An unlimited frequency always allows another time. Otherwise, a maximum of 3 with 2
        // times selected allows one more, and with 3 selected the next one is refused.
        if (it.hasUnlimitedTimesPerDay) {
            true
        } else {
            presenter.selectedTimes.size < it.maximumTimesPerDay
        }
    } ?: true

    /**
     * A refused addition shows the limit dialog and changes nothing. An accepted one updates the
     * presenter, the chosen-times list and the dropdown.
     */
    private fun addToSelectedTime(editView: MaterialAutoCompleteTextView, selectedTime: String) {
        if (isTimeCanBeAdded()) {
            presenter.addTime(selectedTime)
            timesAdapter.setFrequencies(ArrayList(presenter.selectedTimes))
            editView.setAdapter(timesAdapter())
        } else {
            showDialog(
                R.string.medication_time_validation1_title,
                R.string.medication_time_validation1_message
            )
        }
    }

    private fun handleTimes(editView: MaterialAutoCompleteTextView) {
        editView.apply {
            setAdapter(timesAdapter())
            // The tapped row's text is added as-is, then the error is rechecked and the field
            // cleared.
            setOnItemClickListener { _, p1, _, _ ->
                addToSelectedTime(
                    editView,
                    (p1 as TextView).text.toString()
                )
                handleErrorTimeField()
                setText("")
            }

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(filter: Editable?) {
                    /** This fun is when user typing in the drop down list */
                    filterTimes(editView, filter.toString())
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })


            // GO accepts text that passes either TimeParser check. The field is cleared before the
            // time is added, and invalid text shows the format dialog instead.
            setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    val timeString = editView.text.toString()

                    if (TimeParser.isTimeValid(timeString) || TimeParser.isTime24Valid(timeString)) {
                        setText("")
                        addToSelectedTime(editView, timeString)
                        handleErrorTimeField()
                    } else {
                        showDialog(
                            R.string.medication_time_validation2_title,
                            R.string.medication_time_validation2_message
                        )
                    }
                    true
                } else {
                    false
                }
            }

            // Click and focus gain both open the time list.
            setOnClickListener { showDropDown() }
            setOnFocusChangeListener { _, p1 ->
                if (p1) {
                    showDropDown()
                }
            }
        }
    }

    override fun hideSendToPatient() {
        binding.grpPharmacy.visibility = View.GONE
    }

    override fun setSendToPatient() {
        // Supply and quantity follow the checkbox only when presenter.hasIntegration is true, and
        // unchecking also clears both. Without integration the checkbox changes nothing here.
        binding.checkboxSendToPatient.setOnCheckedChangeListener { _, isChecked ->
            binding.apply {
                if (presenter.hasIntegration()) {
                    editDaysSupply.isEnabled = isChecked
                    editQuantity.isEnabled = isChecked

                    if (!isChecked) {
                        editDaysSupply.setText("")
                        editQuantity.setText("")
                    }
                }
            }
        }
    }

    /**
     * Search results replace the template list. The dropdown reopens at once if the field still
     * has focus, so results appear while typing.
     */
    override fun setTemplates(templates: List<Template>) {
        templateStrings.clear()
        templates.forEach { templateStrings.add(it.name) }

        with(binding) {
            val templatesAdapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                templateStrings
            )

            autoCompleteTemplate.apply {
                setAdapter(templatesAdapter)
                if (hasFocus()) showDropDown()
                // The picked name is matched to the first template with that name. The template
                // field is cleared, focus moves to reason, and the template's description replaces
                // the reason text.
                setOnItemClickListener { parent, _, position, _ ->
                    // position refers to the filtered dropdown, so the picked name is read first
                    // and matched back to templates.
                    val pickedName = parent.getItemAtPosition(position)
                    dismissDropDown()
                    autoCompleteTemplate.text.clear()
                    editReason.requestFocus()
                    templates.firstOrNull { it.name == pickedName }?.let { editReason.setText(it.description) }
                }
            }
        }
    }

    override fun setFrequencies(frequencies: List<MedicationFrequency>) {
        val frequencyStrings = ArrayList<String>()
        frequencies.forEach { frequencyStrings.add(it.frequency) }

        val frequencyAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            frequencyStrings
        )

        binding.editFrequency.apply {
            setAdapter(frequencyAdapter)
            // Picking a frequency trims times above its limit. An unlimited frequency passes 0,
            // otherwise its maximum is passed, or 0 when no frequency matched. The chosen-times
            // list is then refreshed from the presenter.
            setOnItemClickListener { parent, _, position, _ ->
                // position refers to the filtered dropdown, so the picked text is matched back.
                selectedFrequency = frequencies.firstOrNull { it.frequency == parent.getItemAtPosition(position) }
                if (selectedFrequency?.hasUnlimitedTimesPerDay == true) {
                    presenter.removeExcessTimes(0)
                } else {
                    presenter.removeExcessTimes(selectedFrequency?.maximumTimesPerDay ?: 0)
                }

                //to update the adapter of times
                timesAdapter.setFrequencies(ArrayList(presenter.selectedTimes))

                hasSelectedFrequency = true
                validateInputs()
            }
        }
    }

    /**
     * Resets the form after a save-and-add. Presenter selections are cleared before handleTimes
     * and handleDays rebuild their dropdowns, so every time and day is offered again. Coverage
     * returns to Hospice and isAddingAnotherMedication to false.
     */
    override fun clearForm() {
        binding.apply {
            editMedicationName.clearFocus()
            editMedicationName.setText("")
            setClassificationAsNotRequired()
            editDosage.setText("")
            editRoute.setText("")
            editFrequency.setText("")
            selectedFrequency = null
            hasSelectedFrequency = false
            hasSelectedMedication = false
            selectedMedication = null
            selectedClassification = ""
            customMedicationId = null

            editIndication.setText("")
            editStartDate.setText("")
            editDiscontinuedDate.setText("")

            checkboxBowelRegimen.isChecked = false

            editInstructions.setText("")
            editTimes.setText("")
            editDays.setText("")

            presenter.clearSelectedTimes()
            presenter.clearSelectedDays()

            handleTimes(editTimes)
            timesAdapter.clearFrequencies()

            layoutTimes.hint = getString(R.string.medication_select_time)

            handleDays(editDays)
            daysAdapter.clearFrequencies()

            checkboxFacility.isChecked = false
            checkboxPatient.isChecked = false
            checkboxCaregiver.isChecked = false
            checkboxHospice.isChecked = false

            checkboxSendToPatient.isChecked = false
            editDaysSupply.setText("")
            editQuantity.setText("")

            checkboxCoveredByHospice.isChecked = true
            checkboxCoveredByOther.isChecked = false

            binding.groupReason.visibility = View.GONE
            editReason.setText("")
            autoCompleteTemplate.setText("")
            payer.setText("")

            isAddingAnotherMedication = false
            Ui.dismissKeyboard(requireActivity())
        }
    }

    /**
     * Maps a code to a label: 1 facility, 2 caregiver, 4 patient, 8 hospice. An unknown code gives
     * the text "null", which matches no checkbox label.
     */
    private fun getAdministeredByString(type: Int): String {
        administeredByMap = hashMapOf(
            1 to getString(R.string.facility),
            2 to getString(R.string.caregiver),
            4 to getString(R.string.patient),
            8 to getString(R.string.hospice_tag)
        )

        return administeredByMap?.get(type).toString()
    }

    /**
     * The inverse of getAdministeredByString; a label not in the map gives 0. It takes checkbox
     * text, so the boxes must show exactly these strings.
     */
    private fun getAdministeredByInt(type: String): Int {
        administeredByIntMap = hashMapOf(
            getString(R.string.facility) to 1,
            getString(R.string.caregiver) to 2,
            getString(R.string.patient) to 4,
            getString(R.string.hospice_tag) to 8
        )

        return administeredByIntMap?.get(type) ?: 0
    }

    private fun getSpannedStringWithAsterisk() {
        with(binding) {
            tvMedicationName.text = getString(R.string.medication_name).getSpannedString()
            tvStartDate.text = getString(R.string.start_date).getSpannedString()
            tvIndication.text = getString(R.string.indication).getSpannedString()
            tvDosage.text = getString(R.string.dosage).getSpannedString()
            tvRoute.text = getString(R.string.route).getSpannedString()
            tvFrequency.text = getString(R.string.frequency).getSpannedString()
            administeredBy.text = getString(R.string.administered_by).getSpannedString()
            coveredByHospice.text = getString(R.string.covered_by).getSpannedString()
            textViewReason.text = getString(R.string.reason).getSpannedString()
            classificationText.text = getString(R.string.classification).getSpannedString()
        }
    }

    /**
     * Appends " *" and colours only those two characters red. For "Dosage" (6 characters) the span
     * covers 6 to 8, and an immutable copy is returned.
     */
    private fun String.getSpannedString(): SpannedString {
        val spannableBuilder = SpannableStringBuilder()
        spannableBuilder.append(this)
        val colorSpan = ForegroundColorSpan(Color.RED)
        val start = spannableBuilder.length
        spannableBuilder.append(" *")
        spannableBuilder.setSpan(
            colorSpan,
            start,
            spannableBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return SpannedString(spannableBuilder)

    }

    /**
     * Marks classification as required: asterisk label, enabled spinner and arrow background. The
     * caller sets the adapter.
     */
    private fun setClassificationAsRequired() {
        isClassificationRequired = true
        binding.classificationText.text = getString(R.string.classification).getSpannedString()
        binding.classification.isClickable = true
        binding.classification.isEnabled = true
        binding.classification.background =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.spinner_background_down_arrow,
                null
            )
    }

    /**
     * Marks classification as optional: plain label, not clickable, grey background and the single
     * no-classifications item. isEnabled is not touched, so a spinner that
     * setClassificationForMedispan disabled stays disabled.
     */
    private fun setClassificationAsNotRequired() {
        isClassificationRequired = false
        binding.classificationText.text = getString(R.string.classification)
        binding.classification.isClickable = false
        binding.classification.background =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.background_grey_round_corners,
                null
            )

        setClassificationAdapter(null)
    }

    /**
     * Required but disabled, with the value taken from the medication. The caller sets the adapter
     * straight after, and because the spinner cannot change, selectedClassification keeps the
     * medication's value.
     */
    private fun setClassificationForMedispan() {
        isClassificationRequired = true
        binding.classificationText.text = getString(R.string.classification)
        binding.classification.isEnabled = false
        binding.classification.background =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.background_grey_round_corners,
                null
            )

        setClassificationAdapter(null)
    }

    private fun validInputForUpdate() {
        // Edit-mode rule: indication must be non-empty, at least one administered-by box ticked,
        // and reason text present when Other is checked. The days-and-times rule is applied
        // separately in handleErrorTimeField.
        enableSaveButtonLiveData.value = ((binding.editIndication.text?.isEmpty() != true) &&
                (binding.checkboxFacility.isChecked
                        || binding.checkboxCaregiver.isChecked
                        || binding.checkboxPatient.isChecked
                        || binding.checkboxHospice.isChecked)
                && (
                if (binding.checkboxCoveredByOther.isChecked) {
                    binding.editReason.text.isEmptyNullable().not()
                } else true
                ))
    }

    private fun updateMedication(medication: Medication?) {

        // Two checks are repeated at click time. A visible reason that still matches
        // TEMPLATE_REQUIRED_VALIDATOR shows a toast, and days without times show the dialog; both
        // stop the update.
        if (binding.groupReason.visibility == View.VISIBLE) {
            val templateValue = binding.editReason.text.toString()
            if (Utility.TEMPLATE_REQUIRED_VALIDATOR.containsMatchIn(templateValue)) {
                presenter.showToast(getString(R.string.validation_remove_asterisks))
                return
            }
        }

        if (daysAdapter.itemCount > 0) {
            if (timesAdapter.itemCount == 0) {
                showDialog(
                    R.string.medication_time_validation2_title2,
                    R.string.medication_time_validation2_message
                )
                return
            }
        }

        val administeredByValues = mutableListOf<Int>()
        // One code per ticked box, read from the box labels through getAdministeredByInt.
        checkBoxes.forEach {
            if (it.isChecked) {
                administeredByValues.add(getAdministeredByInt(it.text.toString()))
            }
        }

        with(binding) {
            // if updating order set medication
            if (presenter.editingOrderSetMedication()) {
                // No presenter call here. The passed medication is changed in place and returned
                // under refresh_medications_on_edit with the key edited_medication, and the screen
                // then closes. A null medication puts null in the bundle.
                medication?.apply {
                    administeredBy = administeredByValues
                    isCovered = checkboxCoveredByHospice.isChecked
                    indication = editIndication.text.toString()
                    notCoveredReason = editReason.text.toString()
                    nonHospiceProvider = payer.text.toString()
                    isHighRisk = this@AddMedicationFragment.isHighRisk
                    times = presenter.selectedTimes.toList()
                    days = presenter.selectedDays.map { it.value }.toList()
                    route = editRoute.text.toString()
                    dosage = editDosage.text.toString()
                    frequency = editFrequency.text.toString()
                    instructions = editInstructions.text.toString()
                }
                setFragmentResult(
                    "refresh_medications_on_edit",
                    bundleOf("edited_medication" to medication)
                )
                showToast(getString(R.string.medication_updated))
                popBackStack()
            } else {
                // otherwise, send the update request
                val request = UpdateMedicationRequest(
                    administeredByValues,
                    checkboxCoveredByHospice.isChecked,
                    checkboxBowelRegimen.isChecked,
                    editIndication.text.toString(),
                    editReason.text.toString(),
                    payer.text.toString(),
                    isHighRisk
                )
                // The presenter sends the request; only coverage, bowel regimen, indication,
                // reason, payer, risk and administered-by go with it.
                presenter.updateMedication(request)
            }
        }

    }

    private fun addMedication() {
        with(binding) {

            // An empty days supply sends 0 and an empty quantity sends an empty string. Dates,
            // name and the other text fields are sent as displayed.
            val daysSupply =
                if (!editDaysSupply.text.isNullOrEmpty()) editDaysSupply.text.toString().toInt() else 0
            val quantity = if (!editQuantity.text.isNullOrEmpty()) editQuantity.text.toString() else ""
            val taskId = presenter.taskId
            val patientId = presenter.patientId
            val medicationId = selectedMedication?.lexiDrugId
            val startDate = editStartDate.text.toString()
            val endDate = editDiscontinuedDate.text.toString()
            val medicationName = editMedicationName.text.toString()
            val route = editRoute.text.toString()
            val frequency = editFrequency.text.toString()
            val indication = editIndication.text.toString()
            val instruction = editInstructions.text.toString()
            val isBowelRegimenRequired = checkboxBowelRegimen.isChecked
            val coveredByHospice = checkboxCoveredByHospice.isChecked
            val coveredByOther = checkboxCoveredByOther.isChecked
            val nonHospiceProvider = payer.text.toString()
            val dose = editDosage.text.toString()
            val notCoveredReason = editReason.text.toString()
            val sendToPatient = checkboxSendToPatient.isChecked
            // With no chosen frequency the id is empty and PRN is false. With no picked medication
            // both drug ids are null.
            val frequencyId = selectedFrequency?.id ?: ""
            val prn = selectedFrequency?.isPrn ?: false
            val mediSpanMedicationId = selectedMedication?.mediSpanDrugDescriptorId

            var addMedicationRequest = AddMedicationRequest(
                associatedTaskId = taskId,
                classification = selectedClassification,
                customMedicationId = customMedicationId,
                daysSupply = daysSupply,
                discontinueDate = endDate,
                dosage = dose,
                frequency = frequency,
                indication = indication,
                instructions = instruction,
                isBowelRegimenInPlace = isBowelRegimenRequired,
                isCovered = coveredByHospice,
                isCoveredOther = coveredByOther,
                nonHospiceProvider = nonHospiceProvider,
                isPrn = prn,
                lexiDrugId = medicationId,
                medicationFrequencyId = frequencyId,
                medicationName = medicationName,
                notCoveredReason = notCoveredReason,
                patientId = patientId,
                quantity = quantity,
                route = route,
                sendToPatient = sendToPatient,
                startDate = startDate,
                mediSpanDrugDescriptorId = mediSpanMedicationId
            )

            // Restart needs the presenter's initialOrderId. requireNotNull throws
            // IllegalArgumentException with that message when it is missing.
            if (shouldRestartMedication) {
                addMedicationRequest = addMedicationRequest.copy(
                    initialOrderId = requireNotNull(presenter.initialOrderId) { "Initial order id is null" }
                )
            }

            // Administered-by codes are appended to the built request, one per ticked box, in
            // checkBoxes order.
            checkBoxes.forEach {
                if (it.isChecked) {
                    (addMedicationRequest.administeredBy as MutableList<Int>).add(getAdministeredByInt(it.text.toString()))
                }
            }

            presenter.addMedication(addMedicationRequest)
        }
    }

    /**
     * Rule set for add and restart. Checks run in a fixed order, and the first failure turns save
     * off and returns: required text, both picks, classification, days without times,
     * administered-by, Other without reason, then template markers. Save is enabled only when
     * every check passes.
     */
    private fun validateInputs() {
        with(binding) {

            val isNameEmpty = (editMedicationName.text?.isEmpty() == true)
            val isMedicationNotSelected = !hasSelectedMedication
            // Fails only when classification is required and the placeholder is still selected. An
            // empty value passes.
            val checkClassification =
                isClassificationRequired == true && selectedClassification == getString(
                    R.string.select_classification
                )
            val checkDosage = editDosage.text.isEmptyNullable()
            val checkRoute = editRoute.text.isEmptyNullable()
            val checkFrequency = editFrequency.text.isEmptyNullable()
            val isFrequencyNotSelected = !hasSelectedFrequency
            val checkIndication = editIndication.text.isEmptyNullable()
            val checkStartDate = editStartDate.text.isEmptyNullable()

            if (isNameEmpty
                || isMedicationNotSelected
                || checkClassification
                || checkDosage
                || checkRoute
                || checkFrequency
                || isFrequencyNotSelected
                || checkIndication
                || checkStartDate
            ) {
                enableSaveButtonLiveData.value = false
                return
            }

            if (daysAdapter.itemCount > 0) {
                if (timesAdapter.itemCount == 0) {
                    enableSaveButtonLiveData.value = false
                    return
                }
            }

            val administeredCheckBoxes = binding.checkboxFacility.isChecked
                    || binding.checkboxCaregiver.isChecked
                    || binding.checkboxPatient.isChecked
                    || binding.checkboxHospice.isChecked

            if (!administeredCheckBoxes) {
                enableSaveButtonLiveData.value = false
                return
            }

            val coveredByOtherCheck =
                if (binding.checkboxCoveredByOther.isChecked) binding.editReason.text.isEmptyNullable() else false
            if (coveredByOtherCheck) {
                enableSaveButtonLiveData.value = false
                return
            }

            // Visible reason text must be non-empty and must not match
            // TEMPLATE_REQUIRED_VALIDATOR. A match shows the toast on every validation run until
            // it is removed.
            if (binding.groupReason.visibility == View.VISIBLE) {
                if (binding.editReason.text.isEmptyNullable()) {
                    enableSaveButtonLiveData.value = false
                    return
                } else {
                    val templateValue = binding.editReason.text.toString()
                    if (Utility.TEMPLATE_REQUIRED_VALIDATOR.containsMatchIn(templateValue)) {
                        presenter.showToast(getString(R.string.validation_remove_asterisks))
                        enableSaveButtonLiveData.value = false
                        return
                    }
                }
            }

            enableSaveButtonLiveData.value = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding with the view. Any callback arriving after this must not read
        // binding.
        _binding = null
    }

    /**
     * The mode flags live in the companion, not in the arguments. All instances share them, and
     * they hold whatever the last getNewInstance call set.
     */
    companion object {
        var isAddingAnotherMedication = false
        var shouldEditMedication = false
        var shouldRestartMedication = false

        /**
         * Both null and false mean off. The flags are written before the arguments are attached,
         * and so before any lifecycle callback reads them.
         */
        fun getNewInstance(
            arguments: Bundle?,
            isForEdit: Boolean? = false,
            isForRestart: Boolean? = false,
        ): AddMedicationFragment {
            val instance = AddMedicationFragment()
            shouldEditMedication = isForEdit == true
            shouldRestartMedication = isForRestart == true
            return instance.apply { this.arguments = arguments }
        }
    }
}
