/*
 * Contract for a demographic screen: callers fill its fields, show country and vendor details,
 * supply state-code spinner data and open facility selection.
 */
package com.dalmefen.hospice.screen.patientinfo.demographic

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.StateCode
import com.dalmefen.hospice.domain.models.Vendor

interface DemographicView : BaseView {
    fun setData()
    fun setCountryName(countryName: String)
    fun openFacilitySelectionScreen()
    fun setVendorDetails(vendor: Vendor)
    fun setSpinnerData(staticHospiceList: List<StateCode>)
    fun createSpinner()
}
