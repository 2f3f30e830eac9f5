/*
 * Declares what a presenter can ask the add-diagnosis screen to do: wire clicks, open ICD search
 * by type, fill templates or a diagnosis, mark required fields, close.
 */
package com.dalmefen.hospice.screen.physicianorder.diagnoses

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Diagnosis
import com.dalmefen.hospice.domain.models.Template

interface AddDiagnosesView : BaseView {
    fun setClickListeners()
    fun navigateToSearchICD(type: String)
    fun showRedAsteriskForRequiredFields()
    fun setTemplates(templates: List<Template>)
    fun popBackStack()
    fun setDiagnosis(diagnosis: Diagnosis)
    fun isEditDiagnosis(isEdit: Boolean)
}
