/*
 * True for a null reference or a collection holding no elements.
 */
package com.dalmefen.notesv3library.common.util.extensions;

import java.util.Collection;

public class Collections {
    public static boolean isNullOrEmpty(Collection<?> value) {
        return value == null || value.isEmpty();
    }
}
