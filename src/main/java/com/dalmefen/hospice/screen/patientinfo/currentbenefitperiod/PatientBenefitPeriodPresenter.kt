/*
 * Loads a patient's benefit periods and passes them to the view. setBundle must run before
 * onCreated, because onCreated reads the demographic from the shared model for both the subtitle
 * and the load. The fetch runs on the IO dispatcher inside a coroutine bound to the UI dispatcher
 * and the presenter's job, so view calls happen on the UI side. The benefit periods of every
 * admission are merged into one list. An empty result or a thrown exception shows the no-periods
 * state.
 */
package com.dalmefen.hospice.screen.patientinfo.currentbenefitperiod

import android.os.Bundle

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchAdmissionPeriodsByPatientIdUseCase
import com.dalmefen.hospice.domain.models.AssociateBenefitPeriod
import com.dalmefen.hospice.util.coroutines.IAppDispatchers

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.inject

class PatientBenefitPeriodPresenter(private val mView: PatientBenefitPeriodView,
                                    private val mModel: PatientBenefitPeriodModel): BasePresenter(mView){

    private val fetchAdmissionPeriodsByPatientIdUseCase: FetchAdmissionPeriodsByPatientIdUseCase by inject()
    private val appDispatchers: IAppDispatchers by inject()

    /**
     * Coroutines launched here start on the UI dispatcher and are tied to the inherited job.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    override fun onCreated() {
        super.onCreated()
        setSubTitle()
        getPatientBenefitPeriods()
    }

    fun getPatientBenefitPeriods() {
        mView.showLoading(true)
        launch {
            try {
                // With no demographic stored, nothing is fetched and no empty message appears;
                // only the loading indicator is hidden.
                mModel.mPatientDemographic?.let { safeDemographic ->
                    val admissionList = withContext(appDispatchers.io()) {
                        fetchAdmissionPeriodsByPatientIdUseCase.execute(
                            FetchAdmissionPeriodsByPatientIdUseCase.Params(
                                safeDemographic.id,
                                )
                            ).admissionPeriods
                    }
                    // Empty admissions are checked here. Admissions with no benefit periods are
                    // checked after flattening.
                    if (admissionList.isEmpty()) {
                        mView.showNoPatientBenefitPeriodNoFound()
                    } else {
                        // Example: admissions holding 2 and 0 periods give a list of 2 periods,
                        // kept in admission order.
                        val associateBenefitPeriod = ArrayList<AssociateBenefitPeriod>()
                        admissionList.forEach { admissionPeriod ->
                            associateBenefitPeriod.addAll(admissionPeriod.associatedBenefitPeriods)
                        }
                        if (associateBenefitPeriod.isEmpty()) {
                            mView.showNoPatientBenefitPeriodNoFound()
                        } else {
                            mView.initPatientBenefitPeriodList(associateBenefitPeriod)
                        }
                    }
                }
                mView.showLoading(false)
            } catch (e: Exception) {
                // A failure ends in the same state as an empty result, with loading hidden.
                mView.showNoPatientBenefitPeriodNoFound()
                mView.showLoading(false)
            }
        }
    }

    private fun setSubTitle() {
        mModel.mPatientDemographic?.let {
            // Shown as last name, a comma and a space, then first name.
            mView.setSubTitle(
                it.lastName + ", " + it.firstName)
        }
    }

    fun setBundle(bundle: Bundle?) {
        bundle?.let {
            // A null bundle keeps the current value. A bundle without this key sets the
            // demographic to null.
            mModel.mPatientDemographic = it.getParcelable("patientDemographic")
        }
    }
}
