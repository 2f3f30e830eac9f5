/*
 * Screen operations the supplies presenter drives: show a supply list or an empty state, and
 * control swipe-to-refresh.
 */
package com.dalmefen.hospice.screen.patientsupplieslist

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Supply

interface PatientSuppliesListView : BaseView {
    fun initPatientSuppliesList(supplyList: List<Supply>)
    fun showNoPatientSuppliesFound()
    fun setSwipeToRefresh()
    fun dismissSwipeToRefresh()
}
