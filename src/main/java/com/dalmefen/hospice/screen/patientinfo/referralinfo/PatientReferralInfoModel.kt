/*
 * Holds the patient demographic that the presenter loads from the fragment arguments and then
 * displays.
 */
package com.dalmefen.hospice.screen.patientinfo.referralinfo

import com.dalmefen.hospice.domain.models.PatientDemographic

class PatientReferralInfoModel {

    var mPatientDemographic : PatientDemographic? = null

}
