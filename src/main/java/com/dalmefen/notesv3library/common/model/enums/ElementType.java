/*
 * Element kinds keyed by schema labels; fromLabel matches exactly, while equals(String) ignores
 * case.
 */
package com.dalmefen.notesv3library.common.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum ElementType {
    GROUPING("grouping"),
    INPUT("input"),
    IMAGE("image"),
    OPTION("option"),
    MARK_DOWN("markdown");

    private static Map<String, ElementType> map = new HashMap<>();

    private String label;

    static {
        for (ElementType elementType : ElementType.values()) {
            map.put(elementType.label, elementType);
        }
    }

    ElementType(String label) {
        this.label = label;
    }

    public static ElementType fromLabel(String label) {
        return map.get(label);
    }

    /**
     * Gives back the exact label the static map uses as key, so fromLabel(getLabel()) returns the
     * same constant.
     */
    public String getLabel() {
        return label;
    }

    public boolean equals(String label) {
        return this.label.equalsIgnoreCase(label);
    }
}
