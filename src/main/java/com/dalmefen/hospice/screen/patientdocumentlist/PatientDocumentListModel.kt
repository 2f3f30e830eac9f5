package com.dalmefen.hospice.screen.patientdocumentlist

import com.dalmefen.hospice.domain.models.Patient
import org.koin.core.component.KoinComponent

/**
 * patient is lateinit; reading it before assignment throws UninitializedPropertyAccessException.
 */
class PatientDocumentListModel() : KoinComponent {
    lateinit var patient: Patient
}
