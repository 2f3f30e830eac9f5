/*
 * String helpers for HTML fragments and delimiters: bold and underline wrap text in tags, the trim
 * functions strip one outer pair of delimiters, and containsExactly does a whole-word search. Null
 * or empty input is returned unchanged, or gives false.
 */
package com.dalmefen.hospice.util.extensions

import java.util.regex.Pattern

object StringFormatHelper {
    fun bold(str: String?): String? = when {
        str.isNullOrEmpty() -> str
        else -> String.format("<strong>%s</strong>", str)
    }

    fun underline(str: String?): String? = when {
        str.isNullOrEmpty() -> str
        else -> String.format("<u>%s</u>", str)
    }

    fun trimCurlies(str: String?): String? = when {
        str.isNullOrEmpty() -> str
        // Strips only when both ends match, and only one pair: "{a}" gives "a", "{{a}}" gives
        // "{a}", and "{}" gives "".
        str[0] == '{' && str[str.lastIndex] == '}' -> str.substring(1, str.lastIndex)
        else -> str
    }

    fun trimBrackets(str: String?): String? = when {
        str.isNullOrEmpty() -> str
        str[0] == '[' && str[str.lastIndex] == ']' -> str.substring(1, str.lastIndex)
        else -> str
    }

    /**
     * Word boundaries at both ends make "pain" match in "pain level" but not in "painful".
     */
    fun containsExactly(sourceString: String?, subString: String?): Boolean {
        return when {
            sourceString.isNullOrEmpty() || subString.isNullOrEmpty() -> false
            else -> {
                // subString enters the regex as a quoted literal, and matching needs word boundaries at both
                // ends.
                val regex = String.format("\\b%s\\b", Pattern.quote(subString))
                Pattern.compile(regex).matcher(sourceString).find()
            }
        }
    }
}
