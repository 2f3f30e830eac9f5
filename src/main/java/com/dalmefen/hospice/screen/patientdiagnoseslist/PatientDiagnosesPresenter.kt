/*
 * Shows one patient's diagnoses. setBundle stores the parcelled patient in the model, and the
 * other methods read it from there. onCreated lists that patient's diagnoses or an empty state,
 * and onResume titles the screen with the patient's name. Requesting a diagnosis by id fetches its
 * details through the injected use case off the main path, with a loading indicator around the
 * request.
 */
package com.dalmefen.hospice.screen.patientdiagnoseslist

import android.os.Bundle

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.GetDiagnosisByDiagnosisIdUseCase
import com.dalmefen.hospice.domain.models.PatientDemographic

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PatientDiagnosesPresenter (
        private val mView: PatientDiagnosesView,
        private val mModel: PatientDiagnosesModel
) : BasePresenter(mView), KoinComponent {

    //inject the use case
    private val getDiagnosisByDiagnosisIdUseCase: GetDiagnosisByDiagnosisIdUseCase by inject()

    override fun onCreated() {
        super.onCreated()
        getPatientDiagnoses()
    }

    override fun onResume() {
        super.onResume()
        setSubTitle()
    }
    private fun setSubTitle(){
        mView.setSubTitle("${mModel.patient.lastName}, ${mModel.patient.firstName}")
    }
    private fun getPatientDiagnoses() {
        // A null diagnoses list shows the empty state, while an empty non-null list is still
        // passed to the list.
        mModel.patient.diagnoses?.let {
            mView.initPatientDiagnosesList(it)
        } ?: mView.showNoPatientDiagnosesFound()
    }

    fun setBundle(bundle: Bundle?) {
        if (bundle != null) {
            val patient: PatientDemographic? = bundle.getParcelable("patientDemographic")
            // If the bundle is null or has no patient, the model keeps its current patient.
            patient?.let { mModel.patient = it }
        }
    }

    fun getPatient(): PatientDemographic = mModel.patient

    fun getDiagnosisByDiagnosisId(diagnosisId: String){
        mView.showLoading(true)
        launch{
            try {
                val patient = mModel.patient
                // Only the use-case call runs on the IO dispatcher, and view updates happen after
                // withContext returns.
                val response = withContext(appDispatcher.io()){
                    val params = GetDiagnosisByDiagnosisIdUseCase.Params(patient.id, diagnosisId)
                    val diagnosisResponse = getDiagnosisByDiagnosisIdUseCase.execute(params)
                    diagnosisResponse.diagnosisModel
                }
                mView.setDiagnosisData(response.model)
                mView.showLoading(false)
            } catch (ex: Exception) {
                mView.showToast(ex.message)
                mView.showLoading(false)
            }
        }
    }
}
