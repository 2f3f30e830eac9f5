/*
 * Defines the view contract for the benefit-period screen: show a list of periods, or show the
 * no-periods state.
 */
package com.dalmefen.hospice.screen.patientinfo.currentbenefitperiod

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.AssociateBenefitPeriod

interface PatientBenefitPeriodView: BaseView {
    fun initPatientBenefitPeriodList(periods: List<AssociateBenefitPeriod>)
    fun showNoPatientBenefitPeriodNoFound()
}
