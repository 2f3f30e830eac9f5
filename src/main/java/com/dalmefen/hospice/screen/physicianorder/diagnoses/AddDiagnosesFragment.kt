/*
 * Shows a form for adding a diagnosis to a physician order or, in edit mode, for changing only
 * whether an existing diagnosis is related and why. The fragment is a passive view: the presenter
 * gets the arguments bundle and calls back through AddDiagnosesView methods such as
 * isEditDiagnosis, setDiagnosis, setTemplates and popBackStack. An ICD-10 code is picked on a
 * search screen whose result fills the code and description and then opens the date picker. Typing
 * in the template box asks the presenter for templates, whose description can fill the reason. The
 * add button runs ordered checks, and the first failure shows a toast; otherwise the data goes to
 * the presenter.
 */
package com.dalmefen.hospice.screen.physicianorder.diagnoses

import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentAddDiagnosisBinding
import com.dalmefen.hospice.domain.models.Diagnosis
import com.dalmefen.hospice.domain.models.Icd10Code
import com.dalmefen.hospice.domain.models.Template
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.Utility
import com.dalmefen.hospice.util.extensions.selectDate
import com.norvemex.SegmentView
import java.util.Calendar

class AddDiagnosesFragment: BaseFragment(), AddDiagnosesView {

    companion object {
        /**
         * Upper bound used for the remaining-characters counter under the reason field.
         */
        const val MAX_RATIONALE_LENGTH = 2000

        /**
         * The bundle becomes the fragment's arguments, which onViewCreated hands to the presenter
         * through setBundle.
         */
        fun getNewInstance(bundle: Bundle?) : AddDiagnosesFragment =
            AddDiagnosesFragment().apply {
                arguments = bundle
            }
    }

    private var _binding : FragmentAddDiagnosisBinding ?= null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var presenter: AddDiagnosesPresenter
    private var icdFormatCodes = ArrayList<String>()
    private var templateStrings = ArrayList<String>()

    /**
     * Null until the user picks a segment or setDiagnosis supplies a value; validateInputs treats
     * null as a missing answer.
     */
    private var isRelated: Boolean ?= null
    /**
     * Assigned only in the searchICDCode result callback; addDiagnosis reads its billable and
     * levels values.
     */
    private lateinit var selectedIcd10Code: Icd10Code

    private var isDiagnosisEdit = false

    override fun initPresenter(): AddDiagnosesPresenter {
        presenter = AddDiagnosesPresenter(this, AddDiagnosesModel())
        return presenter
    }

    override fun inflateHospiceLoaderLayout(): View? {
        // Uses safe calls so it returns null instead of throwing when no view exists.
        return _binding?.progressBar?.hospiceLoading
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentAddDiagnosisBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bundle is passed before onCreated so the presenter can read its arguments during
        // start-up.
        presenter.setBundle(arguments)
        presenter.onCreated()

        handleRemainingCharactersForRationale()
    }

    private fun handleRemainingCharactersForRationale() {

        binding.tvRemainingCharacters.text = getString(R.string.validation_remaining_characters,
            MAX_RATIONALE_LENGTH
        )

        binding.editReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //no-op
            }

