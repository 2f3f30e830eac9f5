/*
 * Screen contract the diet presenter uses to wire clicks and navigate back.
 */
package com.dalmefen.hospice.screen.physicianorder.diet

import com.dalmefen.hospice.base.BaseView

interface DietView: BaseView {
    fun setClickListeners()
    fun popBackStack()
}
