/*
 * Fetches a patient by id on the IO dispatcher, stores it in the shared PatientDetailModel, then
 * passes it to the view.
 */
package com.dalmefen.hospice.screen.patientcharthost

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchPatientDetailByIdUseCase
import com.dalmefen.hospice.screen.patientdetail.PatientDetailModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PatientChartHostPresenter(
    private val mView: PatientChartHostView,
    private val mModel: PatientDetailModel,
) : BasePresenter(mView), KoinComponent {

    private val fetchPatientDetailByIdUseCase: FetchPatientDetailByIdUseCase by inject()

    fun getPatientById(patientId: String) {
        launch {
            try {
                val patient =
                    withContext(Dispatchers.IO) {
                        fetchPatientDetailByIdUseCase.execute(
                            params = FetchPatientDetailByIdUseCase.Params(
                                patientId = patientId,
                                shouldGetFromDB = isWorkOfflineModeEnabled(),
                            )
                        ).patient
                    }
                // The model is updated before the view callback, so code reached from
                // getPatientInfo can already read the new patient.
                mModel.patient = patient
                mView.getPatientInfo(patient = patient)
            } catch (e: Exception) {
                // On any failure the error is only printed: the model keeps its previous patient
                // and the view is not called.
                e.printStackTrace()
            }
        }
    }
}
