/*
 * Form screen that builds an AddDme request from a chosen DME, its start and end dates, and
 * whether it is related, then hands that request to DmePresenter. Typing in the DME or template
 * fields asks the presenter to search, and the presenter sends results back through setDmes and
 * setTemplates, which fill the dropdowns. The hasSelectedDme flag, selectedDme and dmeIsRelated
 * carry state between those dropdown callbacks and the save buttons. Saving runs validateInputs
 * first and builds the request only if every check passes.
 */
package com.dalmefen.hospice.screen.physicianorder.dme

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
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentDmeBinding
import com.dalmefen.hospice.domain.models.AddDme
import com.dalmefen.hospice.domain.models.DME
import com.dalmefen.hospice.domain.models.Template
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.Utility
import com.dalmefen.hospice.util.extensions.selectDate

class DmeFragment : BaseFragment(), DmeView {

    private var _binding: FragmentDmeBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var presenter: DmePresenter

    /**
     * Set true only by a click on a DME dropdown item and cleared by every edit of the DME text,
     * so typed text that matches no pick fails validation.
     */
    private var hasSelectedDme = false

    /** The DME picked from the search results. */
    private var selectedDme: DME? = null

    /** Holds the search list results of DMEs. */
    private var dmeOptions: ArrayList<String> = arrayListOf()

    /** Holds the template names. */
    private var templateStrings: ArrayList<String> = arrayListOf()

    /** Determines if the [selectedDme] is marked as related. */
    private var dmeIsRelated = true

    /**
     * Keeps the created presenter in the lateinit field that every later call goes through.
     */
    override fun initPresenter() = DmePresenter(this, DmeModel()).also {
        presenter = it
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentDmeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bundle is passed before onCreated so the presenter already has its arguments when it
        // starts.
        presenter.setBundle(arguments)
        presenter.onCreated()
        getSpannedStringWithAsterisk()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Uses _binding rather than binding so it returns null instead of throwing once the view is
     * destroyed.
     */
    override fun inflateHospiceLoaderLayout() = _binding?.progressBar?.hospiceLoading

    override fun setClickListeners() = binding.run {
        autoCompleteDme.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                // Any edit, including clearing the field in resetForm, drops the previous pick
                // until a dropdown item is clicked again.
                hasSelectedDme = false
                if (text.toString().isNotEmpty()) {
                    presenter.searchDmeByName(text.toString())
                }
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        editStartDate.setOnClickListener {
            it.selectDate()
        }

        editEndDate.setOnClickListener {
            it.selectDate()
        }

        layoutTemplate.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                text.toString().also {
                    // A search starts only from three characters: "ab" does nothing, "abc"
                    // searches.
                    if (it.length > 2) {
                        presenter.searchTemplatesByTerm(it)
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

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        btnCancel.setOnClickListener {
            requireActivity().onBackPressed()
        }

        btnSave.setOnClickListener {
            if (validateInputs()) {
                presenter.saveDme(generateRequest())
            }
        }

        btnSaveAndAdd.setOnClickListener {
            if (validateInputs()) {
                presenter.onSaveAndAddAnotherClicked(generateRequest())
            }
        }
    }

    /**
     * If the Start Date is after the End Date, the function will return true.
     *
     * @return Whether the Start Date is after the End Date.
     */
    private fun areDatesInvalid(): Boolean = if (binding.run {
            // Empty start or end date counts as valid here; a missing start date is caught earlier
            // in validateInputs, and the end date is optional.
            editStartDate.text.isNullOrEmpty() || editEndDate.text.isNullOrEmpty()
        }) {
        false
    } else {
        val startDate = DateTimeUtil.toDate(binding.editStartDate.text.toString())
        val endDate = DateTimeUtil.toDate(binding.editEndDate.text.toString())
        // If either date fails to parse, the result is false, so an unparsable date passes this
        // check.
        endDate?.let { startDate?.after(it) } ?: false
    }

    /** Validates the input of the required fields. */
    private fun validateInputs() = when {

        /** Checks if input is empty and the selected dme is valid. */
        binding.autoCompleteDme.text?.isEmpty() == true -> {
            showToast(getString(R.string.field_is_required, getString(R.string.dme)))
            false
        }

        !hasSelectedDme -> {
            showToast(getString(R.string.select_valid_dme))
            false
        }

        /** Checks if input is empty. */
        binding.editStartDate.text?.isEmpty() == true -> {
            showToast(getString(R.string.field_is_required, getString(R.string.start_date)))
            false
        }

        /** Checks if the start date is after the end date. */
        areDatesInvalid() -> {
            showToast(getString(R.string.end_date_alert))
            false
        }

        // Reason checks apply only while the reason group is visible, which is when the spinner
        // says not related.
        binding.groupRelated.isVisible && binding.editReason.text?.isEmpty() == true -> {
            showToast(getString(R.string.field_is_required, getString(R.string.reason)))
            false
        }

        // Rejects a reason that still contains the Utility.TEMPLATE_REQUIRED_VALIDATOR text.
        binding.groupRelated.isVisible && binding.editReason.text.toString().contains(
            Utility.TEMPLATE_REQUIRED_VALIDATOR
        ) -> {
            showToast(getString(R.string.validation_remove_asterisks))
            false
        }

        else -> true
    }

    /** Generates the [AddDme] request. */
    private fun generateRequest(): AddDme {
        // Copies the picked DME with the current form values; the not-related comment is filled
        // only when dmeIsRelated is false and is null otherwise.
        selectedDme = selectedDme?.copy(
            startDate = binding.editStartDate.text.toString(),
            endDate = binding.editEndDate.text.toString(),
            isRelated = dmeIsRelated,
            notRelatedComments = if (!dmeIsRelated) {
                binding.editReason.text.toString()
            } else null,
            associatedTaskId = presenter.getAssociatedTaskId(),
            id = selectedDme!!.id
        )

        // The request always holds exactly one DME, for the patient id the presenter returns.
        return AddDme(
            presenter.getPatientId(),
            listOf(selectedDme!!)
        )
    }

    override fun resetForm() = binding.run {
        autoCompleteDme.setText("")
        editStartDate.setText("")
        editEndDate.setText("")
        editReason.setText("")
        // Returns the spinner to position 0, which the spinner listener treats as related.
        spinnerRelated.setSelection(0)
    }

    override fun popBackStack() {
        requireActivity().onBackPressed()
    }

    override fun setDmes(dmes: List<DME>) {
        // The same list object is cleared and refilled on each result, then wrapped in a fresh
        // adapter.
        dmeOptions.clear()
        dmeOptions.addAll(dmes.map { it.name.toString() })

        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            dmeOptions
        )

        binding.autoCompleteDme.run {
            setAdapter(adapter)

            setOnItemClickListener { parent, _, position, _ ->
                hasSelectedDme = true
                // The clicked item is matched by name against this call's dmes, so with duplicate
                // names the first match wins, and a name with no match leaves selectedDme null
                // while hasSelectedDme is still true.
                selectedDme = dmes.firstOrNull {
                    it.name == parent.getItemAtPosition(position)
                }
            }
        }
    }

    override fun setupRelatednessSpinner() {
        ArrayAdapter.createFromResource(
            requireContext(),
            R.array.options_array,
            android.R.layout.simple_spinner_item
        ).also { adapter ->
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinnerRelated.run {
                setAdapter(adapter)
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Position 0 means related; any other position means not related and shows
                        // the reason fields.
                        dmeIsRelated = position == 0
                        binding.groupRelated.isVisible = !dmeIsRelated
                    }

                    override fun onNothingSelected(p0: AdapterView<*>?) {}
                }
            }
        }
    }

