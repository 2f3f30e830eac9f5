/*
 * Converts stored hospice enum entries into pick-list options, one option per entry and in the
 * same order.
 */
package com.dalmefen.hospice.screen.formbuilder.handlers

import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.notesv3library.common.model.enums.ElementType
import com.dalmefen.notesv3library.common.model.notes.formschema.Option

class EnumToElementMapper {
    companion object {
        /**
         * The name and the label both take the enum's name, so the displayed text equals the
         * option name; the value is the enum value as text, e.g. 3 becomes "3".
         */
        private fun mapEnumToElementOption(hospiceEnum: HospiceEnum): Option {
            val elementOption = Option()
            elementOption.apply {
                elementType = ElementType.OPTION.label
                name = hospiceEnum.name
                label = hospiceEnum.name
                value = hospiceEnum.value.toString()
            }
            return elementOption
        }

        fun mapEnumsToElementOptions(enumList: List<HospiceEnum>): List<Option> {
            val elementOptions = arrayListOf<Option>()
            // Both branches return the same new list, so an empty input yields an empty, mutable
            // option list.
            return if (enumList.isNotEmpty()) {
                for (hospiceEnum in enumList) {
                    elementOptions.add(mapEnumToElementOption(hospiceEnum))
                }
                elementOptions
            } else {
                elementOptions
            }
        }
    }
}
