/*
 * Contract the presenter uses to hand a demographic, possibly null, to the screen for display.
 */
package com.dalmefen.hospice.screen.patientinfo.referralinfo

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.PatientDemographic

interface PatientReferralInfoView : BaseView {

    fun setReferralInfo(patient: PatientDemographic?)

}
