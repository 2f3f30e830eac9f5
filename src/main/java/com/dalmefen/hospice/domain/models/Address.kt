/*
 * Parcelable address whose fields may each be null.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(
        val addressLine1: String?,
        val addressLine2: String?,
        val city: String?,
        val state: String?,
        val zipCode: String?,
        val county: String?,
        val country: String?
) : Parcelable {

    override fun toString(): String {
        // Joins five fields with single spaces, leaving out county and country. State is not
        // trimmed, and empty parts keep their spaces, so an address with only city X gives "  X
        // ".
        return String.format("%s %s %s %s %s",
                this.addressLine1.trimOrEmpty(),
                this.addressLine2.trimOrEmpty(),
                this.city.trimOrEmpty(),
                this.state ?: "",
                this.zipCode.trimOrEmpty()
        )
    }

    // Trims characters up to and including space, like java.lang.String.trim()
    private fun String?.trimOrEmpty(): String {
        // Null becomes an empty string rather than the text null.
        return this?.trim { it <= ' ' } ?: ""
    }
}
