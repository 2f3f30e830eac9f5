/*
 * Presenter for the screen that adds a visit frequency to a patient's physician order. Patient,
 * task and order-type strings arrive through setBundle into the shared FrequenciesModel, which the
 * later load, save and rebuild calls read. onStart loads discipline options and onResume loads
 * benefit periods. Each load or save runs in a coroutine on the UI dispatcher, shows the loading
 * indicator first and hides it on success or failure. Input checks run in two stages:
 * areInputsValid covers required fields, then areFrequenciesValid checks the frequency strings
 * against the benefit period.
 */
package com.dalmefen.hospice.screen.physicianorder.frequency

import android.os.Bundle

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchBenefitPeriodsByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchPatientActiveFrequenciesUseCase
import com.dalmefen.hospice.domain.interactors.SaveFrequencyUseCase
import com.dalmefen.hospice.domain.interactors.SearchTemplateUseCase
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.models.BenefitPeriod
import com.dalmefen.hospice.domain.requests.AddFrequencyRequest
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.FrequencyValidator
import com.dalmefen.hospice.util.Utility
import com.dalmefen.hospice.util.coroutines.IAppDispatchers

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FrequenciesPresenter(
    val view: FrequenciesView,
    val model: FrequenciesModel
) : BasePresenter(view), KoinComponent {

    /**
     * Coroutine dispatchers are injected through Koin when first accessed, as are the use cases
     * below.
     */
    private val appDispatchers: IAppDispatchers by inject()
    internal val mFetchPatientActiveFrequenciesUseCase: FetchPatientActiveFrequenciesUseCase by inject()
    private val mFetchBenefitPeriodsByPatientIdUseCase: FetchBenefitPeriodsByPatientIdUseCase by inject()
    private val mSearchTemplateUseCase: SearchTemplateUseCase by inject()
    /**
     * Used twice: once to fill the discipline picker and once to map discipline values to display
     * names for the active frequency list.
     */
    internal val mLoadEnumsByTypeUseCase: LoadEnumsByTypeUseCase by inject()
    private val mSaveFrequencyUseCase: SaveFrequencyUseCase by inject()

    /**
     * Coroutines started with launch run on the UI dispatcher, so view calls made directly inside
     * them stay on that thread. The job comes from BasePresenter.
     */
    override val coroutineContext: CoroutineContext get() = appDispatchers.ui() + job

    override fun onResume() {
        super.onResume()
        setTitle()
        getBenefitPeriods()
        view.setClickListeners()
        view.showRedAsteriskForRequiredFields()
    }

    override fun onStart() {
        super.onStart()
        getFrequencyDisciplines()
    }

    fun showToast(message: String) {
        view.showToast(message)
    }

    /**
     * Only keys present with non-null values overwrite model fields. A null bundle leaves the
     * model unchanged. These keys must match the ones written in recreateFragment.
     */
    fun setBundle(bundle: Bundle?) {
        bundle?.let {
            bundle.getString("PatientId")?.let { model.patientId = it }
            bundle.getString("Order type")?.let { model.orderType = it }
            bundle.getString("taskPatientName")?.let { model.patientName = it }
            bundle.getString("taskDate")?.let { model.taskDate = it }
            bundle.getString("taskId")?.let { model.taskId = it }
        }
    }

    private fun setTitle() {
        view.setTitle(model.orderType)
        view.setSubTitle(model.patientName)
    }

    /**
     * The frequency fetch and the discipline lookup run one after the other on the IO dispatcher.
     * If either throws, the error toast is shown and no list is displayed.
     */
    fun getActiveFrequencies(startDate: String, endDate: String) {
        view.showLoading(true)
        launch {
            try {
                val frequencies = withContext(appDispatchers.io()) {
                    mFetchPatientActiveFrequenciesUseCase.execute(
                        FetchPatientActiveFrequenciesUseCase.Params(
                            model.patientId, startDate, endDate
                        )
                    ).frequencies

                }

                val availableDisciplines = withContext(appDispatchers.io()) {
                    mLoadEnumsByTypeUseCase.execute(
                        LoadEnumsByTypeUseCase.Params("frequencyDiscipline")
                    ).hospiceEnum.associateBy({ it.value }, { it.name })
                }

                for (frequency in frequencies) {
                    // A discipline that has no matching enum value gets an empty label, so display
                    // never fails on a missing name.
                    frequency.frequencyDiscipline =
                        availableDisciplines[frequency.discipline] ?: ""
                }

                 if (frequencies.isEmpty()) {
                    view.showNoActiveFrequencies()
                } else {
                    view.showActiveFrequencies(frequencies)
                }
            } catch (e: Exception) {
                view.showToast("Error loading frequencies")
            } finally {
                view.showLoading(false)
            }
        }
    }

    fun getBenefitPeriods() {
        view.showLoading(true)
        launch {
            try {
                // This call is not wrapped in the IO dispatcher, so it runs in the launch context.
                // Only the view updates are explicitly switched to the UI dispatcher.
                val benefitPeriods = mFetchBenefitPeriodsByPatientIdUseCase.execute(
                    FetchBenefitPeriodsByPatientIdUseCase.Params(model.patientId)
                ).benefitPeriods
                withContext(appDispatchers.ui()) {
                    view.setBenefitPeriods(benefitPeriods)
                }
            } catch (e: Exception) {
                withContext(appDispatchers.ui()) {
                    view.showToast("Error loading benefit periods")
                }
            } finally {
                // The finally block hides the loading indicator after both success and failure.
                view.showLoading(false)
            }
        }
    }

    /**
     * There is no finally block here, so each branch must hide the loading indicator itself.
     * Otherwise a failure would leave it visible.
     */
    private fun getFrequencyDisciplines() {
        view.showLoading(true)
        launch {
            try {
                val frequencyDisciplinesResponse = withContext(appDispatchers.io()) {
                    mLoadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("frequencyDiscipline"))
                }
                val frequencyDisciplines = frequencyDisciplinesResponse.hospiceEnum

                withContext(appDispatchers.ui()) {
                    view.showLoading(false)
                    view.setFrequencyDisciplines(frequencyDisciplines)
                }
            } catch (e: Exception) {
                withContext(appDispatchers.ui()) {
                    view.showLoading(false)
                    view.showToast("Error loading disciplines")
                }
            }
        }
    }

    /**
     * The template search uses the same pattern as the discipline load: the indicator is hidden in
     * both branches and the failure text comes from a string resource.
     */
    fun searchTemplatesByTerm(term: String) {
        view.showLoading(true)
        launch {
            try {
                val templates = mSearchTemplateUseCase.execute(SearchTemplateUseCase.Params(term)).templates

                withContext(appDispatchers.ui()) {
                    view.showLoading(false)
                    view.setTemplates(templates)
                }
            } catch (e: Exception) {
                withContext(appDispatchers.ui()) {
                    view.showLoading(false)
                    view.showToast(getString(R.string.error_loading_templates))
                }
            }
        }
    }

    fun saveFrequency(
        discipline: Int,
        frequencies: List<String>,
        startDate: String,
        benefitPeriodId: String,
        isPrn: Boolean,
        prnReason: String
    ) {
        view.showLoading(true)
        launch {
            try {
                // The patient id and task id come from the model filled by setBundle. The other
                // fields come from the caller's form values.
                val addFrequencyRequest = AddFrequencyRequest(
                    model.patientId,
                    discipline,
                    isPrn,
                    prnReason,
                    model.taskId,
                    frequencies,
                    startDate,
                    benefitPeriodId
                )
                mSaveFrequencyUseCase.execute(SaveFrequencyUseCase.Params(addFrequencyRequest))

                withContext(appDispatchers.ui()) {
                    view.showLoading(false)
                    view.showFrequencySaved()
                }
            } catch (e: Exception) {
                // The stack trace is printed before the user sees the generic error toast.
                e.printStackTrace()
                withContext(appDispatchers.ui()) {
                    view.showLoading(false)
                    view.showToast(getString(R.string.error_adding_frequency))
                }
            }
        }
    }

    /**
     * Always rebuilds with order type "Add Visit Frequency", whatever the current order type is.
     * The patient, name, date and task values are copied from the model under the keys that
     * setBundle reads.
     */
    fun recreateFragment() {
        val bundle = Bundle().apply {
            putString("Order type", "Add Visit Frequency")
            putString("PatientId", model.patientId)
            putString("taskPatientName", model.patientName)
            putString("taskDate", model.taskDate)
            putString("taskId", model.taskId)
        }

        view.recreateFragment(bundle)
    }

    fun areInputsValid(
        benefitPeriod: BenefitPeriod?,
        startDate: String?,
        discipline: String,
        frequencies: List<String>,
        reason: String?
    ): FrequenciesModel.InputValidationResult {
        // Checks run in a fixed order and the first failure is returned. For example, a missing
        // start date yields START_DATE_IS_REQUIRED even when the frequency list is also empty.
        when {
            benefitPeriod == null -> return FrequenciesModel.InputValidationResult.BENEFIT_PERIOD_IS_REQUIRED
            startDate.isNullOrEmpty() -> return FrequenciesModel.InputValidationResult.START_DATE_IS_REQUIRED
            // This placeholder label counts as having no discipline selected.
            discipline == "Select Type of Discipline" -> return FrequenciesModel.InputValidationResult.DISCIPLINE_IS_REQUIRED
            frequencies.isEmpty() -> return FrequenciesModel.InputValidationResult.FREQUENCY_IS_REQUIRED
            // A null reason skips both reason checks and falls through to SUCCESS. Only an empty
            // string counts as a missing reason.
            reason?.isEmpty() == true -> return FrequenciesModel.InputValidationResult.REASON_IS_REQUIRED
            reason?.isNotEmpty() == true -> {
                // Text that still contains the template marker has unfilled template slots, so
                // REPLACE_ASTERISKS_REQUIRED is returned.
                if (reason.contains(Utility.TEMPLATE_REQUIRED_VALIDATOR)) {
                    return FrequenciesModel.InputValidationResult.REPLACE_ASTERISKS_REQUIRED
                }
            }
        }
        return FrequenciesModel.InputValidationResult.SUCCESS
    }

    fun areFrequenciesValid(
        frequencies: List<String>,
        startDate: String?,
        benefitPeriod: BenefitPeriod
    ): FrequencyValidator.ValidationResult {
        // A null or unparseable start date returns Success here. The missing-date case is reported
        // by areInputsValid instead.
        if (startDate == null) return FrequencyValidator.ValidationResult.Success

        val startDateParsed = DateTimeUtil.toDate(startDate)
            ?: return FrequencyValidator.ValidationResult.Success

        // With a parsed date, the result comes entirely from FrequencyValidator, using the
        // frequencies, the start date and the benefit period.
        return FrequencyValidator.validateFrequencies(frequencies, startDateParsed, benefitPeriod)
    }
}
