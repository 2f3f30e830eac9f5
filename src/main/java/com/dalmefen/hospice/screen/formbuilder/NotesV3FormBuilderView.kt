package com.dalmefen.hospice.screen.formbuilder

import android.os.Bundle
import com.dalmefen.hospice.base.formbuilderbase.BaseFormBuilderView
import com.dalmefen.notesv3library.common.model.notes.formschema.Element
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.service.providers.interfaces.INotesV3ElementServiceProvider
import com.dalmefen.notesv3library.validation.interfaces.IGuidedValidationView

/**
 * Mvp view for the form builder
 */
interface NotesV3FormBuilderView: BaseFormBuilderView, IGuidedValidationView {

    /**
     * Initialize the dynamic elements of the form
     */
    fun initNotesV3FormBuilder(notesV3ElementServiceProvider: INotesV3ElementServiceProvider)

    /**
     * Initialize the listeners
     */
    fun initListeners()

    /**
     * Render view
     *
     * @param schema
     */
    fun renderSchema(schema: Schema, disableComplete: Boolean)

    /**
     * Re-Render view
     */
    fun refreshElements()

    /**
     * Finish notes v3 form builder Activity
     */
    fun finish()

    /**
     * Set result code for the caller activity
     */
    fun setResultOk()

    /**
     * Navigate to the complete note with the [bundle]
     */
    fun navigateToCompleteNote(bundle: Bundle)

    /**
     * Navigate to Supply list with the [bundle]
     */
    fun navigateToSupplies(bundle: Bundle)

    /**
     * Navigate to the vital sign screen with the [bundle]
     */
    fun navigateToVitalSign(bundle: Bundle)

    /**
     * Navigate to the symptoms rating screen with the [bundle]
     */
    fun navigateToSymptomsRatings(bundle: Bundle)

    /**
     * Navigate to the medication screen from orders with the [bundle]
     */
    fun navigateToMedicationsFromOrders(bundle: Bundle)

    /**
     * Navigate to the medication screen with the [bundle]
     */
    fun navigateToMedications(bundle: Bundle)

    /**
     * Navigate to plan of care screen with the [bundle]
     */
    fun navigateToPlanOfCare(bundle: Bundle)

    /**
     * Navigate to add contact screen with the [bundle]
     */
    fun navigateToAddContact(bundle: Bundle)

    /**
     * Navigate to add infection screen with the [bundle]
     */
    fun navigateToAddInfection(bundle: Bundle)

    /**
     * Navigate to the emergency preparedness screen with the [bundle]
     */
    fun navigateToEmergencyPreparedness(bundle: Bundle)

    /**
     * Navigate to wound worksheet with the [bundle]
     */
    fun navigateToWoundWorksheet(bundle: Bundle)

    /**
     * Navigate to DME screen with the [bundle]
     */
    fun navigateToDme(bundle: Bundle)

    /**
     * Navigate to dashboard screen
     */
    fun navigateToDashboard()

    /**
     * Navigate to FormBuilderNavigationActivity with the [bundle]
     */
    fun navigateToFormBuilderNavigationActivity(bundle: Bundle)

    /**
     * Navigate to advanced directives with the [bundle]
     */
    fun navigateToAdvancedDirectives(bundle: Bundle)

    /**
     * Navigate to diet screen with the [bundle]
     */
    fun navigateToDiet(bundle: Bundle)

    /**
     * Navigate to frequencies with the [bundle]
     */
    fun navigateToFrequencies(bundle: Bundle)
    /**
     * Navigate to the other order screen with the [bundle]
     */
    fun navigateToOtherOrder(bundle: Bundle)

    /**
     * Navigate to Diagnoses Worksheet using [bundle]
     */
    fun navigateToDiagnoses(bundle: Bundle)

    /**
     * Navigate to level of care with the [bundle]
     */
    fun navigateToLevelOfCare(bundle: Bundle)

    /**
     * Navigate to consents with the [bundle]
     */
    fun navigateToConsents(bundle: Bundle)

    /**
     * Expand the given [section] element of the form
     */
    fun expandSection(section: Element)

    /**
     * Show the warning dialog
     */
    fun showWarningDialog()

    /**
     * Show the button controls when [show] is true, hide them otherwise
     */
    fun showButtonControls(show: Boolean)

    /**
     * Show a toast saying the add contact limit has been reached
     */
    fun toastAddContactLimitReached()
}
