/*
 * Behavior kinds keyed by their schema labels, with a static label-to-constant map for exact
 * lookup.
 */
package com.dalmefen.notesv3library.common.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum BehaviorType {
    NAVIGATION("navigation"),
    GET("get"),
    CREATE_DOCUMENT("createdocument"),
    CREATE_INFECTION_DOCUMENT("createinfectiondocument"),
    PRE_FILL("prefill"),
    SINGLE_SELECT_SCALE("singleselectscale"),
    GET_MULTI_TARGET("get-multi-target"),
    READ_ONLY_IF("readonlyif"),
    TOGGLE_DISPLAY("toggledisplay"),
    LOOKUP_AND_COPY("lookupandcopy");

    /**
     * Filled once in the static block; the keys are the labels exactly as written, all lowercase.
     */
    private static Map<String, BehaviorType> map = new HashMap<>();

    private String label;

    static {
        for (BehaviorType behaviorType : BehaviorType.values()) {
            map.put(behaviorType.label, behaviorType);
        }
    }

    BehaviorType(String label) {
        this.label = label;
    }

    /**
     * Case-sensitive: "Navigation" returns null, and so does any unknown or null label.
     */
    public static BehaviorType fromLabel(String label) {
        return map.get(label);
    }

    /**
     * Overloads rather than overrides Object.equals and compares labels ignoring case, so
     * equals("Navigation") is true for NAVIGATION and equals(null) is false.
     */
    public boolean equals(String label) {
        return this.label.equalsIgnoreCase(label);
    }
}
