/*
 * Screen contract driven by the presenter: showing fetched areas, opening an area's problem form,
 * wiring clicks.
 */
package com.dalmefen.hospice.screen.physicianorder.planofcare

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.POCArea

interface AddProblemStatementView : BaseView {
    fun setPOCAreas(areas: List<POCArea>)
    fun loadProblemAreasForm(areaId: String)
    fun setClickListeners()
}
