/*
 * Runs the form for adding a visit frequency order: the user picks a benefit period, a start date,
 * a discipline and an optional PRN reason, and types one or more frequency strings that collect in
 * a grid. Loading, validation rules and saving go through FrequenciesPresenter, which answers
 * through the FrequenciesView callbacks such as setBenefitPeriods, setFrequencyDisciplines,
 * setTemplates and showFrequencySaved. The handlers share state through fields: the chosen benefit
 * period, the discipline name and value, and the list of entered frequencies. They also share one
 * TextView, frequencyValidationError, so each check overwrites or extends what an earlier one
 * wrote. Saving first moves any pending typed frequency into the list, then validates everything,
 * then asks the presenter to save, and finally either leaves the screen or asks the presenter to
 * recreate it for another entry.
 */
package com.dalmefen.hospice.screen.physicianorder.frequency

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentFrequenciesBinding
import com.dalmefen.hospice.domain.models.BenefitPeriod
import com.dalmefen.hospice.domain.models.Frequency
import com.dalmefen.hospice.domain.models.Template
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.screen.physicianorder.PhysicianOrderActivity
import com.dalmefen.hospice.screen.physicianorder.frequency.FrequenciesModel.InputValidationResult.*
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.FrequencyValidator
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.extensions.appendCount
import com.dalmefen.hospice.util.extensions.selectDate
import com.dalmefen.hospice.util.extensions.selectDateWithinBenefitPeriod

class FrequenciesFragment : BaseFragment(), FrequenciesView {

  private lateinit var presenter: FrequenciesPresenter
  private var _binding: FragmentFrequenciesBinding? = null
  /**
   * Usable only between onCreateView and onDestroyView; any access outside that window throws
   * because of the !! on the nulled backing field.
   */
  private val binding get() = _binding!!

  /**
   * Takes HospiceEnum.value of the picked discipline and is passed to presenter.saveFrequency;
   * starts at 0.
   */
  private var selectedDisciplineInt = 0
  private var selectedBenefitPeriod: BenefitPeriod? = null
  /**
   * Set by the two save buttons just before saveFrequency runs, and read later in
   * showFrequencySaved to choose between going back and starting another entry.
   */
  private var isAddingAnotherFrequency = false
  /**
   * Row 0 holds a placeholder, so spinner position p maps to benefitPeriods[p - 1].
   */
  private val benefitPeriodDates = arrayListOf("")
  /**
   * The placeholder text also marks "no discipline chosen". It is passed as is to
   * presenter.areInputsValid and FrequencyValidator.validateFrequency.
   */
  private var selectedDiscipline = "Select Type of Discipline"
  /**
   * Index 0 is the placeholder; setFrequencyDisciplines appends after it, so position p maps to
   * disciplines[p - 1].
   */
  private var disciplineTypes = arrayListOf("Select Type of Discipline")
  /**
   * Names are kept in the same order as the templates list, so a picked name is turned back into
   * its Template through indexOf.
   */
  private val templateStrings = arrayListOf<String>()
  private lateinit var selectedFrequenciesAdapter: FrequencyInputAdapter
  /**
   * The same list instance is handed to FrequencyInputAdapter, validated against the benefit
   * period, and sent to the presenter on save. Duplicates are allowed.
   */
  private val selectedFrequencies = ArrayList<String>()

  companion object {
    fun getNewInstance(bundle: Bundle?) = FrequenciesFragment().also {
      it.arguments = bundle
    }
  }

  override fun initPresenter(): FrequenciesPresenter {
    // The presenter is lateinit and assigned only here, so any use before this runs throws
    // UninitializedPropertyAccessException.
    presenter = FrequenciesPresenter(this, FrequenciesModel())
    return presenter
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    _binding = FragmentFrequenciesBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The arguments are handed over before onCreated, so they are already set when the presenter
    // starts its work.
    presenter.setBundle(arguments)
    presenter.onCreated()
    // This creates selectedFrequenciesAdapter, which is lateinit; adding or removing a frequency
    // before this line would throw.
    setupFrequenciesRecyclerView()
  }

