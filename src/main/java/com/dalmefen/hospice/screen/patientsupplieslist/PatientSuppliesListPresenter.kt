/*
 * Loads a patient's supplies into a list screen: setBundle stores the patient in the model,
 * onCreated sets up swipe-to-refresh and the subtitle, and each onResume reloads the list. The
 * fetch runs on the io dispatcher inside a coroutine launched on the ui dispatcher, so the view
 * calls stay on the ui side.
 */
package com.dalmefen.hospice.screen.patientsupplieslist

import android.os.Bundle

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchSuppliesByPatientIdUseCase
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Supply
import com.dalmefen.hospice.util.coroutines.IAppDispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import kotlin.coroutines.CoroutineContext

class PatientSuppliesListPresenter(
    private val mView: PatientSuppliesListView,
    private val mModel: PatientSuppliesListModel
) : BasePresenter(mView), CoroutineScope, KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()
    /**
     * Every launch in this presenter runs on the ui dispatcher combined with job.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    internal val fetchSuppliesByPatientIdUseCase: FetchSuppliesByPatientIdUseCase by inject()

    override fun onCreated() {
        super.onCreated()
        mView.setSwipeToRefresh()
        setSubTitle()
    }

    override fun onResume() {
        super.onResume()
        getPatientSupplies()
    }

    private fun setSubTitle() {
        // With no patient in the model, the subtitle is left unset.
        mModel.patient?.let { mView.setSubTitle("${it.lastName}, ${it.firstName}") }
    }

    fun getPatientSupplies() {
        launch {
            mView.showLoading(true)

            try {
                // Throws when setBundle found no patient, and the catch below then shows the empty
                // state.
                val patient: Patient = mModel.patient!!
                val supplyList: List<Supply> = withContext(appDispatchers.io()) {
                    fetchSuppliesByPatientIdUseCase.execute(FetchSuppliesByPatientIdUseCase.Params(patient.id)).supplies
                }

                mView.showLoading(false)
                mView.dismissSwipeToRefresh()

                // An empty result and a failed fetch both end in the same no-supplies view.
                if (supplyList.isEmpty()) {
                    mView.showNoPatientSuppliesFound()
                } else {
                    mView.initPatientSuppliesList(supplyList)
                }
            } catch (error: Exception) {
                mView.dismissSwipeToRefresh()
                mView.showNoPatientSuppliesFound()
                mView.showLoading(false)
            }
        }
    }


    fun setBundle(bundle: Bundle?) {
        bundle?.let {
            // A bundle without a "patient" entry leaves any earlier patient in place.
            it.getParcelable<Patient>("patient")?.let { patient ->
                mModel.patient = patient
            }
        }
    }
}
