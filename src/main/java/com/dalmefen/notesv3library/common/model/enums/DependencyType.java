/*
 * Dependency kinds with schema labels, resolved by an exact-match label map built once at class
 * load.
 */
package com.dalmefen.notesv3library.common.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum DependencyType {
    HAS_VALUE("hasvalue"),
    DOES_NOT_HAVE_VALUE("doesnothavevalue"),
    LIMIT_OPTIONS("limit-options");

    private static Map<String, DependencyType> map = new HashMap<>();

    private String label;

    static {
        for (DependencyType dependencyType : DependencyType.values()) {
            map.put(dependencyType.label, dependencyType);
        }
    }

    DependencyType(String label) {
        this.label = label;
    }

    /**
     * Returns null for unknown or differently cased labels; the equals overload below compares
     * ignoring case instead.
     */
    public static DependencyType fromLabel(String label) {
        return map.get(label);
    }

    public boolean equals(String label) {
        return this.label.equalsIgnoreCase(label);
    }
}
