/*
 * One validation rule for a model property, read from JSON by serialized name, with a recursive
 * conditionValidation for nested rules. Most fields are read-only, but targetName, dependencyName
 * and showIcon have setters. duplicate copies every field into a new instance, so setters on the
 * copy leave the source's own fields as they were.
 */
package com.dalmefen.notesv3library.common.model.notes.modelschema;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Validation {
    @SerializedName("validationType")
    private String validationType;

    @SerializedName("message")
    private String message;

    /**
     * The numeric bounds default to 0.0 when absent from the JSON, so an absent min cannot be told
     * apart from a min of zero.
     */
    @SerializedName("min")
    private double min;

    @SerializedName("max")
    private double max;

    @SerializedName("pattern")
    private String pattern;

    /**
     * The length and decimal-place limits likewise read as 0 when absent.
     */
    @SerializedName("maxLength")
    private int maxLength;

    @SerializedName("length")
    private int length;

    @SerializedName("minLength")
    private int minLength;

    @SerializedName("decimalPlaces")
    private int decimalPlaces;

    @SerializedName("conditionType")
    private String conditionType;

    /**
     * Same type as this class, so rules can nest as deep as the JSON goes.
     */
    @SerializedName("conditionValidation")
    private Validation conditionValidation;

    @SerializedName("exclusiveOptionValue")
    private String exclusiveOptionValue;

    @SerializedName("targetName")
    private String targetName;

    /**
     * List of strings kept as read; null when absent.
     */
    @SerializedName("values")
    private List<String> values;

    @SerializedName("startTargetName")
    private String startTargetName;

    @SerializedName("endTargetName")
    private String endTargetName;

    @SerializedName("endSourceName")
    private String endSourceName;

    /**
     * These three have no serialized name. isWarning and showIcon are boxed, so null means unset,
     * and callers must check for null before unboxing.
     */
    private String dependencyName;
    private Boolean isWarning;
    private Boolean showIcon;

    public String getValidationType() {
        return validationType;
    }

    public String getEndTargetName() {
        return endTargetName;
    }

    public String getEndSourceName() {
        return endSourceName;
    }

    public String getStartTargetName() {
        return startTargetName;
    }

    public String getMessage() {
        return message;
    }

    public String getPattern() {
        return pattern;
    }

    public String getTargetName() {
        return targetName;
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getLength() {
        return length;
    }

    public int getMinLength() {
        return minLength;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    public String getConditionType() {
        return conditionType;
    }

    public Validation getConditionValidation() {
        return conditionValidation;
    }

    public String getExclusiveOptionValue() {
        return exclusiveOptionValue;
    }

    public List<String> getValues() {
        return values;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public Boolean isWarning() {
        return isWarning;
    }

    public void setDependencyName(String dependencyName) {
        this.dependencyName = dependencyName;
    }

    public String getDependencyName() {
        return dependencyName;
    }

    public void setShowIcon(Boolean showIcon) {
        this.showIcon = showIcon;
    }

    public Boolean shouldShowIcon() {
        return showIcon;
    }

    /**
     * Shallow copy: strings and numbers are copied, but values and conditionValidation point to
     * the same list and nested rule as src, so a change made through one instance shows in the
     * other. A null src throws NullPointerException on the first field read.
     */
    public static Validation duplicate(Validation src) {
        Validation copy = new Validation();
        copy.validationType = src.validationType;
        copy.message = src.getMessage();
        copy.pattern = src.getPattern();
        copy.targetName = src.getTargetName();
        copy.decimalPlaces = src.getDecimalPlaces();
        copy.values = src.getValues();
        copy.maxLength = src.getMaxLength();
        copy.length = src.getLength();
        copy.minLength = src.getMinLength();
        copy.min = src.getMin();
        copy.max = src.getMax();
        copy.exclusiveOptionValue = src.getExclusiveOptionValue();
        copy.conditionType = src.getConditionType();
        copy.conditionValidation = src.getConditionValidation();
        copy.isWarning = src.isWarning();
        copy.startTargetName = src.getStartTargetName();
        copy.endTargetName = src.getEndTargetName();
        copy.endSourceName = src.getEndSourceName();
        copy.dependencyName = src.getDependencyName();
        copy.showIcon = src.shouldShowIcon();

        return copy;
    }
}
