/*
 * Defines what the allergy list screen offers the code that drives it: separate active and
 * inactive lists with counts, show and hide switches for each list and its empty state,
 * pull-to-refresh setup and dismissal, a date picker for one allergy, and navigation to adding
 * one.
 */
package com.dalmefen.hospice.screen.allergies.allergylist

import android.os.Bundle
import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.model.patient.Allergy

interface AllergiesView : BaseView {
    fun initAdapters()
    fun updateActiveAllergies(allergies : List<Allergy>)
    fun updateInactiveAllergies(allergies : List<Allergy>)
    fun updateActiveAllergiesCount(count : Int)
    fun updateInactiveAllergiesCount(count : Int)
    fun showDatePickerDialog(allergy: Allergy)
    fun navigateToAddAllergy(bundle: Bundle)
    fun initRefreshListener()
    fun dismissRefresh()
    fun showActiveAllergyList(show : Boolean)
    fun showInactiveAllergies(show : Boolean)
    fun showNoActiveAllergies(show : Boolean)
    fun showNoInactiveAllergies(show : Boolean)
}
