/*
 * Static string helpers for emptiness checks, HTML bold and underline wrappers, stripping one pair
 * of enclosing braces or brackets, whole-word and case-insensitive containment, and lowering the
 * first character. Apart from isNullOrEmpty, each helper passes null input through unchanged or
 * answers false for it.
 */
package com.dalmefen.notesv3library.common.util.extensions;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Strings {
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean hasOnlyWhiteSpace(String value)  {
        // An empty string also counts, since trimming leaves it empty; null does not.
        return (value != null && value.trim().isEmpty());
    }

    public static String bold(String value) {
        // value is inserted without escaping.
        return isNullOrEmpty(value) ? value : String.format("<strong>%s</strong>", value);
    }

    public static String underline(String value) {
        return isNullOrEmpty(value) ? value : String.format("<u>%s</u>", value);
    }

    public static String trimCurlies(String value) {
        if (isNullOrEmpty(value)) return value;
        // Only one pair is removed, and only when both ends match: "{a}" gives "a", "{}" gives "",
        // and "{" alone is returned unchanged.
        if (value.charAt(0) == '{' && value.charAt(value.length() - 1) == '}') {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public static String trimBrackets(String value) {
        if (isNullOrEmpty(value)) return value;
        if (value.charAt(0) == '[' && value.charAt(value.length() - 1) == ']') {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    /**
     * substr is placed in a regex between word boundaries, so "cat" is found in "a cat." but not
     * in "concat". Regex characters in substr are quoted, so they match literally.
     */
    public static boolean containsExactly(String source, String substr) {
        if (isNullOrEmpty(source) || isNullOrEmpty(substr)) return false;

        String start = String.format("\\b%s\\b", Pattern.quote(substr));
        Pattern pattern = Pattern.compile(start);
        Matcher matcher = pattern.matcher(source);
        return matcher.find();
    }

    public static boolean containsIgnoreCase(String source, String substr) {
        if (source == null || substr == null) return false;

        // toLowerCase uses the default locale, and an empty substr is found in any non-null
        // source.
        return source.toLowerCase().contains(substr.toLowerCase());
    }

    public static String firstCharacterToLowerCase(String source) {
        if (isNullOrEmpty(source)) return source;
        // A one-character string is lowered with Locale.ROOT, while longer strings lower only
        // their first char with Character.toLowerCase.
        if (source.length() == 1) return source.toLowerCase(Locale.ROOT);

        return Character.toLowerCase(source.charAt(0)) + source.substring(1);
    }
}
