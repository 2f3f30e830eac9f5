/*
 * Declares what a presenter can ask of the add or edit wound screen, from resetting and filling
 * fields and validating measurements to loading wounds, locations and images, showing warning
 * dialogs and leaving the screen. Implementers also provide the members of BaseView.
 */
package com.dalmefen.hospice.screen.wounddocument

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.WoundLocation
import com.dalmefen.hospice.model.wound.WoundInformation

/**
 * Screen operations for adding or editing a wound.
 */
interface AddWoundView : BaseView {
    fun resetAllFields()
    fun createSpinner()
    fun setOnClickListener()
    fun loadPreviouslyAddedWounds()
    fun loadWoundImages()
    fun setDefaultWoundNumber()
    fun showDeleteWoundWarningDialog()
    fun loadPreviouslyAddedWoundsOnEditMode(woundToEdit: WoundLocation)
    fun fillTheWoundInformation(wound: WoundInformation)
    fun handleLocationNotAvailableInOfflineMode()
    fun handleFreeText()
    fun addValidationToMeasurements()
    fun showCancelChangesWarningDialog()
    fun loadWoundLocations(woundLocations: List<WoundLocation>)
    fun popScreen()
}
