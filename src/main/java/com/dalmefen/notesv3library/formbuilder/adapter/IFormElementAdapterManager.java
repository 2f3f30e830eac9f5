/*
 * Contract between FormElementAdapter and its row manager: the item count, lookup by position,
 * section and range visibility updates, replacing or deleting elements, refresh, an element's
 * position and lookup by name.
 */
package com.dalmefen.notesv3library.formbuilder.adapter;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementRangeUpdate;

import java.util.List;

public interface IFormElementAdapterManager {
    int getItemCount();

    Element getElementAt(int i);

    void updateSectionList(int start, int until, boolean changeRemove);

    void deleteElements(List<Element> elements);

    void updateElements(List<Element> elements);

    void refresh();

    int getAdapterIndexForElement(Element element);

    Element findElementByName(String name);

    void updateElementRange(IElementRangeUpdate update);
}
