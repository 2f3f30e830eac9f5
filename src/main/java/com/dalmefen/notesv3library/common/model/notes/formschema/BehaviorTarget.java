/*
 * Mutable holder of four strings: a variable name and its value, and a target name with a target
 * unit name. Setters store values as given without checks, so each getter returns null until its
 * setter has run, and the fields can be set in any order.
 */
package com.dalmefen.notesv3library.common.model.notes.formschema;

public class BehaviorTarget {
    private String variableName;
    private String targetName;
    private String targetUnitName;
    private String variableValue;

    public String getVariableName() {
        return variableName;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetUnitName() {
        return targetUnitName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetUnitName(String targetUnitName) {
        this.targetUnitName = targetUnitName;
    }

    public String getVariableValue() {
        return variableValue;
    }

    public void setVariableValue(String variableValue) {
        this.variableValue = variableValue;
    }
}
