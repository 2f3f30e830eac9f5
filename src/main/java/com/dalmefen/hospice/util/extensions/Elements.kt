/*
 * Predicates over form schema Elements: an integer or decimal input whose answer is the empty
 * string (a null answer gives false), and whether a name is one of seven bereavement address or
 * phone fields, each with the given prefix prepended, e.g. prefix "home" matches "homecity".
 */
package com.dalmefen.hospice.util.extensions

import com.dalmefen.notesv3library.common.model.notes.formschema.Element

fun Element.isInputTypeEmptyInteger(): Boolean = when {
    inputType == "integer" && answer == "" -> true
    else -> false
}

fun Element.isInputTypeEmptyDecimal(): Boolean = when {
    inputType == "decimal" && answer == "" -> true
    else -> false
}

fun Element.isBereavementAutofillRequirement(prefix: String = ""): Boolean = when {
    name in arrayOf(
        "${prefix}addressLine1",
        "${prefix}addressLine2",
        "${prefix}city",
        "${prefix}state",
        "${prefix}zipCode",
        "${prefix}phoneNumber",
        "${prefix}bereavedPhoneNumber",
    ) -> true
    else -> false
}
