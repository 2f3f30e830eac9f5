/*
 * Declares the payer-list screen callbacks added to BaseView: prepare the list, show the empty
 * state, supply payers.
 */
package com.dalmefen.hospice.screen.patientinfo.patientpayors

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.CurrentPayer

interface PatientPayersView : BaseView {
    fun initPayorList()
    fun showNoPatientPayorsFound()
    fun updatePayors(items: List<CurrentPayer>)
}
