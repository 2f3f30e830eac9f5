/*
 * Loads a patient's current benefit period and that period's active frequencies, then passes them
 * to the view. setBundle must run before onCreated, because the subtitle and the period lookup
 * both read mModel.mPatient. getActiveFrequencies depends on mModel.mCurrentBenefitPeriod, which
 * only the period lookup sets; while it is null, the empty state is shown. Background results are
 * handed to the view inside appDispatchers.ui() blocks.
 */
package com.dalmefen.hospice.screen.patientfrequency

import android.os.Bundle
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchBenefitPeriodsByPatientIdUseCase
import com.dalmefen.hospice.domain.interactors.FetchPatientActiveFrequenciesUseCase
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.models.Frequency
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

class PatientFrequencyPresenter(
    val mView: PatientFrequencyView,
    val mModel: PatientFrequencyModel
) : BasePresenter(mView) {

    /**
     * Resolved through Koin's inject() delegate, so each dependency is looked up on first access.
     */
    private val appDispatchers: IAppDispatchers by inject()
    private val mFetchPatientActiveFrequenciesUseCase: FetchPatientActiveFrequenciesUseCase by inject()
    private val fetchBenefitPeriodsByPatientIdUseCase: FetchBenefitPeriodsByPatientIdUseCase by inject()
    private val loadEnumsByTypeUseCase: LoadEnumsByTypeUseCase by inject()

    override fun onCreated() {
        super.onCreated()
        setSubTitle()
        getCurrentBenefitPeriod()
    }

    fun setBundle(bundle: Bundle?) {
        // A null bundle or a missing "patient" entry leaves mModel.mPatient unchanged.
        bundle?.getParcelable<Patient>("patient")?.let { mModel.mPatient = it }
    }

    private fun setSubTitle() {
        // A lastName of A and a firstName of B produce the subtitle "A, B".
        mModel.mPatient.let { mView.setSubTitle("${it.lastName}, ${it.firstName}") }
    }

    private fun getCurrentBenefitPeriod() {
        // The finally block below hides this indicator after both success and failure.
        mView.showLoading(true)
        launch {
            try {
                val period =
                        fetchBenefitPeriodsByPatientIdUseCase
                            .execute(FetchBenefitPeriodsByPatientIdUseCase.Params(mModel.mPatient.id))
                            .benefitPeriods

                withContext(appDispatchers.ui()) {
                    // Both a null list and an empty list lead to the empty state.
                    if (period.isNullOrEmpty()) {
                        mView.showNoActiveFrequencies()
                    } else {
                        // firstOrNull yields null when no period starts on the patient's
                        // benefitPeriodStartDate, which then shows the empty state.
                        mModel.mCurrentBenefitPeriod = period.firstOrNull { benefitPeriod -> benefitPeriod.startDate == mModel.mPatient.benefitPeriodStartDate }

                        // When a period matches, it is kept on the model for getActiveFrequencies
                        // to read.
                        mModel.mCurrentBenefitPeriod?.let {
                            mView.setBenefitPeriod(it)
                        } ?: mView.showNoActiveFrequencies()
                    }
                }
            } catch (e: Exception) {
                // On failure mCurrentBenefitPeriod keeps its previous value and a toast reports
                // the error.
                e.printStackTrace()
                withContext(appDispatchers.ui()) {
                    mView.showToast("Error loading benefit periods")
                }
            } finally {
                mView.showLoading(false)
            }
        }

    }

    fun getActiveFrequencies() {
        mView.showLoading(true)
        launch {
            try {
                // Builds a lookup from each enum value to its name; for example, an entry with
                // value 3 and name X maps 3 to X. If two entries share a value, associate keeps
                // the last one.
                val frequencyDisciplines = withContext(appDispatchers.io()) {
                    loadEnumsByTypeUseCase
                        .execute(LoadEnumsByTypeUseCase.Params("frequencyDiscipline"))
                }.hospiceEnum.associate { it.value to it.name }

                // Reading the field once into a local makes the null check and the date formatting
                // use the same period.
                val current = mModel.mCurrentBenefitPeriod
                val frequencies: List<Frequency> =
                    if (current == null) emptyList()
                    else {
                        // The period's start and end dates are formatted with
                        // DateTimeUtil.formatLongDate; a null frequencies result becomes an empty
                        // list.
                        mFetchPatientActiveFrequenciesUseCase
                                .execute(
                                        FetchPatientActiveFrequenciesUseCase.Params(
                                        mModel.mPatient.id,
                                        DateTimeUtil.formatLongDate(current.startDate),
                                        DateTimeUtil.formatLongDate(current.endDate),
                                    )
                                )
                                .frequencies ?: emptyList()
                    }
                withContext(appDispatchers.ui()) {
                    if (frequencies.isEmpty()) {
                        mView.showNoActiveFrequencies()
                    } else {
                        // Each Frequency is changed in place before the list is handed to the
                        // view.
                        for (frequency in frequencies)
                            // A discipline code missing from the enum map becomes an empty label.
                            frequency.frequencyDiscipline =
                                frequencyDisciplines[frequency.discipline]?.toString().orEmpty()
                        mView.showActiveFrequencies(frequencies)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Errors from either the enum load or the frequency fetch end up here.
                mView.showToast("Error loading frequencies")
            } finally {
                mView.showLoading(false)
            }
        }
    }
}
