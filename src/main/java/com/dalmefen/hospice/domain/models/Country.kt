/*
 * Country choice with a display name, a value and a two-letter code.
 */
package com.dalmefen.hospice.domain.models

data class Country(val name: String, val value: String, val twoLetterCode: String) {
    /**
     * Anything that shows items through toString displays only the name.
     */
    override fun toString() = name
}
