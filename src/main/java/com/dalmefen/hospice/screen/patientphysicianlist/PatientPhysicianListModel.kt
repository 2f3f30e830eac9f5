/*
 * Holds the screen's state: a patient that must be assigned before it is read, and an optional
 * selected physician.
 */
package com.dalmefen.hospice.screen.patientphysicianlist

import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Physician
import org.koin.core.component.KoinComponent

class PatientPhysicianListModel : KoinComponent {
    lateinit var patient: Patient
    var selectedPhysician: Physician? = null
}
