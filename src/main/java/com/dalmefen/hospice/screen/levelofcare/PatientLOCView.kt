/*
 * Screen contract for a level-of-care history: an empty-record state and a list of associated
 * levels of care.
 */
package com.dalmefen.hospice.screen.levelofcare

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.AssociatedLevelOfCare

interface PatientLOCView : BaseView {

    fun showNoRecordFound()
    fun initPatientLevelOfCareList(levelofcares: List<AssociatedLevelOfCare>)
}
