/*
 * Callbacks the additional-measures presenter uses to drive the fragment's spinner, list and empty
 * state.
 */
package com.dalmefen.hospice.screen.vitalsign

import com.dalmefen.hospice.base.BaseView

interface AdditionalMeasuresView : BaseView {
    fun showAdditionalList()
    fun initDateRangeSpinner(dateRanges: ArrayList<String>)
    fun initExpandableListView(dataList: ArrayList<VitalSignGroup>)
    fun showNoMeasuresFound()
}
