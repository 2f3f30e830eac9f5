/*
 * Holds one mutable Patient, which starts as a default-constructed Patient until setPatient
 * replaces it; the class is a KoinComponent.
 */
package com.dalmefen.hospice.screen.patientdocumentlist

import com.dalmefen.hospice.domain.models.Patient
import org.koin.core.component.KoinComponent

const val DEFAULT_PATIENT_VERSION_ID = "00000000-0000-0000-0000-000000000000"

class PatientDocumentListModel() : KoinComponent {
    private var patient: Patient = Patient()

    fun getPatient() = patient

    fun setPatient(patient: Patient) {
        this.patient = patient
    }
}
