/*
 * Callbacks through which a presenter drives the facility screen: list setup, page binding, search
 * wiring and save confirmation.
 */
package com.dalmefen.hospice.screen.patientinfo.demographic

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.PagedVendor

interface FacilityView : BaseView {

    fun initializeList()

    fun bindVendorData(vendorData: PagedVendor)

    fun setTextChangeListener()

    fun onSuccessfullyDataSaved()

}
