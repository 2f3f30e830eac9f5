/*
 * Declares what the add-medication screen must offer its caller: filling the pickers with
 * frequencies, templates, medications and classifications, loading or clearing the form, showing
 * the send-to-patient and high-risk controls, and navigating back.
 */
package com.dalmefen.hospice.screen.physicianorder.medication

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.models.Template
import com.dalmefen.hospice.domain.requests.MedicationFrequency

/**
 * setClickListeners, setMedicationDetails and saveMedication take null for a new entry, as the
 * adapter initializers do.
 */
interface AddMedicationView : BaseView {

    fun setClickListeners(medication: Medication?)

    fun hideSendToPatient()

    fun setSendToPatient()

    fun setFrequencies(frequencies: List<MedicationFrequency>)

    fun setTemplates(templates: List<Template>)

    fun setRadioHighRisk()

    fun setMedicationDetails(medication: Medication?)

    fun setMedications(medications: List<Medication>)

    fun saveMedication(medication: Medication?)

    /**
     * The list is typed as mutable, so an implementation may change the list it is given.
     */
    fun setClassifications(classifications: MutableList<String>)

    fun popBackStack()

    fun setUpdateDate(date: String)

    fun clearForm()
}
