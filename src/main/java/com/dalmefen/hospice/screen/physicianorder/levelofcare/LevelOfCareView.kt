package com.dalmefen.hospice.screen.physicianorder.levelofcare

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.model.enums.HospiceEnum

/**
 * This interface helps to set the fields of the LevelOfCare PhysicianOrder xml.
 *
 */
interface LevelOfCareView : BaseView {

    /**
     * Sets different levels of care of LevelOfCare PhysicianOrder.
     *@param levelsOfCare - list of all available levels of care.
     */
    fun setLevelsOfCare(levelsOfCare: List<HospiceEnum>)

    /**
     * Handles all click actions such as cancel-click, save-click, etc.
     *
     */
    fun setClickListeners()

    /**
     * This method will be used to move on to the previous screen.
     *
     */
    fun popBackStack()
}
