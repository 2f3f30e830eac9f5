/*
 * Callbacks a presenter uses to drive the add-supply screen: fill the template and supply lists,
 * wire clicks, reset the form and navigate back.
 */
package com.dalmefen.hospice.screen.physicianorder.supplies

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.AgencySupply
import com.dalmefen.hospice.domain.models.Template

interface AddSupplyView : BaseView {
    fun setTemplates(templates: List<Template>)
    fun setSupplies(supplies: List<AgencySupply>)
    fun setClickListeners()
    fun clearForm()
    fun popBackStack()
}
