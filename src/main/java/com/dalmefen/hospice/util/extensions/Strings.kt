/*
 * Extension helpers for labels and text checks, plus a Strings object that repeats the
 * StringFormatHelper functions with non-null trim signatures. Each builder joins its parts with
 * fixed separators, e.g. "Notes".prependWithDash("Visit") gives "Visit - Notes" and appendCount(3)
 * gives "Notes (3)".
 */
package com.dalmefen.hospice.util.extensions

import java.util.regex.Pattern

/**
 * True only for a non-null empty sequence; null gives false, unlike isNullOrEmpty.
 */
fun CharSequence?.isEmptyNullable(): Boolean {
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

/**
 * Takes the first character of each space-separated word, so runs of spaces are skipped: "home
 * health aide" gives "HHA".
 */
fun String.abbreviation(): String {
    return split(" ").filter { it.isNotEmpty() }.map { it[0].uppercaseChar() }.joinToString(separator = "")
}

fun Boolean.toYesOrNo(): String = when (this) {
    true -> "Yes"
    else -> "No"
}

object Strings {
    @JvmStatic
    fun isNullOrEmpty(str: String?): Boolean = str == null || str.isEmpty()

    fun hasOnlyWhiteSpace(str: String?): Boolean = when {
        str == null -> false
        // Trimming removes every character up to and including the space character, so "" and "\t
        // " both give true; only null gives false.
        str.trim { it <= ' ' }.isEmpty() -> true
        else -> false
    }

    fun bold(str: String?): String? = when {
        isNullOrEmpty(str) -> str
        else -> String.format("<strong>%s</strong>", str)
    }

    fun underline(str: String?): String? = when {
        isNullOrEmpty(str) -> str
        else -> String.format("<u>%s</u>", str)
    }

    /**
     * Same stripping as StringFormatHelper.trimCurlies, but with a non-null String in and out.
     */
    fun trimCurlies(s: String): String = when {
        isNullOrEmpty(s) -> s
        s[0] == '{' && s[s.lastIndex] == '}' -> s.substring(1, s.lastIndex)
        else -> s
    }

    fun trimBrackets(s: String): String = when {
        isNullOrEmpty(s) -> s
        s[0] == '[' && s[s.lastIndex] == ']' -> s.substring(1, s.lastIndex)
        else -> s
    }

    fun containsExactly(sourceString: String?, subString: String?): Boolean {
        return when {
            isNullOrEmpty(sourceString) || isNullOrEmpty(subString) -> false
            else -> {
                // subString is quoted, so regex metacharacters match literally.
                val regex = String.format("\\b%s\\b", Pattern.quote(subString))
                Pattern.compile(regex).matcher(sourceString).find()
            }
        }
    }
}
