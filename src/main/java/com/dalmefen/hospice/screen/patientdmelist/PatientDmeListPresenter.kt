/*
 * Drives a patient's DME list screen. Creation enables swipe-to-refresh and shows the patient's
 * name, and each resume reloads the list. The patient lives in the model, which setBundle can fill
 * from a "patient" parcelable before those steps read it. The fetch runs on the IO dispatcher, and
 * the view is then switched to the list or the empty message.
 */
package com.dalmefen.hospice.screen.patientdmelist

import android.os.Bundle
import android.util.Log
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchDmeByPatientIdUseCase
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

class PatientDmeListPresenter(private val mView: PatientDmeListView,
                              private val mModel: PatientDmeListModel)
    : BasePresenter(mView), CoroutineScope, KoinComponent {

    /**
     * Launched coroutines run on the UI dispatcher under job, so view calls after withContext stay
     * on the UI thread.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    private val appDispatchers: IAppDispatchers by inject()

    private val fetchDmeByPatientIdUseCase: FetchDmeByPatientIdUseCase by inject()

    override fun onCreated() {
        super.onCreated()
        mView.setSwipeToRefresh()
        setSubTitle()
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume refreshes the list whenever the screen returns.
        getPatientDme()
    }


    private fun setSubTitle() {
        val patient = mModel.patient
        // For example, lastName "Doe" and firstName "Jane" give "Doe, Jane".
        mView.setSubTitle(patient.lastName + ", " + patient.firstName)
    }


    fun getPatientDme() {
        mView.showLoading(true)
        launch {
            try {
                val patient = mModel.patient
                val dmes = withContext(appDispatchers.io()) {
                    fetchDmeByPatientIdUseCase.execute(FetchDmeByPatientIdUseCase.Params(patient.id)).DMEs
                }
                mView.showLoading(false)
                mView.dismissSwipeToRefresh()
                if (dmes.isEmpty()) {
                    mView.showNoPatientDmeFound()
                } else {
                    mView.initPatientDmeList(dmes)
                }
            } catch (e: Exception) {
                Log.e("PatientDmeListPresenter", "Failed to fetch patient DMEs", e)
                mView.dismissSwipeToRefresh()
                mView.showNoPatientDmeFound()
                mView.showLoading(false)
            }
        }
    }


    fun setBundle(bundle: Bundle?) {
        // A null bundle or absent patient keeps the model's current patient.
        bundle?.let {
            val patient: Patient? = it.getParcelable("patient")
            patient?.let {
                mModel.patient = it
            }
        }
    }


}