    override fun setTemplates(templates: List<Template>) {
        templateStrings.clear()

        templates.forEach {
            templateStrings.add(it.name)
        }

        binding.layoutTemplate.setAdapter(
            ArrayAdapter(
                requireContext(), android.R.layout.simple_dropdown_item_1line, templateStrings
            )
        )

        // Each new result set replaces the click listener, so a pick is matched against the latest
        // templates list.
        binding.layoutTemplate.setOnItemClickListener { parent, _, position, _ ->
            // Matched by the clicked item's text, since the dropdown shows a filtered list.
            val picked = templates.firstOrNull { it.name == parent.getItemAtPosition(position) }
            binding.layoutTemplate.dismissDropDown()
            // Clearing the search text also fires the template watcher, but an empty string is
            // under the three-character limit, so no search starts.
            binding.layoutTemplate.text.clear()
            binding.editReason.run {
                requestFocus()
                // The template description replaces the whole reason text; with no match, only the
                // focus moves.
                picked?.let { setText(it.description) }
            }
        }
    }

    /**
     * Sets the labels of the required fields with an asterisk.
     */
    private fun getSpannedStringWithAsterisk() = binding.run {
        // Only these three labels get the red asterisk, matching the fields that validateInputs
        // requires.
        textViewSelectDme.text = getSpannedString(getString(R.string.select_dme))
        textViewStartDate.text = getSpannedString(getString(R.string.start_date))
        textViewReason.text = getSpannedString(getString(R.string.reason))
    }

    private fun getSpannedString(text: String): SpannedString {
        val builder = SpannableStringBuilder()
        builder.append(text)
        val redSpannable = ForegroundColorSpan(Color.RED)
        val start = builder.length
        builder.append(" *")
        // For "Reason" (length 6), " *" fills positions 6 to 8, and only that range is red.
        builder.setSpan(redSpannable, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(builder)
    }

    companion object {
        /**
         * Creates the fragment with the caller's bundle as its arguments, which onViewCreated
         * later gives to the presenter.
         */
        fun getNewInstance(bundle: Bundle?) = DmeFragment().also {
            it.arguments = bundle
        }
    }
}
