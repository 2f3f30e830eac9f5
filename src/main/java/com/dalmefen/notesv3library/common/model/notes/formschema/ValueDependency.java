package com.dalmefen.notesv3library.common.model.notes.formschema;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Ties an element to the values of the element named targetName. dependencyType holds a
 * DependencyType label; values stay null when the JSON omits them.
 */
public class ValueDependency {
    @SerializedName("targetName")
    private String targetName;

    @SerializedName("values")
    private List<Object> values;

    @SerializedName("dependencyType")
    private String dependencyType;

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public List<Object> getValues() {
        return values;
    }

    public void setValues(List<Object> values) {
        this.values = values;
    }

    public String getDependencyType() {
        return dependencyType;
    }

    public void setDependencyType(String dependencyType) {
        this.dependencyType = dependencyType;
    }
}