  override fun setClickListeners() = with(binding) {
    editStartDate.setOnClickListener {
      // With a period chosen, the picker limits dates to it and shows a dialog for a date outside
      // it; without one, any date is accepted. In both cases a picked date reruns the period-end
      // check, because the start date changes where the frequencies end.
      if (selectedBenefitPeriod != null)
        selectedBenefitPeriod?.let { benefitPeriod ->
          it.selectDateWithinBenefitPeriod(benefitPeriod, {
            showDialog(
              R.string.frequencies_invalid_start_date_error_title,
              R.string.frequencies_invalid_start_date_error_message
            )
          }, {
            checkFrequenciesWithinBenefitPeriod()
          })
        }
      else it.selectDate {
        checkFrequenciesWithinBenefitPeriod()
      }
    }

    // The visibility of groupReason is read later as the isPrn flag, and it decides whether a
    // reason is validated.
    isPrnYes.setOnCheckedChangeListener { _, isChecked ->
      groupReason.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    layoutTemplate.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        s.toString().let {
          // A search is sent only from three characters up, for example "ab" sends nothing and
          // "abc" queries the presenter.
          if (it.length > 2) {
            presenter.searchTemplatesByTerm(it)
          }
        }
      }
    })

    btnSave.setOnClickListener {
      isAddingAnotherFrequency = false
      saveFrequency()
    }

    btnCancel.setOnClickListener {
      popBackStack()
    }

    // When the editor action fires, valid text is moved into the list and the field is cleared,
    // and the error text is then rebuilt.
    editVisitFrequency.setOnEditorActionListener { _, _, _ ->
      val frequency = editVisitFrequency.text.toString()

      if (isFrequencyValid(frequency)) {
        addVisitFrequencyToList(frequency)
      }
      // A blank field makes isFrequencyValid return early without touching the error view, so the
      // stale text is dropped here. Otherwise the text is either empty (valid, because
      // isFrequencyValid cleared it) or its own error message.
      val validationError =
        if (frequency.isNotBlank()) binding.frequencyValidationError.text.toString() else ""
      val newValidationError = validateFrequenciesWithinBenefitPeriod()
      // A period-end message is joined with a blank line, for example "Enter valid…" plus
      // "Exceeded…" gives "Enter valid…\n\nExceeded…". A message on only one side is shown alone.
      val finalText = (if (newValidationError.isNotBlank()) {
        "$validationError${if (validationError.isNotBlank()) "\n\n$newValidationError" else newValidationError}"
      } else validationError)

      binding.frequencyValidationError.visibility =
        if (finalText.isNotBlank()) View.VISIBLE else View.GONE
      binding.frequencyValidationError.text = finalText

      // Returning true marks the action as handled, so the default editor behaviour does not also
      // run.
      return@setOnEditorActionListener true
    }

    binding.btnSaveAndAdd.setOnClickListener {
      isAddingAnotherFrequency = true
      saveFrequency()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The backing field is nulled so the binding does not hold the destroyed view hierarchy.
    _binding = null
  }

  override fun showRedAsteriskForRequiredFields() = with(binding) {
    textViewStartDate.text = Ui.addAsterisksAsSpannedString(getString(R.string.start_date))
    textViewDiscipline.text = Ui.addAsterisksAsSpannedString(getString(R.string.discipline))
    textViewVisitFrequency.text =
      Ui.addAsterisksAsSpannedString(getString(R.string.visit_frequency))
  }

  /**
   * Shows a zero count, hides the expand arrow and resets it to the down icon, so the next list
   * starts collapsed in appearance.
   */
  override fun showNoActiveFrequencies() = with(binding) {
    recyclerViewActiveFrequencies.visibility = View.GONE
    textViewActiveFrequencies.text =
      getString(R.string.active_frequencies).appendCount(0)
    textViewNoActiveFrequencies.visibility = View.VISIBLE
    imgExpandActive.setImageResource(R.drawable.ic_arrow_down)
    imgExpandActive.visibility = View.GONE
  }

  /**
   * A new adapter and listener are installed on each call; the list's own visibility is not
   * changed here and stays as the arrow last left it.
   */
  override fun showActiveFrequencies(frequencies: List<Frequency>) {
    val adapter = FrequencyAdapter(requireContext(), frequencies)
    with(binding) {
      imgExpandActive.visibility = View.VISIBLE
      textViewNoActiveFrequencies.visibility = View.GONE
      textViewActiveFrequencies.text =
        getString(R.string.active_frequencies).appendCount(frequencies.size)
      imgExpandActive.setOnClickListener {
        if (recyclerViewActiveFrequencies.visibility == View.VISIBLE) {
          recyclerViewActiveFrequencies.visibility = View.GONE
          imgExpandActive.setImageResource(R.drawable.ic_arrow_down)
        } else {
          recyclerViewActiveFrequencies.visibility = View.VISIBLE
          imgExpandActive.setImageResource(R.drawable.ic_arrow_up)
        }
      }

      with(recyclerViewActiveFrequencies) {
        this.adapter = adapter
        layoutManager = LinearLayoutManager(requireContext())
      }
    }
  }

  override fun setBenefitPeriods(benefitPeriods: List<BenefitPeriod>) {
    // The first period is selected and its active frequencies are requested at once. An empty list
    // throws IndexOutOfBoundsException here.
    selectedBenefitPeriod = benefitPeriods[0]
    getActiveFrequencies()

    // Holds the index of the period containing today. It stays -1 when none does, so the posted
    // selection of currentBenefitPeriod + 1 lands on the placeholder at 0.
    var currentBenefitPeriod = -1

    benefitPeriodDates.clear()
    benefitPeriodDates.add("Select Benefit Period")
    // startDate and endDate must be non-null because of the !!. If several periods contain today,
    // the last one found becomes the current index.
    benefitPeriodDates.addAll(benefitPeriods.mapIndexed { index, benefitPeriod ->
      if (DateTimeUtil.isCurrentDateWithinRange(
          benefitPeriod.startDate!!, benefitPeriod.endDate!!
        )
      ) {
        currentBenefitPeriod = index
        "${DateTimeUtil.formatLongDate(benefitPeriod.startDate)} - ${
          DateTimeUtil.formatLongDate(benefitPeriod.endDate)
        } (Current Benefit Period)"
      } else
      "${DateTimeUtil.formatLongDate(benefitPeriod.startDate)} - ${DateTimeUtil.formatLongDate(benefitPeriod.endDate)}"
    })

    binding.spinnerBenefitPeriod.apply {
      adapter = ArrayAdapter(
        requireContext(), android.R.layout.simple_spinner_dropdown_item, benefitPeriodDates
      )
      onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(
          parent: AdapterView<*>?, view: View?, position: Int, id: Long
        ) {
          // The placeholder row clears the period instead of calling getActiveFrequencies, which
          // would throw on null.
          if (position > 0) {
            selectedBenefitPeriod = benefitPeriods[position - 1]
            getActiveFrequencies()
          } else {
            selectedBenefitPeriod = null
          }
          // The start date is cleared on every selection, so a date picked for another period is
          // not kept.
          binding.editStartDate.setText("")
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
      }

      // The selection is posted to the view's queue so it runs after this method and fires
      // onItemSelected. For example, current index 1 selects position 2; with no current period,
      // position 0 sets selectedBenefitPeriod back to null.
      post {
        setSelection(currentBenefitPeriod + 1)
      }
    }
  }

  private fun getActiveFrequencies() {
    // Requires selectedBenefitPeriod to be non-null. Both ends are formatted with formatLongDate
    // before the query.
    val from = DateTimeUtil.formatLongDate(selectedBenefitPeriod!!.startDate)
    val to = DateTimeUtil.formatLongDate(selectedBenefitPeriod!!.endDate)
    presenter.getActiveFrequencies(from, to)
  }

  override fun setFrequencyDisciplines(disciplines: List<HospiceEnum>) {
    // Entries are appended after the placeholder without clearing first.
    disciplineTypes.addAll(disciplines.map { it.name })
    binding.spinnerDiscipline.apply {
      adapter = ArrayAdapter(
        requireContext(), android.R.layout.simple_spinner_dropdown_item, disciplineTypes
      )

      onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(
          parent: AdapterView<*>?, view: View?, position: Int, id: Long
        ) {
          if (position > 0) {
            selectedDiscipline = disciplines[position - 1].name
            selectedDisciplineInt = disciplines[position - 1].value
          } else {
            selectedDiscipline = "Select Type of Discipline"
          }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
      }
    }
  }

  /**
   * The error view is hidden first so a condition that has been fixed disappears. A new message
   * replaces the whole text, including any other message.
   */
  private fun checkFrequenciesWithinBenefitPeriod() {
    val validationError = validateFrequenciesWithinBenefitPeriod()
    binding.frequencyValidationError.visibility = View.GONE
    if (validationError.isNotBlank()) {
      binding.frequencyValidationError.visibility = View.VISIBLE
      binding.frequencyValidationError.text = validationError
    }
  }

  /**
   * The list is rebuilt for each search result, and the dropdown opens only if the field still has
   * focus.
   */
  override fun setTemplates(templates: List<Template>) = with(binding) {
    templateStrings.clear()
    templates.forEach {
      templateStrings.add(it.name)
    }

    layoutTemplate.setAdapter(
      ArrayAdapter(
        requireContext(),
        android.R.layout.simple_dropdown_item_1line,
        templateStrings
      )
    )

    if (layoutTemplate.hasFocus())
      layoutTemplate.showDropDown()

    layoutTemplate.setOnItemClickListener { parent, _, i, _ ->
      val picked = parent.getItemAtPosition(i) as String
      // On a pick, the search text is cleared and the template's description is copied into the
      // reason field. Duplicate names resolve to the first match through indexOf.
      layoutTemplate.dismissDropDown()
      layoutTemplate.text.clear()
      editReason.requestFocus()
      editReason.setText(templates[templateStrings.indexOf(picked)].description)
      return@setOnItemClickListener
    }
  }

  override fun popBackStack() {
    // Leaves the screen through the activity's back handling.
    requireActivity().onBackPressed()
  }

  override fun inflateHospiceLoaderLayout(): View {
    return binding.progressBar.hospiceLoading
  }

  override fun recreateFragment(bundle: Bundle) {
    (activity as PhysicianOrderActivity?)?.navigateToFrequencies(bundle)
  }

  /**
   * Frequencies are shown three per row. Removing one deletes the first equal string from the
   * shared list and reruns the period-end check.
   */
  private fun setupFrequenciesRecyclerView() {
    selectedFrequenciesAdapter = FrequencyInputAdapter(
      selectedFrequencies,
      FrequencyInputAdapter.OnRemoveFrequencyListener { frequency ->
        selectedFrequencies.remove(frequency).also {
          checkFrequenciesWithinBenefitPeriod()
        }
      })
    binding.recyclerviewFrequencies.adapter = selectedFrequenciesAdapter
    binding.recyclerviewFrequencies.layoutManager =
      GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
  }

  /**
   * Returns `true` if the field is blank or is valid, `false` if its not blank and is invalid
   */
  private fun addFrequencyIfAny(): Boolean {
    val frequency = binding.editVisitFrequency.text.toString()
    return if (frequency.isBlank()) {
      true
    } else if (isFrequencyValid(frequency)) {
      // The pending text joins the list and the field is cleared before areInputsValid runs, so it
      // counts toward the frequency requirement.
      addVisitFrequencyToList(frequency)
      true
    } else {
      false
    }
  }

  private fun areInputsValid(): Boolean {
    // The reason is null when the PRN group is hidden, so the presenter receives no reason to
    // check.
    binding.frequencyValidationError.visibility = View.GONE
    val startDate = binding.editStartDate.text.toString()
    val reasons =
      if (binding.groupReason.visibility == View.VISIBLE) binding.editReason.text?.toString() else null

    // The presenter returns one result, and each case maps to its own message; SUCCESS maps to an
    // empty string.
    val validationError = when (presenter.areInputsValid(
      selectedBenefitPeriod,
      startDate,
      selectedDiscipline,
      selectedFrequencies,
      reasons,
    )) {
      BENEFIT_PERIOD_IS_REQUIRED -> {
        getString(R.string.field_is_required, getString(R.string.benefit_period))
      }
      START_DATE_IS_REQUIRED -> {
        getString(R.string.field_is_required, getString(R.string.start_date))
      }
      DISCIPLINE_IS_REQUIRED -> {
        getString(R.string.field_is_required, getString(R.string.discipline))
      }
      FREQUENCY_IS_REQUIRED -> {
        getString(R.string.field_is_required, getString(R.string.frequency))
      }
      REASON_IS_REQUIRED -> {
        getString(R.string.field_is_required, getString(R.string.reason))
      }
      REPLACE_ASTERISKS_REQUIRED -> {
        getString(R.string.validation_remove_asterisks)
      }
      SUCCESS -> {
        ""
      }
    }

    val benefitPeriodValidationError = validateFrequenciesWithinBenefitPeriod()
    // For example, an empty field message plus "Exceeded…" gives just "Exceeded…"; a field message
    // is followed by two newlines and then the period text.
    val finalValidationError =
      "${validationError}${if (validationError.isNotBlank()) "\n\n$benefitPeriodValidationError" else benefitPeriodValidationError}"

    // The result is true only when both the field validation and the period-end check produced no
    // text.
    return if (finalValidationError.isBlank()) {
      true
    } else {
      with(binding) {
        frequencyValidationError.visibility = View.VISIBLE
        frequencyValidationError.text = finalValidationError
      }
      false
    }
  }

  private fun validateFrequenciesWithinBenefitPeriod(): String {
    // Validate that frequencies are within the benefit period
    selectedBenefitPeriod?.let {
      // A message is returned only when the presenter reports ExceededBenefitPeriodEndDate and the
      // period has an endDate. No period, a null endDate or any other result gives "". toDate is
      // forced with !!, so an unparseable endDate throws.
      if (presenter.areFrequenciesValid(
          selectedFrequencies, binding.editStartDate.text.toString(), it
        ) == FrequencyValidator.ValidationResult.ExceededBenefitPeriodEndDate
      ) {
        it.endDate?.let { endDate ->
          return getString(
            R.string.frequencies_exceeded_benefit_period,
            DateTimeUtil.toString(DateTimeUtil.toDate(endDate)!!)
          )
        }
      }
    }

    return ""
  }

  private fun isFrequencyValid(frequency: String): Boolean {
    // A blank value returns false and leaves the error view as it was. Otherwise the view is
    // cleared first, then set to a range-specific message or a generic one.
    if (frequency.isBlank()) {
      return false
    }

    with(binding) {
      frequencyValidationError.visibility = View.GONE
      frequencyValidationError.text = ""
    }
    // The result depends on the selected discipline name, and the placeholder name is passed when
    // none is chosen.
    val validationResult = FrequencyValidator.validateFrequency(frequency, selectedDiscipline)
    if (validationResult == FrequencyValidator.ValidationResult.Success) {
      return true
    } else {
      val errorMessage =
        if (validationResult == FrequencyValidator.ValidationResult.RangeNotAllow) {
          getString(R.string.no_frequency_ranges_allow)
        } else
          getString(
            R.string.enter_valid_frequency,
          )

      with(binding) {
        frequencyValidationError.visibility = View.VISIBLE
        frequencyValidationError.text = errorMessage
      }

      return false
    }
  }

  @Deprecated("Used the addVisitFrequencyToList")
  private fun addVisitFrequencyAndSave(frequency: String) {
    selectedFrequencies.add(frequency)
    selectedFrequenciesAdapter.setFrequencies(selectedFrequencies)
    saveFrequency()
  }

  private fun addVisitFrequencyToList(frequency: String) {
    with(binding) {
      // The same list instance is passed back to the adapter after the add.
      selectedFrequencies.add(frequency)
      selectedFrequenciesAdapter.setFrequencies(selectedFrequencies)
      editVisitFrequency.setText("")
    }
  }

  private fun saveFrequency() {
    // The && short-circuits: the pending text is added first so validation sees it. If that text
    // is invalid, areInputsValid is skipped and isFrequencyValid's message stays shown.
    if (addFrequencyIfAny() && areInputsValid()) {
      presenter.saveFrequency(
        selectedDisciplineInt,
        selectedFrequencies,
        binding.editStartDate.text.toString(),
        selectedBenefitPeriod?.id ?: throw IllegalArgumentException("Select a benefit period"),
        isPrn = binding.groupReason.visibility == View.VISIBLE,
        prnReason = binding.editReason.text.toString(),
      )
    }
  }

  /**
   * Reached once the presenter reports a save; the flag set by the pressed button chooses between
   * recreating the screen and leaving it.
   */
  override fun showFrequencySaved() {
    showToast(R.string.frequency_saved)
    if (isAddingAnotherFrequency) {
      presenter.recreateFragment()
    } else {
      popBackStack()
    }
  }
}
