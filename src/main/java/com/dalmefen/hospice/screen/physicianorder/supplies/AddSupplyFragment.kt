/*
 * Collects one supply entry for a physician order and hands it to the presenter. Typing three or
 * more characters in the supply field starts a presenter search, and the presenter sends the
 * results back through setSupplies to fill the dropdown. Picking a row sets selectedSupply and
 * hasSelectedSupply. Any later edit of that field clears the flag, so a name that is typed but not
 * picked fails validation. The related spinner shows or hides the reason group, and a template
 * search can fill the reason text. Save checks the fields in a fixed order, then builds a Supply
 * from the form and the picked AgencySupply; clearForm resets the form and both selection fields.
 */
package com.dalmefen.hospice.screen.physicianorder.supplies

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
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentAddSupplyBinding
import com.dalmefen.hospice.domain.models.AgencySupply
import com.dalmefen.hospice.domain.models.Supply
import com.dalmefen.hospice.domain.models.Template
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.Utility
import com.dalmefen.hospice.util.extensions.isEmptyNullable
import com.dalmefen.hospice.util.extensions.selectDate
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar

class AddSupplyFragment : BaseFragment(), AddSupplyView {

    private var _binding: FragmentAddSupplyBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var presenter: AddSupplyPresenter

    /**
     * Reused across searches: cleared and refilled so each index matches the supply list passed to
     * setSupplies.
     */
    private val suppliesList = arrayListOf<String>()
    private val templateStrings = arrayListOf<String>()

    /**
     * True only between a dropdown pick and the next text change or clearForm; validateInputs
     * needs it before addSupply can read selectedSupply.
     */
    private var hasSelectedSupply = false
    /**
     * Mirrors the spinner: true while its first option is selected, and copied into
     * Supply.isRelated.
     */
    private var supplyIsRelated = true
    private var selectedSupply: AgencySupply? = null

    override fun initPresenter(): AddSupplyPresenter {
        presenter = AddSupplyPresenter(this, AddSupplyModel())
        return presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentAddSupplyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments go to the presenter before onCreated, so onCreated already has the bundle.
        presenter.setBundle(arguments)
        presenter.onCreated()
        setupRelatedSpinner()
        getSpannedStringWithAsterisk()
        handleRemainingCharactersForRationale()
    }

    private fun handleRemainingCharactersForRationale() {
        with(binding) {
            // Shows the full limit before any typing, for example 2000 remaining.
            tvRemainingCharacters.text = getString(
                R.string.validation_remaining_characters,
                MAX_RATIONALE_LENGTH
            )
            editReason.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Recomputed after every edit, so 150 typed characters shows 2000 - 150 =
                    // 1850; a null Editable counts as 0.
                    tvRemainingCharacters.text = getString(
                        R.string.validation_remaining_characters,
                        MAX_RATIONALE_LENGTH - (s?.length ?: 0)
                    )
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
        }
    }

