/*
 * Declares the callbacks the add-or-edit allergy screen offers to the code driving it. They fill
 * the type, severity and medication choices and show or hide the name, medication and description
 * inputs. They also prefill fields from an existing allergy, attach input listeners, report the
 * save result, and return to the allergy list.
 */
package com.dalmefen.hospice.screen.allergies.addallergy

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.model.patient.Allergy

interface AddAndEditAllergyView:BaseView {
  fun initSelectType(types: List<String>)
  fun initSeverities(severities: List<String>)
  fun setSelectedAllergyType(position: Int)
  fun setSelectedSeverity(position: Int)
  fun setAllergyName(name: String)
  fun setMedicationName(name: String)
  fun setTypeDescription(description: String)
  fun updateMedications(medications: List<String>)
  fun showAllergyNameLayout(show:Boolean)
  fun showMedicationNameLayout(show: Boolean)
  fun showDescriptionLayout(show: Boolean)
  fun setupSaveAllergyClickListener()
  fun setDefaultValues(allergy: Allergy)
  fun isAllergySaved(isSaved: Boolean)
  fun initDateOnClickListener()
  fun initMedications()
  fun initTextOnChangListener()
  fun navigateToAllergyList()
}
