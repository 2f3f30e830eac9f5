/*
 * Gives a form element a default value based on a prefill behavior. The behavior's resource is
 * mapped to a PrefillBehaviorResourceEnum, and only Today sets a value; every other resource
 * leaves the element untouched.
 */
package com.dalmefen.hospice.screen.formbuilder.handlers

import com.dalmefen.hospice.base.formbuilderbase.BaseFormBuilderPresenter
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.notesv3library.common.model.enums.PrefillBehaviorResourceEnum
import com.dalmefen.notesv3library.common.model.notes.formschema.Behavior
import com.dalmefen.notesv3library.common.model.notes.formschema.Element
import com.dalmefen.notesv3library.common.util.IPreFillBehaviorHandler
import org.threeten.bp.ZonedDateTime

class PreFillBehaviorHandler(private val baseFormBuilderPresenter: BaseFormBuilderPresenter) : IPreFillBehaviorHandler {

    override fun behaviorHandler(element: Element, behavior: Behavior) {
        when (PrefillBehaviorResourceEnum.getFromValue(behavior.resource)) {
            // The current time in the device's default zone, formatted with API_CALL_DATE_TIME,
            // becomes the element's default through the presenter.
            PrefillBehaviorResourceEnum.Today -> baseFormBuilderPresenter.setElementDefaultValue(
                element,
                ZonedDateTime.now().format(DateTimeUtil.API_CALL_DATE_TIME)
            )

            else -> {

            }
        }
    }


}
