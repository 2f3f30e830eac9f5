/*
 * Grouping levels keyed by label, with exact-match lookup and a case-insensitive equals overload.
 */
package com.dalmefen.notesv3library.common.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum GroupingType {
    TAB("tab"),
    SECTION("section"),
    SUBSECTION("subsection");

    private static Map<String, GroupingType> map = new HashMap<>();

    private String label;

    static {
        for (GroupingType behaviorType : GroupingType.values()) {
            map.put(behaviorType.label, behaviorType);
        }
    }

    GroupingType(String label) {
        this.label = label;
    }

    /**
     * Case-sensitive: "Tab" yields null, while "tab" yields TAB; null means no grouping matched.
     */
    public static GroupingType fromLabel(String label) {
        return map.get(label);
    }

    public String getLabel() {
        return label;
    }

    public boolean equals(String label) {
        return this.label.equalsIgnoreCase(label);
    }
}
