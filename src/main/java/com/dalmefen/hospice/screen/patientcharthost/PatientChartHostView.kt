/*
 * Receives the patient that the chart host presenter has loaded.
 */
package com.dalmefen.hospice.screen.patientcharthost

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Patient

interface PatientChartHostView : BaseView {
    fun getPatientInfo(patient: Patient)
}