    private fun setupRelatedSpinner() {
        with(binding) {
            spinnerRelated.apply {
                val adapter = ArrayAdapter.createFromResource(
                    requireContext(),
                    R.array.options_array,
                    android.R.layout.simple_spinner_item
                )
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                this.adapter = adapter
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        p0: AdapterView<*>?,
                        p1: View?,
                        position: Int,
                        p3: Long
                    ) {
                        // The first option means the supply is related; otherwise a reason is required
                        supplyIsRelated = position == 0
                        // The reason group is shown only for a non-first option, and
                        // validateInputs checks the reason only while it is visible.
                        groupReason.visibility = if (!supplyIsRelated) View.VISIBLE else View.GONE
                        if (groupReason.visibility == View.VISIBLE) {
                            // Each switch to a non-first option starts the reason empty, dropping
                            // text left from before.
                            editReason.setText("")
                        }
                    }

                    override fun onNothingSelected(p0: AdapterView<*>?) {}

                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun getSpannedStringWithAsterisk() {
        with(binding) {
            // The three labels of the fields that validateInputs requires get the red marker.
            textViewSelectSupply.text = getSpannedString(getString(R.string.select_supply))
            textViewStartDate.text = getSpannedString(getString(R.string.start_date))
            tvReasonLabel.text = getSpannedString(getString(R.string.reason))
        }
    }

    /** Appends a red " *" marker to the given label. */
    private fun getSpannedString(text: String): SpannedString {
        val builder = SpannableStringBuilder()
        builder.append(text)
        val color = ForegroundColorSpan(Color.RED)
        val start = builder.length
        builder.append(" *")
        // The span covers only the appended " *": for "Reason" (length 6) it runs from 6 to 8, so
        // the label text keeps its normal color.
        builder.setSpan(color, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(builder)
    }

    /**
     * Uses the nullable binding, so no loader view is returned once the view is gone.
     */
    override fun inflateHospiceLoaderLayout(): View? = _binding?.progressBar?.hospiceLoading

    override fun setSupplies(supplies: List<AgencySupply>) {
        suppliesList.clear()

        // Only names are shown; the click handler maps the chosen name back to the AgencySupply in
        // this supplies list.
        suppliesList.addAll(supplies.map { it.name })
        binding.autoCompleteSupply.apply {
            setAdapter(
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_dropdown_item_1line,
                    suppliesList
                )
            )

            // Results can arrive after the user has left the field, so the list opens only if the
            // field still has focus.
            if (hasFocus()) {
                showDropDown()
            }

            setOnItemClickListener { parent, _, position, _ ->
                this.clearFocus()
                this.dismissDropDown()
                hasSelectedSupply = true
                // After a pick, focus moves on to the start date, the next required field.
                binding.layoutStartDate.requestFocus()
                // The position indexes the adapter's filtered list, so the clicked name is read
                // from the adapter and mapped back to the AgencySupply it was taken from.
                val item = parent.getItemAtPosition(position)
                selectedSupply = supplies.first { it.name === item }
            }
        }
    }

    /**
     * Works like setSupplies, but a pick copies the template's description into the reason field
     * and does not record a selection.
     */
    override fun setTemplates(templates: List<Template>) {
        templateStrings.clear()
        templates.forEach { templateStrings.add(it.name) }
        binding.layoutTemplate.apply {
            setAdapter(
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_dropdown_item_1line,
                    templateStrings
                )
            )

            if (hasFocus()) {
                showDropDown()
            }

            setOnItemClickListener { parent, _, position, _ ->
                this.dismissDropDown()
                val item = parent.getItemAtPosition(position)
                // Clearing the template field fires its watcher with empty text, which is under
                // the length threshold, so no new search starts.
                binding.layoutTemplate.text.clear()
                binding.editReason.apply {
                    requestFocus()
                    // The description replaces the whole reason; if it still holds
                    // Utility.TEMPLATE_REQUIRED_VALIDATOR, validateInputs blocks saving until that
                    // is removed.
                    setText(templates.first { it.name === item }.description)
                }
            }
        }
    }

    override fun popBackStack() {
        // Leaves the screen the same way the system back action does.
        requireActivity().onBackPressed()
    }

    override fun setClickListeners() {
        with(binding) {
            autoCompleteSupply.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Any edit, including one after a pick, cancels the selection until a row is
                    // picked again.
                    hasSelectedSupply = false
                    // A search needs three or more characters, for example "gau" searches but "ga"
                    // does not.
                    if (s.toString().length > 2) {
                        presenter.searchSuppliesByName(s.toString())
                    } else {
                        autoCompleteSupply.apply {
                            // The hint row is shown as the only dropdown item, and removing the
                            // click listener keeps it from being picked as a supply.
                            onItemClickListener = null
                            setAdapter(
                                ArrayAdapter(
                                    requireContext(),
                                    android.R.layout.simple_dropdown_item_1line,
                                    listOf(getString(R.string.enter_at_least_two_characters))
                                )
                            )
                        }
                    }
                }

            })

            editStartDate.setOnClickListener {
                it.selectDate()
            }

            editEndDate.setOnClickListener {
                it.selectDate()
            }

            btnCancel.setOnClickListener {
                requireActivity().onBackPressed()
            }

            // Both save buttons run the same checks; they differ only in the flag passed on to the
            // presenter.
            btnSave.setOnClickListener {
                validateInputs(shouldAddAnother = false)
            }

