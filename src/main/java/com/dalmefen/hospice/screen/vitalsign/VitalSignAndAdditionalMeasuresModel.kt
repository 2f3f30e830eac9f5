/*
 * Holds the patient that the presenter fills from the bundle and reads for the title.
 */
package com.dalmefen.hospice.screen.vitalsign

import com.dalmefen.hospice.domain.models.Patient

import org.koin.core.component.KoinComponent

class VitalSignAndAdditionalMeasuresModel : KoinComponent {
    var patient : Patient? = null
}
