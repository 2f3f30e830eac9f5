/*
 * Extension helpers that format and unformat phone, fax and ZIP strings, read trimmed EditText
 * text, take a string's tail, and turn a PhysicianName into a Physician. Formatting works by
 * character position and does not check for digits.
 */
package com.dalmefen.hospice.util

import android.widget.EditText
import com.dalmefen.hospice.domain.models.Physician
import com.dalmefen.hospice.domain.models.PhysicianName

/**
 * "5551234567" becomes "(555) 123-4567"; shorter input leaves the later sections short or empty.
 */
fun String.formatPatientPharmacyFaxNumber(): String {
    val firstSection = take(3)
    val secondSection = drop(3).take(3)
    val thirdSection = drop(6)
    return "($firstSection) $secondSection-$thirdSection"
}

fun String.phoneNumber(): String {
    // Builds the result one character at a time. At index 3 the first three characters are wrapped
    // in parentheses, and a dash goes in before index 6. So "5551234567" gives "(555) 123-4567",
    // and "555" stays "555".
    var formattedNumber = ""
    length.let {
        for (i in 0 until it) {
            if (i == 6) {
                formattedNumber += "-"
            }
            formattedNumber += this[i]
            if (i == 3) {
                val firstPart = formattedNumber.substring(0, 3)
                val secondPart = formattedNumber.substring(3)
                formattedNumber = "($firstPart) $secondPart"
            }
        }
    }
    return formattedNumber
}

fun String.formatZipCode(): String {
    // "123456789" becomes "12345-6789", while five characters or fewer come back unchanged.
    if (length > 5) {
        val firstSection = substring(0, 5)
        val secondSection = substring(5)
        return "$firstSection-$secondSection"
    }
    return this
}

fun String.removeFormattedZipCode(): String {
    return replace("-", "")
}

fun String.removePhoneNumberFormat(): String {
    return replace(" ", "")
        .replace(")", "")
        .replace("(", "")
        .replace("-", "")
}

fun EditText.getTextOrNull(): String? {
    val input = text.toString().trim()
    return if (input.isEmpty()) null else input
}

fun String.subStringFromEnd(numberOfCharacter: Int): String {
    // "abcdef" with 4 gives "cdef", and a count at or above the length returns the whole string.
    return if (length > numberOfCharacter) {
        substring(length - numberOfCharacter)
    } else {
        substring(0)
    }
}

fun PhysicianName.convertPhysicianNameToPhysician(): Physician {
    val pair = this.name.formatNameIntoPair()
    return Physician(
        id = this.id,
        firstName = pair.first,
        lastName = pair.second,
        npiNumber = this.npiNumber,
        physicianType = this.status,
        isPecosVerified = this.isPecosVerified
    )
}

fun String.formatNameIntoPair(): Pair<String, String> {
    val limit = 2
    // Limit 2 splits only at the first space, so "Mary Ann Smith" gives ("Mary", "Ann Smith") and
    // "Cher" gives ("Cher", "").
    val split = split(" ", limit = limit)
    return split[0] to split.getOrElse(limit - 1) { "" }
}
