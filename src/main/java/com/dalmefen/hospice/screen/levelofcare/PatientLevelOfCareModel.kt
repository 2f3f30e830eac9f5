/*
 * Holds mutable screen state: a Patient and a list of HospiceEnum values, both null until
 * assigned.
 */
package com.dalmefen.hospice.screen.levelofcare

import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.model.enums.HospiceEnum
import org.koin.core.component.KoinComponent

class PatientLevelOfCareModel: KoinComponent {

    var patient: Patient? = null

    var levelOfCareEnum: List<HospiceEnum>? = null

}
