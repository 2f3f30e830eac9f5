/*
 * Calls the presenter makes to wire this form, fill its dropdowns and spinner, reset it, and close
 * it.
 */
package com.dalmefen.hospice.screen.physicianorder.dme

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.DME
import com.dalmefen.hospice.domain.models.Template

interface DmeView : BaseView {
    fun setClickListeners()

    fun popBackStack()

    fun resetForm()

    fun setDmes(dmes: List<DME>)

    fun setupRelatednessSpinner()

    fun setTemplates(templates: List<Template>)
}
