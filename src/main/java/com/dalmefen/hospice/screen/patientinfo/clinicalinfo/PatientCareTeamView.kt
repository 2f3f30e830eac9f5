/*
 * View contract, beyond BaseView, for receiving clinical info, setting up a call click handler and
 * showing a nullable contact number.
 */
package com.dalmefen.hospice.screen.patientinfo.clinicalinfo

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.ClinicalInfo

interface PatientCareTeamView: BaseView {

    fun setInfoData(model: ClinicalInfo)

    fun setOnCallClickListener()

    fun showContactDetails(contactNumber:String?)
}
