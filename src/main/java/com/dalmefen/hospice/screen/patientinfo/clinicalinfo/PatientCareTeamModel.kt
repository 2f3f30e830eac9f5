/*
 * Mutable state for the care team screen, filled by PatientCareTeamPresenter from the Bundle, the
 * clinical info fetch and the chosen contact number.
 */
package com.dalmefen.hospice.screen.patientinfo.clinicalinfo

import com.dalmefen.hospice.domain.models.ClinicalInfo
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.PatientDemographic

class PatientCareTeamModel {
  var patient: Patient? = null
  var patientDemographic: PatientDemographic? = null
  var isCareTeam: Boolean = false
  var mCareTeamInfo: ClinicalInfo? = null
  var mContactNumber: String? = null
}
