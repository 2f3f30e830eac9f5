/*
 * Screen operations for ICD search: setting up the list and text listener, showing results with
 * their type, setting the hint and returning a chosen code.
 */
package com.dalmefen.hospice.screen.physicianorder.diagnoses

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Icd10Code

interface ICDSelectView : BaseView {
    fun initRecyclerView()
    fun setOnTextChangeListener()
    fun setIcd10Codes(icd10Code: List<Icd10Code>, type: String)
    fun finishWithResult(code: Icd10Code)
    fun setHint(hint: String)
}
