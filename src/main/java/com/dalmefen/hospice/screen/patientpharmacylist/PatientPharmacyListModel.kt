/*
 * Holds the screen's mutable state, a patient and a selected pharmacy, both null until assigned.
 */
package com.dalmefen.hospice.screen.patientpharmacylist

import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Pharmacy
import org.koin.core.component.KoinComponent

class PatientPharmacyListModel : KoinComponent{

    var patient: Patient? = null

    var selectedPharmacy: Pharmacy? = null
}
