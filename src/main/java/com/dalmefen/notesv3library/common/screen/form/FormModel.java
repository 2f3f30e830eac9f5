/*
 * Keeps a form schema and a name-to-section map built from the schema's top-level elements. Tabs
 * can then be looked up by name, or by position in insertion order.
 */
package com.dalmefen.notesv3library.common.screen.form;

import android.content.Context;

import com.dalmefen.notesv3library.common.base.BaseModel;
import com.dalmefen.notesv3library.common.model.callbacks.ObjectCallback;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FormModel extends BaseModel {

    private Schema mSchema;
    private Map<String, Element> mTabMap = new LinkedHashMap<>();

    FormModel(Context context) {
        super(context);
    }

    /**
     * Calls exactly one callback, synchronously, before returning. With no schema, the error
     * callback gets a NullPointerException and null is returned.
     */
    Schema getFormSchema(ObjectCallback<Schema> successCallback, ObjectCallback<Throwable> errorCallback) {
        if (mSchema != null) {
            successCallback.onCallback(mSchema);
        } else {
            NullPointerException throwable = new NullPointerException("schema is null");
            errorCallback.onCallback(throwable);
        }
        return mSchema;
    }

    /**
     * PUBLIC SETTERS
     */
    public void setSchema(Schema schema) {
        mSchema = schema;

        // The map is not cleared, so names from an earlier schema remain. A repeated name replaces
        // the section but keeps its first position.
        for (Element section : schema.getElements()) {
            mTabMap.put(section.getName(), section);
        }
    }

    private List<String> getTabNames() {
        return new ArrayList<>(mTabMap.keySet());
    }

    /**
     * Copies the keys into a new list on each call; a position outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    String getTabNameByPosition(int position) {
        return getTabNames().get(position);
    }

    public List<Element> getElements() {
        return mSchema.getElements();
    }

    Map<String, Element> getTabMap() {
        return mTabMap;
    }

}
