/*
 * Holds the screen's patient demographic and emergency contact as mutable, nullable fields. Both
 * stay null until assigned.
 */
package com.dalmefen.hospice.screen.patientinfo.emergencypreparedness

import com.dalmefen.hospice.domain.models.Contact
import com.dalmefen.hospice.domain.models.PatientDemographic
import org.koin.core.component.KoinComponent

class EmergencyPreparednessModel : KoinComponent {
    var mPatientDemographic: PatientDemographic? = null

    var emergencyContact: Contact? = null
}
