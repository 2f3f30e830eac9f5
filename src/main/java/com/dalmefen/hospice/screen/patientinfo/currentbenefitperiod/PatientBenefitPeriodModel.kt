package com.dalmefen.hospice.screen.patientinfo.currentbenefitperiod

import com.dalmefen.hospice.domain.models.PatientDemographic

/**
 * Holds the selected patient demographic, which stays null until setBundle stores one.
 */
class PatientBenefitPeriodModel {
    var mPatientDemographic: PatientDemographic? = null
}
