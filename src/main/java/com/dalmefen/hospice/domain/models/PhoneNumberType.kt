/*
 * Lists the fixed phone categories, each with a numeric id, a display name and whether an
 * extension applies. toString returns the display name.
 */
package com.dalmefen.hospice.domain.models

sealed class PhoneNumberType(val id: Int, val name: String, val hasExtension: Boolean) {
    object Home : PhoneNumberType(1, "Home",false)
    object Mobile : PhoneNumberType(2, "Mobile",false)
    object Facility : PhoneNumberType(3, "Facility",true)
    object Work : PhoneNumberType(4, "Work",true)
    object Office: PhoneNumberType(5, "Office", true)

    override fun toString(): String {
        return name
    }

    companion object {
        /**
         * Builds a new list on each access, ordered Home, Facility, Mobile rather than by id.
         */
        val availablePhoneNumberType: List<PhoneNumberType>
            get() = listOf(Home, Facility, Mobile, Work, Office)
    }
}
