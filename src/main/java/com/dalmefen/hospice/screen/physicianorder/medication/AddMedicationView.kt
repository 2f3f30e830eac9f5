package com.dalmefen.hospice.screen.physicianorder.medication

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.models.Template
import com.dalmefen.hospice.domain.requests.MedicationFrequency

/**
 * setClickListeners and setMedicationDetails take a non-null Medication, while the adapter
 * initializers accept null for a new entry.
 */
interface AddMedicationView : BaseView {

    fun setClickListeners(medication: Medication)

    fun hideSendToPatient()

    fun setSendToPatient()

    fun setFrequencies(frequencies: List<MedicationFrequency>)

    fun setTemplates(templates: List<Template>)

    fun setRadioHighRisk()

    fun setMedicationDetails(medication: Medication)

    fun setMedications(medications: List<Medication>)

    fun saveMedication(medication: Medication)

    fun setClassifications(classifications: List<String>)

    fun popBackStack()

    fun setUpdateDate(date: String)

    fun clearForm()
}
