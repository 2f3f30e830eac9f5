/*
 * Callbacks the refill presenter uses to show a medication, attach click handlers and close the
 * screen after a successful refill.
 */
package com.dalmefen.hospice.screen.physicianorder.medication

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Medication

/**
 * Refill Medication View
 */
interface RefillMedicationView : BaseView {
    fun showMedicationDetails(medication: Medication)
    fun setClickListeners()
    fun popBackStack()
}
