/*
 * Turns form elements into a map from element name to a typed answer, kept in list order. An
 * element with a null name is skipped, and a later element with the same name replaces the earlier
 * value.
 */
package com.dalmefen.hospice.util

import com.dalmefen.hospice.model.notesV3.RealmElement
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import com.dalmefen.notesv3library.common.model.enums.InputType

class RealmElementConverter {

    private val TAG: String = "RealmElementConverter"

    fun convertRealmElementsToMap(realmElements: List<RealmElement>): Map<String, Any?> {
        val map: MutableMap<String, Any?> = LinkedHashMap()
        // The map call is used only for its side effects. An element that throws is logged and
        // reported to Crashlytics, and the remaining elements are still added.
        realmElements.map { element ->
            try {
                val answer = getAnswerForRealmElement(element)
                element.elementName?.let {
                    map[it] = answer
                }
            } catch (e: Exception) {
                Log.e(TAG, String.format("Error saving answer for: [%s] of type [%s] with value [%s]", element.elementName, element.inputType, element.value))
                FirebaseCrashlyticsUtil.logCrashlyticsException(e)
            }
        }
        return map
    }

    @Throws(NumberFormatException::class)
    private fun getAnswerForRealmElement(realmElement: RealmElement): Any? {
        // Multi-select values are split on commas without trimming. INTEGER and DECIMAL throw
        // NumberFormatException on non-numeric text, which convertRealmElementsToMap catches, and
        // a null value gives 0.
        return when (InputType.fromLabel(realmElement.inputType)) {
            InputType.MULTI_SELECT , InputType.MULTI_SELECT_DROPDOWN ,InputType.MULTI_SELECT_GET_ALL_DROPDOWN -> realmElement.value?.split(",") ?: emptyList<String>()
            InputType.INTEGER -> realmElement.value?.toInt() ?: 0
            InputType.DECIMAL -> realmElement.value?.toDouble() ?: 0
            else -> realmElement.value ?: ""
        }
    }
}
