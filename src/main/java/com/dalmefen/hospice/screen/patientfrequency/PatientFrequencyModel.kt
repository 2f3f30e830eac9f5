/*
 * Holds the presenter's patient and current benefit period; the period stays null until assigned.
 */
package com.dalmefen.hospice.screen.patientfrequency

import com.dalmefen.hospice.domain.models.BenefitPeriod
import com.dalmefen.hospice.domain.models.Patient

class PatientFrequencyModel {
    var mCurrentBenefitPeriod: BenefitPeriod? = null
    lateinit var mPatient: Patient
}
