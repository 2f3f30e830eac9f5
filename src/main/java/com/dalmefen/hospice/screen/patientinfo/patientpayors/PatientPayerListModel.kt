/*
 * Holds the patient demographic, null until setBundle reads one.
 */
package com.dalmefen.hospice.screen.patientinfo.patientpayors

import com.dalmefen.hospice.domain.models.PatientDemographic

class PatientPayerListModel {
    var mPatientDemographic: PatientDemographic? = null
}