            // Shows how many characters are left, e.g. 150 typed characters gives 2000 - 150 =
            // 1850; a null Editable counts as zero.
            override fun afterTextChanged(s: Editable?) {
                binding.tvRemainingCharacters.text = getString(R.string.validation_remaining_characters,
                    MAX_RATIONALE_LENGTH - (s?.length ?: 0)
                )
            }
        })
    }

    override fun isEditDiagnosis(isEdit: Boolean) {
        isDiagnosisEdit = isEdit
        makeViewEnable(isEdited = isEdit)
    }

    /**
     * In edit mode the code, description and start date are locked, so only relatedness and reason
     * can change, matching what editDiagnosis sends.
     */
    private fun makeViewEnable(isEdited: Boolean) {
        binding.editIcdCode.isEnabled = !isEdited
        binding.editIcdDescription.isEnabled = !isEdited
        binding.editStartDate.isEnabled = !isEdited

        binding.relatedSegmentView.setText(0,getString(R.string.yes))
        binding.relatedSegmentView.setText(1,getString(R.string.no))

        if (isEdited)
            binding.btnAdd.text = getString(R.string.update)
        else
            binding.btnAdd.text = getString(R.string.add_diagnosis)
    }

    override fun onStart() {
        super.onStart()
        binding.relatedSegmentView.setOnSegmentItemSelectedListener(
            object : SegmentView.OnSegmentItemSelectedListener{
            override fun onSegmentItemSelected(index: Int) {
                // Segment 0 is Yes and segment 1 is No; only No shows the reason group and its
                // counter.
                isRelated = index == 0
                binding.groupReason.visibility = if (index == 1) VISIBLE else GONE
                binding.tvRemainingCharacters.visibility = if (index == 1) VISIBLE else GONE
            }

            override fun onSegmentItemReselected(index: Int) {
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // The listener is attached in onStart and removed here, so it is active only while the
        // fragment is started.
        binding.relatedSegmentView.setOnSegmentItemSelectedListener(null)
    }

    override fun showRedAsteriskForRequiredFields() {
        binding.textViewIcdCode.text = getSpannedString(getString(R.string.icd_10_code))
        binding.textViewDescription.text = getSpannedString(getString(R.string.description))
        binding.textViewStartDate.text = getSpannedString(getString(R.string.start_date))
        binding.textViewRelated.text = getSpannedString(getString(R.string.related))
        binding.textViewReason.text = getSpannedString(getString(R.string.reason))
    }

    /**
     * Builds the label followed by a red " *" marker.
     */
    private fun getSpannedString(text: String) : SpannedString {
        return SpannableStringBuilder().apply {
            append(text)
            setSpan(
                ForegroundColorSpan(Color.RED),
                length, append(" *").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.run {
            SpannedString(this)
        }
    }

    override fun setClickListeners() {
        binding.editIcdCode.setOnClickListener { navigateToSearchICD("icd10code") }
        binding.editIcdDescription.setOnClickListener {navigateToSearchICD("icd10diagnosis")}
        // Uses the selectDate extension on the clicked view; the searchICDCode callback triggers
        // this same listener through performClick.
        binding.editStartDate.setOnClickListener {it.selectDate() }
        binding.autoCompleteTemplate.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no -op
            }

            override fun afterTextChanged(s: Editable?) {
                val search = s.toString()
                // Searches start at the third character, so one or two characters never reach the
                // presenter.
                if (search.length > 2) {
                    presenter.searchTemplatesByTerm(search)
                }
            }

        })
        binding.btnAdd.setOnClickListener {
            validateInputs()
        }
        binding.btnCancel.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * The type string goes under the "type" key; the click listeners pass "icd10code" or
     * "icd10diagnosis". Nothing launches when the fragment has no context.
     */
    override fun navigateToSearchICD(type: String) {
        context?.let {
            Bundle().let { bundle ->
                bundle.putString("type", type)
                searchICDCode.launch(bundle)
            }
        }
    }

    /**
     * Registered as a property initializer, because AndroidX requires activity-result registration
     * before the fragment is started. A null result, e.g. a cancelled search, leaves the form
     * unchanged.
     */
    private val searchICDCode = registerForActivityResult(SearchICDCodeContract()) { result ->
        result?.let {
            selectedIcd10Code = it.code
            binding.editIcdCode.setText(result.code.formatCode)
            binding.editIcdDescription.setText(result.code.shortDescription)
            // Opens the start-date picker right after a code is chosen.
            binding.editStartDate.performClick()
        }
    }

    override fun setTemplates(templates: List<Template>) {
        // The list is rebuilt on every presenter response and wrapped in a new adapter.
        templateStrings.clear()
        templates.forEach {
            templateStrings.add(it.name)
        }
        binding.autoCompleteTemplate.apply {
            setAdapter(
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_dropdown_item_1line,
                    templateStrings
                )
            )
        }
        // The drop-down is shown only while the box has focus, so a late result does not pop up
        // over other fields.
        if (binding.autoCompleteTemplate.hasFocus()) binding.autoCompleteTemplate.showDropDown()
        // The chosen name is read from the adapter, which may be filtered, and matched against
        // the templates list from this call.
        binding.autoCompleteTemplate.setOnItemClickListener { parent, _, position, _ ->
            val selectedName = parent.getItemAtPosition(position)
            binding.autoCompleteTemplate.dismissDropDown()
            // Clearing the box fires afterTextChanged with empty text, which stays below the
            // three-character threshold and triggers no search.
            binding.autoCompleteTemplate.text.clear()
            binding.editReason.apply {
                requestFocus()
                // If two templates share a name, the first one's description is used.
                setText(templates.first { it.name == selectedName }.description)
            }

        }
    }

    override fun setDiagnosis(diagnosis: Diagnosis) {
        with(binding) {
            editIcdCode.setText(diagnosis.code)
            editIcdDescription.setText(diagnosis.description)
            editStartDate.setText(diagnosis.startDate)
            isRelated = diagnosis.related
            // A false or null related value takes the else branch, which selects No and shows the
            // reason field with the saved comments.
            if (diagnosis.related == true) {
                relatedSegmentView.setSelectedIndex(0)
                binding.groupReason.visibility = GONE
                binding.tvRemainingCharacters.visibility = GONE
            }else {
                editReason.setText(diagnosis.notRelatedComments)
                relatedSegmentView.setSelectedIndex(1)
                binding.groupReason.visibility = VISIBLE
                binding.tvRemainingCharacters.visibility = VISIBLE
            }
        }
    }

    override fun popBackStack() {
        requireActivity().onBackPressed()
    }

    private fun selectDate() {
        val calendar = Calendar.getInstance()

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DATE)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DATE, dayOfMonth)
                binding.editStartDate.setText(DateTimeUtil.toString(calendar))
            },
            year, month, day
        )

        datePickerDialog.setTitle("")
        datePickerDialog.show()
    }

    /**
     * Checks run in order and stop at the first failure, so at most one toast appears per tap.
     */
    private fun validateInputs() {
        // Edit mode skips the code, description and date checks because those fields are disabled
        // there.
        if (isDiagnosisEdit) {
            when {
                isRelated == null -> {
                    val string =
                        getString(R.string.field_is_required, getString(R.string.related))
                    presenter.showToast(string)
                }

                isRelated == false && binding.editReason.text?.isEmpty() == true -> {
                    val string =
                        getString(R.string.field_is_required, getString(R.string.reason))
                    presenter.showToast(string)
                }

                // When the reason still matches TEMPLATE_REQUIRED_VALIDATOR, the
                // validation_remove_asterisks message is shown instead of saving.
                isRelated == false && Utility.TEMPLATE_REQUIRED_VALIDATOR.containsMatchIn(
                    binding.editReason.text.toString()
                ) -> {
                    val string = getString(R.string.validation_remove_asterisks)
                    presenter.showToast(string)
                }

                else -> editDiagnosis()
            }
        }else {
            when {
                // Add mode first requires the code, description and date, then the same
                // relatedness and reason rules as edit mode.
                binding.editIcdCode.text?.isEmpty() == true -> {
                    val string =
                        getString(R.string.field_is_required, getString(R.string.icd_10_code))
                    presenter.showToast(string)
                }
                binding.editIcdDescription.text?.isEmpty() == true -> {
                    val string =
                        getString(
                            R.string.field_is_required,
                            getString(R.string.diagnosis_description)
                        )
                    presenter.showToast(string)
                }
                binding.editStartDate.text?.isEmpty() == true -> {
                    val string =
                        getString(R.string.field_is_required, getString(R.string.start_date))
                    presenter.showToast(string)
                }
                isRelated == null -> {
                    val string =
                        getString(R.string.field_is_required, getString(R.string.related))
                    presenter.showToast(string)
                }
                isRelated == false && binding.editReason.text?.isEmpty() == true -> {
                    val string =
                        getString(R.string.field_is_required, getString(R.string.reason))
                    presenter.showToast(string)
                }

                isRelated == false && Utility.TEMPLATE_REQUIRED_VALIDATOR.containsMatchIn(binding.editReason.text.toString()) -> {
                    val string = getString(R.string.validation_remove_asterisks)
                    presenter.showToast(string)
                }

                else -> addDiagnosis()
            }
        }
    }

    private fun editDiagnosis() {
        // A related diagnosis is sent with an empty reason, dropping any text left in the hidden
        // field.
        val reason = if (isRelated == false) binding.editReason.text.toString() else ""
        // validateInputs has already rejected null, so this always reaches the presenter when
        // called from there.
        isRelated?.let {
            presenter.editRelatednessOfDiagnosis(it, reason)
        }
    }

    private fun addDiagnosis() {
        // Code, description and date come from the text fields, while billable and order come from
        // the ICD code picked in the search.
        Diagnosis().apply {
            description = binding.editIcdDescription.text.toString()
            code = binding.editIcdCode.text.toString()
            associatedTaskId = presenter.getTaskId()
            billable = selectedIcd10Code.billable
            startDate = binding.editStartDate.text.toString()
            order = selectedIcd10Code.levels
            related = isRelated
            // As in editDiagnosis, comments are kept only for a diagnosis marked not related.
            notRelatedComments = if (isRelated == false) binding.editReason.text.toString() else ""
            // Called inside apply, so the presenter receives the fully filled Diagnosis.
            presenter.addDiagnosis(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment holds no views after its view is destroyed.
        _binding = null
    }


}
