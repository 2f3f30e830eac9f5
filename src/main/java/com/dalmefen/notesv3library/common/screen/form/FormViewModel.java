/*
 * Holds form screen state in a ViewModel so it outlives configuration changes. The state is the
 * schema, a name-to-section map of its top-level elements in insertion order, the selected tab
 * name, two stored positions and a flattened element list. setSchema rebuilds the map, and looking
 * up a tab by position also records that tab as selected.
 */
package com.dalmefen.notesv3library.common.screen.form;

import androidx.lifecycle.ViewModel;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FormViewModel extends ViewModel {

    private Schema mSchema;
    private Map<String, Element> mTabMap = new LinkedHashMap<>();
    private String mSelectedTabName;
    /**
     * Both positions start at 0 and are only stored here for callers to read back.
     */
    private int mTabDetailItemPosition = 0;
    private int mTabListItemPosition = 0;
    /**
     * Null until set; it is independent of the schema and is not reset by setSchema.
     */
    private List<Element> mFlattenedElements;

    public List<Element> getFlattenedElements() {
        return mFlattenedElements;
    }

    public void setFlattenedElements(List<Element> flattenedElements) {
        mFlattenedElements = flattenedElements;
    }

    /**
     * Throws on a null schema. Tabs and the tab selected from an earlier schema are dropped.
     */
    public void setSchema(Schema schema) {
        mSchema = schema;
        mTabMap.clear();
        mSelectedTabName = null;
        for (Element section : schema.getElements()) {
            mTabMap.put(section.getName(), section);
        }
    }

    public Schema getSchema() {
        return mSchema;
    }

    private List<String> getTabNames() {
        return new ArrayList<>(mTabMap.keySet());
    }

    /**
     * A valid position returns its name and marks it selected. An out-of-range position logs,
     * returns an empty string and leaves the selection as it was. E.g. with tabs "A" and "B",
     * position 1 gives "B" and position 2 gives "".
     */
    public String getTabNameByPosition(int position) {
        String tabName = "";
        try {
            tabName = getTabNames().get(position);
            mSelectedTabName = tabName;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return tabName;
    }

    /**
     * Null until a schema is set.
     */
    public List<Element> getElements() {
        return mSchema != null ? mSchema.getElements() : null;
    }

    public Map<String, Element> getTabMap() {
        return mTabMap;
    }

    public String getSelectedTabName() {
        return mSelectedTabName;
    }

    public int getTabDetailItemPosition() {
        return mTabDetailItemPosition;
    }

    public void setTabDetailItemPosition(int currentItem) {
        mTabDetailItemPosition = currentItem;
    }

    public int getTabListItemPosition() {
        return mTabListItemPosition;
    }

    public void setTabListItemPosition(int listItemPosition) {
        mTabListItemPosition = listItemPosition;
    }
}
