/*
 * Callbacks the presenter drives: filling the range spinner, rendering entries, showing empty
 * state.
 */
package com.dalmefen.hospice.screen.symptomsratings

import com.dalmefen.hospice.base.BaseView

interface SymptomsRatingView : BaseView {
    fun initDateRangeSpinner(dateRanges: ArrayList<String>)
    fun renderSymptomRatings(symptomsRatings: List<Symptoms>)
    fun showNoSymptomRatingsFound()
}
