/*
 * Input control kinds keyed by hyphenated lowercase labels, resolved through a static map filled
 * at class load.
 */
package com.dalmefen.notesv3library.common.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum InputType {
    BUTTON("button"),
    TEXT("text"),
    INTEGER("integer"),
    DECIMAL("decimal"),
    TEXT_AREA("textarea"),
    DATE("date"),
    SINGLE_SELECT("single-select"),
    SINGLE_SELECT_SCALE("single-select-scale"),
    SINGLE_SELECT_GET_ALL("single-select-get-all"),
    TIME("time"),
    TEMPLATE("template"),
    SINGLE_SELECT_DROPDOWN("single-select-dropdown"),
    SINGLE_SELECT_GET_ALL_DROPDOWN("single-select-get-all-dropdown"),
    SINGLE_SELECT_GET_DROPDOWN("single-select-get-dropdown"),
    MULTI_SELECT("multi-select"),
    MULTI_SELECT_DROPDOWN("multi-select-dropdown"),
    MULTI_SELECT_GET_ALL_DROPDOWN("multi-select-get-all-dropdown"),
    SCORE_TABLE_INPUT("score-table-input"),
    LIST_GROUP("list-group"),
    LINK("link"),
    HIDDEN("hidden");

    /**
     * Holds one entry per constant because all labels differ; a repeated label would let the later
     * constant overwrite the earlier one.
     */
    private static Map<String, InputType> map = new HashMap<>();

    private String label;

    static {
        for (InputType inputType : InputType.values()) {
            map.put(inputType.label, inputType);
        }
    }

    InputType(String label) {
        this.label = label;
    }

    /**
     * Exact match only: "single-select" gives SINGLE_SELECT, while "single_select" or
     * "Single-Select" give null.
     */
    public static InputType fromLabel(String label) {
        return map.get(label);
    }

    public String getLabel() {
        return label;
    }

    /**
     * Case-insensitive overload, separate from Object.equals, so collections and switch lookups
     * never use it.
     */
    public boolean equals(String label) {
        return this.label.equalsIgnoreCase(label);
    }
}
