/*
 * Defines the calls the presenter makes on the fragment: closing the screen, wiring listeners and
 * showing template results.
 */
package com.dalmefen.hospice.screen.physicianorder.other

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Template

interface OtherOrderView : BaseView {
    fun popBackStack()
    fun setClickListeners()
    fun setTemplates(templates: List<Template>)
}
