/*
 * Holds mutable screen state: a list of state code strings and an optional patient demographic
 * record, null until something sets it.
 */
package com.dalmefen.hospice.screen.patientadvancedirectives

import com.dalmefen.hospice.domain.models.PatientDemographic
import org.koin.core.component.KoinComponent

class PatientAdvanceDirectiveModel : KoinComponent {
    var stateCodeList: MutableList<String> = ArrayList()
    var patient: PatientDemographic? = null
}
