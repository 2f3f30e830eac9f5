/*
 * Metadata for one model property as read from JSON, with read-only getters for its name, label,
 * types, code, parent subsection type, validations and reference type.
 */
package com.dalmefen.notesv3library.common.model.notes.modelschema;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Properties {
    @SerializedName("name")
    private String name;

    @SerializedName("label")
    private String label;

    @SerializedName("dataType")
    private String dataType;

    @SerializedName("optionType")
    private String optionType;

    @SerializedName("code")
    private String code;

    @SerializedName("parentSubSectionType")
    private String parentSubSectionType;

    @SerializedName("validations")
    private List<Validation> validations;

    /**
     * When this is non-empty in the Properties returned for an element's name,
     * ReferenceType.LookupUtility builds a tag such as "Vitals#pulse" from it and writes it onto
     * an element.
     */
    @SerializedName("referenceType")
    private String referenceType;

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getDataType() {
        return dataType;
    }

    public String getOptionType() {
        return optionType;
    }

    public String getCode() {
        return code;
    }

    public String getParentSubSectionType() {
        return parentSubSectionType;
    }

    public List<Validation> getValidations() {
        return validations;
    }

    public String getReferenceType() {
        return referenceType;
    }
}
