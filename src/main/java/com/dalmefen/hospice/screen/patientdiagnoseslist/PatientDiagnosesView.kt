/*
 * Callbacks the presenter uses to show a patient's diagnosis list, an empty state, or one fetched
 * diagnosis.
 */
package com.dalmefen.hospice.screen.patientdiagnoseslist

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Diagnosis

interface PatientDiagnosesView: BaseView {

    fun showNoPatientDiagnosesFound()

    fun initPatientDiagnosesList(diagnoses: List<Diagnosis>)

    fun setDiagnosisData(model: Diagnosis)

}
