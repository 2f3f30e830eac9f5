/*
 * Declares operations over a list of Element objects: removing or adding a list-group item by
 * element ID, and counting a group's children.
 */
package com.dalmefen.notesv3library.common.util.interfaces;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;

import java.util.List;

public interface IListGroupUtility {

    boolean removeListGroupItem(String elementId, List<Element> elements);
    List<Element> addListGroupItem(String elementId, List<Element> elements);
    int getListGroupChildCount(Element recyclerViewData, Element recyclerViewDataToCheck);
}
