package com.dalmefen.notesv3library.common.model.notes.secondarydata;

/**
 * One named value that goes with an element's answer, such as "vitals.pulse". The value may be
 * null.
 */
public class SecondaryData {
    private String mName;
    private Object mValue;

    public SecondaryData(String name, Object value) {
        this.mName = name;
        this.mValue = value;
    }

    public String getName() {
        return mName;
    }

    public Object getValue() {
        return mValue;
    }
}