            btnSaveAndAdd.setOnClickListener {
                validateInputs(shouldAddAnother = true)
            }

            layoutTemplate.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    s.toString().apply {
                        // Template searches also need three or more characters; shorter text
                        // leaves the previous template list in place.
                        if (this.length > 2) {
                            presenter.searchTemplatesByTerm(this)
                        }
                    }
                }

            })
        }
    }

    override fun clearForm() {
        // Both selection fields are reset together so a later save cannot reuse the old
        // AgencySupply.
        hasSelectedSupply = false
        selectedSupply = null

        with(binding) {
            autoCompleteSupply.setText("")
            editStartDate.setText("")
            editEndDate.setText("")
            // Selecting the first option makes the spinner listener mark the supply related and
            // hide the reason group.
            spinnerRelated.setSelection(0)
            editReason.setText("")
        }
    }

    private fun selectDate(editText: TextInputEditText) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val dialog = DatePickerDialog(
            requireContext(),
            { _, selectedYear, selectedMonth, selectedDay ->

                calendar.set(Calendar.YEAR, selectedYear)
                calendar.set(Calendar.MONTH, selectedMonth)
                calendar.set(Calendar.DAY_OF_MONTH, selectedDay)

                editText.setText(DateTimeUtil.toString(calendar))
            },
            year,
            month,
            day
        )

        dialog.setTitle("")
        dialog.show()
    }

    private fun validateInputs(shouldAddAnother: Boolean) {
        // Only the first failing check shows a toast. The end date is never required, and the two
        // reason checks apply only while the reason group is visible.
        if (binding.autoCompleteSupply.text.isEmpty()) {
            showToast(getString(R.string.field_is_required, getString(R.string.supply_name)))
        } else if (!hasSelectedSupply) {
            showToast(getString(R.string.select_valid_supply))
        } else if (binding.editStartDate.text.isEmptyNullable()) {
            showToast(getString(R.string.field_is_required, getString(R.string.start_date)))
        } else if (binding.groupReason.visibility == View.VISIBLE && binding.editReason.text?.isEmpty() == true) {
            showToast(getString(R.string.field_is_required, getString(R.string.reason)))
        } else if (binding.groupReason.visibility == View.VISIBLE && binding.editReason.text.toString()
                .contains(Utility.TEMPLATE_REQUIRED_VALIDATOR)
        ) {
            presenter.showToast(getString(R.string.validation_remove_asterisks))
        } else {
            addSupply(shouldAddAnother)
        }
    }

    private fun addSupply(shouldAddAnother: Boolean) {
        with(binding) {
            // The !! reads depend on validateInputs having passed hasSelectedSupply, which the
            // same click that sets selectedSupply turns on. The quantity becomes 1 when
            // unitOfMeasure is null. The reason text is sent even when the supply is related, and
            // is empty then if it was never filled.
            val supply = Supply().copy(
                supplyId = selectedSupply!!.id,
                name = autoCompleteSupply.text.toString(),
                startDate = editStartDate.text.toString(),
                endDate = editEndDate.text.toString(),
                isRelated = supplyIsRelated,
                notRelatedComments = editReason.text.toString(),
                unitCost = selectedSupply!!.unitCost,
                quantity = selectedSupply!!.unitOfMeasure ?: 1,
                isFormulary = selectedSupply!!.isFormulary
            )
            Log.d("TAG>>>", supply.toString())
            // The presenter receives shouldAddAnother and decides between staying on the form and
            // leaving it.
            presenter.addSupply(supply, shouldAddAnother)
        }
    }

    companion object {
        /**
         * A companion field, so it is shared by every instance and holds the value from the most
         * recent getNewInstance call.
         */
        var shouldEditSupply = false
        const val MAX_RATIONALE_LENGTH = 2000

        /**
         * Builds the fragment with the given arguments, which onViewCreated later hands to the
         * presenter.
         */
        fun getNewInstance(bundle: Bundle?, isForEdit: Boolean = false) =
            AddSupplyFragment().apply {
                arguments = bundle
                shouldEditSupply = isForEdit
            }
    }


}
