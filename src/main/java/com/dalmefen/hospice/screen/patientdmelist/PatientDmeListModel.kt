/*
 * Holds the patient for the DME list; reading it before assignment throws.
 */
package com.dalmefen.hospice.screen.patientdmelist

import com.dalmefen.hospice.domain.models.Patient

import org.koin.core.component.KoinComponent

class PatientDmeListModel : KoinComponent {

    lateinit var patient: Patient
}
