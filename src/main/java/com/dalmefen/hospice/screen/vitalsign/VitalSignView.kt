/*
 * Callbacks that fill the date-range spinner and the grouped list, and that switch between the
 * list and an empty state.
 */
package com.dalmefen.hospice.screen.vitalsign

import com.dalmefen.hospice.base.BaseView

interface VitalSignView : BaseView {
    fun initDateRangeSpinner(dateRanges: ArrayList<String>)
    fun initExpandableListView(dataList: ArrayList<VitalSignGroup>)
    fun showVitalList()
    fun showNoVitalFound()
}
