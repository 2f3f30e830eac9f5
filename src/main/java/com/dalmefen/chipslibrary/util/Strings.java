/*
 * Null-safe emptiness check for strings, where null counts as empty.
 */
package com.dalmefen.chipslibrary.util;

public final class Strings {

    private Strings() {
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
