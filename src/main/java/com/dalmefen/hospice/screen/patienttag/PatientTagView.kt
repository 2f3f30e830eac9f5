/*
 * Extends BaseView with the single callback the presenter uses to hand over a patient's tags.
 */
package com.dalmefen.hospice.screen.patienttag

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.PatientTags

interface PatientTagView : BaseView {
    fun setTagDataToList(tagList: List<PatientTags>)
}
