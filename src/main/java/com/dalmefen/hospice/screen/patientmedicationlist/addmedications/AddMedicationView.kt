/*
 * Declares the contract an add-medication screen must implement on top of BaseView: handlers for
 * each tappable field and button, setup calls for required-field marking and input validation, and
 * display hooks that receive PhysicianName and Medication lists, report empty search results, and
 * end the flow.
 */
package com.dalmefen.hospice.screen.patientmedicationlist.addmedications

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.models.PhysicianName

interface AddMedicationView : BaseView {
    fun onSaveMedicationClickListener()
    fun onPhysicianSearchListener()
    fun onMedicationSearchListener()
    fun onHospiceCoveredListener()
    fun onStartDateClickListener()
    fun onDiscontinuedDateClickListener()
    fun onFacilityClickListener()
    fun onClassificationsClickListener()
    fun onHospiceButtonClickListener()
    fun onPatientClickListener()
    fun onCaregiverClickListener()
    fun getSpannedStringWithAsterisk()
    fun addInputFieldValidations()
    fun initSelectableValidationFields()
    /**
     * The list arrives from a physician search; showNoPhysiciansFound covers the empty case.
     */
    fun showPhysicianList(physicianList: List<PhysicianName>)
    fun showSearchedMedicationList(medicationList: List<Medication>)
    fun showNoMedicationsFound()
    fun showNoPhysiciansFound()
    fun showNoClassificationsFound()
    fun finishAddingMedication()
}
