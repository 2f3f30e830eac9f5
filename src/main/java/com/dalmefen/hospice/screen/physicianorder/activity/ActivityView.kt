/*
 * What the activity-order screen implements: click wiring, the activity choices, and closing the
 * screen.
 */
package com.dalmefen.hospice.screen.physicianorder.activity

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.model.enums.HospiceEnum

interface ActivityView : BaseView {

    fun setClickListeners()

    fun setActivityTypes(activityTypes: List<HospiceEnum>)

    fun popBackStack()
}
