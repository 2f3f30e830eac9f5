/*
 * Top-level model description read from JSON through Gson names: a name plus lists of properties,
 * reference types and option types. Only getters exist, and a list absent from the input stays
 * null rather than empty.
 */
package com.dalmefen.notesv3library.common.model.notes.modelschema;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelSchema {
    @SerializedName("name")
    private String name;

    @SerializedName("properties")
    private List<Properties> properties;

    @SerializedName("referenceTypes")
    private List<ReferenceType> referenceTypes;

    @SerializedName("optionTypes")
    private List<OptionType> optionTypes;

    public String getName() {
        return name;
    }

    public List<Properties> getProperties() { return properties; }

    public List<ReferenceType> getReferenceTypes() {
        return referenceTypes;
    }

    public List<OptionType> getOptionTypes() {
        return optionTypes;
    }
}
