/*
 * Holds one value read from a field, which may be null, in a wrapper that cannot be changed.
 */
package com.dalmefen.notesv3library.common.model.notes.secondarydata;

public class PrimaryData {
    private Object mValue;

    public PrimaryData(Object value) {
        this.mValue = value;
    }

    public Object getValue() {
        return mValue;
    }
}
