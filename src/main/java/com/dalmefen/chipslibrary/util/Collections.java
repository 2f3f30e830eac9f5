/*
 * Null-safe emptiness check for collections, where null also counts as empty.
 */
package com.dalmefen.chipslibrary.util;

import java.util.Collection;

public final class Collections {

    private Collections() {
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
