/*
 * Declares what the patient detail screen must do for its presenter: show patient fields such as
 * photo, gender, diagnoses, allergies, level of care and tags; open each chart section or the map;
 * start the camera or gallery; and build the chart grid from items plus a click listener. Image
 * results come back through callbacks, not return values.
 */
package com.dalmefen.hospice.screen.patientdetail

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.PatientTags
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.model.patient.Allergy
import com.dalmefen.hospice.model.permissions.PatientChartItem
import com.dalmefen.hospice.screen.patientdetail.chartgridview.GridViewAdapter

interface PatientDetailView : BaseView {
    val snackBar: View
    fun setProfilePicture(
        name: String,
        url: String
    )

    /**
     * Accepts null, so the implementation decides what to show then.
     */
    fun setGender(genderString: String?)
    fun setDiagnosesDescription(diagnosesString: String)
    /**
     * Both null and an empty list can arrive, and each must be handled.
     */
    fun setAllergyDescription(allergyList: List<Allergy>?)
    fun setLevelOfCare(levelOfCare: String?)
    fun toggleViewMoreOrLessText(isViewAll: Boolean)
    /**
     * Most navigateTo methods receive their arguments as a Bundle; navigateToMap takes an address
     * string, and the camera and gallery methods take nothing.
     */
    fun navigateToLOC(args: Bundle)
    fun navigateToElectronicConsent(args: Bundle)
    fun navigateToPOC(args: Bundle)
    fun navigateToMedications(args: Bundle)
    fun navigateToFrequency(args: Bundle)
    fun navigateToDocuments(args: Bundle)
    fun navigateToAllergy(args: Bundle)
    fun navigateToDiagnoses(args: Bundle)
    fun navigateToPatientTags(patientTagArgs: Bundle)
    fun navigateToContacts(contactArgs: Bundle)
    fun navigateToPharmacy(pharmacyArgs: Bundle)
    fun navigateToPhysicians(contactArgs: Bundle)
    fun navigateToCareTeam(contactArgs: Bundle)
    fun navigateToDME(dmeArgs: Bundle)
    fun navigateToSupplies(suppliesArgs: Bundle)
    fun navigateToVitalSigns(vitalSignArgs: Bundle)
    fun navigateToPatientInfo(patientInfoArgs: Bundle)
    fun navigateToMap(address: String)
    fun navigateToVisitsAndTasks(vatArgs: Bundle)
    fun navigateToOrders(ordersArgs: Bundle)
    fun navigateToCamera()
    fun navigateToGallerySelector()
    fun navigateToInfectiousDiseaseProfile(idpArgs: Bundle)
    fun initPatientChart(patient: Patient)
    fun hideDiagnosisAndAllergies()
    fun setupClickListeners()
    fun displayTags(tagList: List<PatientTags>)
    /**
     * The uri and bitmap may each be null; the result goes to successCallback as a String, and
     * errorCallBack is called otherwise.
     */
    fun getImagePathFromCamera(
        activityResultUri: Uri?,
        bitmap: Bitmap?,
        successCallback: ObjectCallback<String>,
        errorCallBack: SimpleCallback
    )

    fun showContactDetails(preferredNumber: String?)
    fun initializeViewWithPermissions(
        patientDetailItems: List<PatientChartItem>,
        itemClickListener: GridViewAdapter.OnItemClickListener
    )

    fun selectAdapterPosition(index: Int)
}
