package com.dalmefen.notesv3library.common.model.notes.modelschema;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One named list of option values of a model schema. The values stay null when the JSON omits
 * them.
 */
public class OptionType {
    @SerializedName("name")
    private String name;

    @SerializedName("values")
    private List<String> values;

    public String getName() {
        return name;
    }

    public List<String> getValues() {
        return values;
    }
}
