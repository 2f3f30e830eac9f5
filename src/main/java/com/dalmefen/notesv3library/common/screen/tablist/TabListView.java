/*
 * Contract the tab-list presenter uses to fill the list and to ask for navigation to a tab by its
 * element name.
 */
package com.dalmefen.notesv3library.common.screen.tablist;

import com.dalmefen.notesv3library.common.base.BaseView;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;

import java.util.List;

public interface TabListView extends BaseView {
    void initTabList(List<Element> elementList);
    void navigateToTabDetails(String elementName);
}
