/*
 * Fills single-select-get-all pick lists with enum options read from the database. The element's
 * first behavior that has type GET and the component "enum" (matched in any case) names the enum
 * type in its action. HospiceEnumHelper loads that type synchronously, and EnumToElementMapper
 * turns the entries into options. Elements with other input types are left unchanged.
 */
package com.dalmefen.hospice.screen.formbuilder.handlers

import com.dalmefen.notesv3library.common.model.enums.BehaviorType
import com.dalmefen.notesv3library.common.model.enums.InputType
import com.dalmefen.notesv3library.common.model.notes.formschema.Element
import com.dalmefen.notesv3library.common.util.IDynamicElementInjector

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HospiceElementInjector : IDynamicElementInjector, KoinComponent {
    private val mHospiceEnumHelper: HospiceEnumHelper by inject()

    override fun injectElement(element: Element) {
        when (InputType.fromLabel(element.inputType)) {
            InputType.SINGLE_SELECT_GET_ALL -> injectSingleSelectGetAll(element)
            else -> {}
        }
    }

    private fun injectSingleSelectGetAll(element: Element) {
        // If the behaviors are null or none of them match, the element keeps the options it
        // already had.
        val behavior = element.behaviors
            ?.firstOrNull { behavior ->
                BehaviorType.GET.equals(behavior.behaviorType) &&
                    ENUM_COMPONENT.equals(behavior.component, true)
            }

        behavior?.let {
            val enumType: String = it.action
            val enums = mHospiceEnumHelper.getEnumSync(enumType)
            // A null result from the helper keeps the current options, while an empty list
            // replaces them with an empty option list.
            enums?.let { enumList ->
                element.options = EnumToElementMapper.mapEnumsToElementOptions(enumList)
            }
        }
    }

    companion object {
        private const val ENUM_COMPONENT = "enum"
    }
}
