@file:JvmName("StringsKt")

package com.dalmefen.hospice.util.extensions

fun CharSequence?.isEmptyNullable(): Boolean {
    // True only for a non-null empty sequence; null gives false.
    return this != null && this.isEmpty()
}

fun String.prependWithDash(prefix: String): String {
    return "$prefix - $this"
}

fun String.appendCount(count: Int): String {
    return "$this ($count)"
}

fun String.prependWithColumn(prefix: String): String {
    return "$prefix: $this"
}

fun String.abbreviation(): String {
    // Repeated spaces yield empty parts, which are dropped: "home  care team" gives "HCT".
    return split(" ").filter { it.isNotEmpty() }.map { it[0].uppercaseChar() }.joinToString(separator = "")
}

fun Boolean.toYesOrNo(): String = when (this) {
    true -> "Yes"
    else -> "No"
}
