/*
 * Country dialing-code entry; toString renders it as the name followed by the parenthesized code.
 */
package com.dalmefen.hospice.domain.models

data class CountryPhoneCode(
    val name: String,
    val phoneCode: String,
    val value: String
) {
    override fun toString(): String {
        return "$name ($phoneCode)";
    }
}
