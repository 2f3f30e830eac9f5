/*
 * Holds the screen's Patient; because it is lateinit, reading it before assignment throws.
 */
package com.dalmefen.hospice.screen.patientsupplieslist

import com.dalmefen.hospice.domain.models.Patient
import org.koin.core.component.KoinComponent

class PatientSuppliesListModel : KoinComponent {

    lateinit var patient: Patient

}
