/*
 * Declares the display callbacks for a medication list screen: separate active and discontinued
 * lists, an empty state for each, and control of the swipe-to-refresh indicator.
 */
package com.dalmefen.hospice.screen.patientmedicationlist

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Medication

interface MedicationListView : BaseView {

    fun showActiveMedications(orderList: List<Medication>)

    fun showDiscontinuedMedications(orderList: List<Medication>)

    fun showNoActiveMedicationsFound()

    fun showNoDiscontinuedMedicationsFound()

    fun setSwipeToRefresh()

    fun dismissSwipeToRefresh()
}
