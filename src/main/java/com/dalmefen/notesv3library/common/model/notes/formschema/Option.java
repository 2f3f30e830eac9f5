/*
 * Schema element that adds an option's value, score and optional nested SubElement to what Element
 * carries, plus mutable check state and bookkeeping.
 */
package com.dalmefen.notesv3library.common.model.notes.formschema;

import com.google.gson.annotations.SerializedName;

public class Option extends Element {
    @SerializedName("value")
    private String value;

    /**
     * The score is kept as a string exactly as read, not parsed to a number.
     */
    @SerializedName("score")
    private String score;

    @SerializedName("subElement")
    private SubElement subElement;

    /**
     * These fields have no serialized name and start as false, false and null until their setters
     * run.
     */
    private boolean isChecked;
    private boolean didSetChildren;
    private String optionParentName;

    public Option() { }

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getScore() { return score; }
    public void setScore(String score) { this.score = score; }
    public SubElement getSubElement() {
        return subElement;
    }
    public void setSubElement(SubElement subElement) {
        this.subElement = subElement;
    }
    public boolean isChecked() {
        return isChecked;
    }
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
    public boolean didSetChildren() {
        return didSetChildren;
    }
    public void setDidSetChildren(boolean didSetChildren) {
        this.didSetChildren = didSetChildren;
    }
    /**
     * ReferenceType uses this, not the option's own name, as the suffix after the delimiter when
     * it sets an Option's reference type.
     */
    public String getOptionParentName() {
        return optionParentName;
    }
    public void setOptionParentName(String optionParentName) {
        this.optionParentName = optionParentName;
    }
}
