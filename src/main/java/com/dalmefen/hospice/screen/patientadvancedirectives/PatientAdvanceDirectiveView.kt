/*
 * Declares the callbacks a screen implements. They show a patient with directive and code-status
 * checklists and a state code list, report whether a save succeeded, fill a state picker, list
 * searched vendors and toggle visibility. The funeral-home callbacks open a map URI, show contacts
 * and map a chosen vendor onto a funeral home.
 */
package com.dalmefen.hospice.screen.patientadvancedirectives

import android.net.Uri
import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.domain.models.PatientFuneralHome
import com.dalmefen.hospice.domain.models.SearchedVendor
import com.dalmefen.hospice.domain.models.Vendor

interface PatientAdvanceDirectiveView : BaseView {
    fun setData(
        patient: PatientDemographic?,
        directivesList: ArrayList<AdvancedDirectiveData>,
        codeStatusList: ArrayList<AdvancedDirectiveData>,
        stateCodeList: List<String>
    )

    fun registerListeners()
    fun onSuccessDataSave(isSuccess: Boolean)
    fun setStateAdapter(stateCodes: MutableList<String>)
    fun setUpVendors(vendors: List<SearchedVendor>)
    fun setViewVisibility()
    //Funeral home
    fun navigateToMap(contacts: Uri)
    fun showFuneralContacts(funeralHome: PatientFuneralHome)
    fun mapVendorDataToFuneralHome(selectedVendor: Vendor)
}
