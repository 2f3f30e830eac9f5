/*
 * Gson fills this holder by reflection from one behavior object of the schema JSON, matching each
 * field to its SerializedName key. There is no logic here: every accessor reads or writes a single
 * field. Lists and maps come back as the very instances stored, so changing a returned collection
 * changes this behavior. Because minimum, maximum and decimalPlaces are primitives, a 0 from them
 * cannot be told apart from a missing key.
 */
package com.dalmefen.notesv3library.common.model.notes.formschema;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Gson model of one behavior of an element. behaviorType holds a BehaviorType label; the other
 * fields are read according to that type, and any of them stays unset when the JSON omits it.
 */
public class Behavior {
    @SerializedName("action")
    private String action;

    /**
     * Kept as plain text; nothing here checks it against the BehaviorType labels, so any string
     * from the JSON is stored as it is.
     */
    @SerializedName("behaviorType")
    private String behaviorType;

    @SerializedName("component")
    private String component;

    @SerializedName("subComponent")
    private String subComponent;

    @SerializedName("disciplineTaskId")
    private String disciplineTaskId;

    @SerializedName("itemName")
    private String itemName;

    @SerializedName("listName")
    private String listName;

    /**
     * For a JSON "minimum" of 2.5 Gson throws rather than rounding, since an int field takes only
     * whole numbers; the same holds for maximum and decimalPlaces.
     */
    @SerializedName("minimum")
    private int minimum;

    @SerializedName("maximum")
    private int maximum;

    @SerializedName("secondaryData")
    private String secondaryData;

    @SerializedName("severity")
    private String severity;

    @SerializedName("resource")
    private String resource;

    /**
     * Holds the JSON array of strings in its order; duplicates stay.
     */
    @SerializedName("elementNames")
    private List<String> elementNames;

    /**
     * Gson builds each entry as a BehaviorTarget from the nested objects of the "targets" array.
     */
    @SerializedName("targets")
    private List<BehaviorTarget> targets;

    @SerializedName("targetName")
    private String targetName;

    @SerializedName("sourceName")
    private String sourceName;

    @SerializedName("equation")
    private String equation;

    @SerializedName("decimalPlaces")
    private int decimalPlaces;

    /**
     * Gson uses this declared generic type to shape the value: {"a":[{"b":"c"}]} becomes a map
     * with key a whose list holds one map from b to c.
     */
    @SerializedName("unitConversions")
    private Map<String, List<Map<String, String>>> unitConversions;

    /**
     * Entries keep the order of the JSON array, one ScoreCalculation per array object.
     */
    @SerializedName("scoreCalculations")
    private List<ScoreCalculation> scoreCalculations;

    /**
     * A flat JSON object of string pairs; nested objects under a key do not fit this type.
     */
    @SerializedName("mapping")
    private Map<String, String> mapping;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getBehaviorType() {
        return behaviorType;
    }

    public void setBehaviorType(String behaviorType) {
        this.behaviorType = behaviorType;
    }

    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    /**
     * No setter exists for subComponent, so only Gson's reflection fills it.
     */
    public String getSubComponent() {
        return subComponent;
    }

    public String getDisciplineTaskId() {
        return disciplineTaskId;
    }

    public void setDisciplineTaskId(String disciplineTaskId) {
        this.disciplineTaskId = disciplineTaskId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public int getMinimum() {
        return minimum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public int getMaximum() {
        return maximum;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public String getSecondaryData() {
        return secondaryData;
    }

    public void setSecondaryData(String secondaryData) {
        this.secondaryData = secondaryData;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public List<String> getElementNames() {
        return elementNames;
    }

    public void setElementNames(List<String> elementNames) {
        this.elementNames = elementNames;
    }

    /**
     * Returns the stored list itself; adding to it changes this behavior's targets.
     */
    public List<BehaviorTarget> getTargets() {
        return targets;
    }

    public void setTargets(List<BehaviorTarget> targets) {
        this.targets = targets;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getEquation() {
        return equation;
    }

    public void setEquation(String equation) {
        this.equation = equation;
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public Map<String, List<Map<String, String>>> getUnitConversions() {
        return unitConversions;
    }

    public void setUnitConversions(Map<String, List<Map<String, String>>> unitConversions) {
        this.unitConversions = unitConversions;
    }

    public List<ScoreCalculation> getScoreCalculations() {
        return scoreCalculations;
    }

    public void setScoreCalculations(List<ScoreCalculation> scoreCalculations) {
        this.scoreCalculations = scoreCalculations;
    }

    public Map<String, String> getMapping() {
        return mapping;
    }

    public void setMapping(Map<String, String> mapping) {
        this.mapping = mapping;
    }
}
