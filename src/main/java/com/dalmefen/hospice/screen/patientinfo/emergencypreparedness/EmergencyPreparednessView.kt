/*
 * Declares the callbacks the emergency preparedness screen offers: showing patient data, contact
 * details or the lack of a contact, filling the zone and state spinners, building tabs and switch
 * listeners, and reporting priority save success or failure.
 */
package com.dalmefen.hospice.screen.patientinfo.emergencypreparedness

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Contact
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.domain.models.StateCode
import com.dalmefen.hospice.model.enums.HospiceEnum

interface EmergencyPreparednessView : BaseView{
    fun setData(patientDemographic: PatientDemographic?)
    fun showContactDetails(contact: Contact)
    fun showNoEmergencyContact()
    fun setCountryName(countryName: String?)
    fun setZoneDataToSpinner(spinnerData: List<HospiceEnum>)
    fun createTabLayout()
    fun setSpinnerData(stateCodeList: List<StateCode>)
    fun onSavePrioritySuccess()
    fun onSavePriorityFailed()
    fun createSpinner()
    fun setSwitchListener()
}
