/*
 * Screen operations that the tab-details presenter calls, such as showing elements, refreshing
 * them, setting the all-expanded flag and updating the menu toggle text, plus navigation inherited
 * from IElementViewNavigator.
 */
package com.dalmefen.notesv3library.common.screen.tabdetails;

import com.dalmefen.notesv3library.common.base.BaseView;
import com.dalmefen.notesv3library.common.model.callbacks.SimpleCallback;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.screen.form.OnElementClickListener;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementViewNavigator;

import java.util.List;

public interface TabDetailsView extends BaseView, IElementViewNavigator {
    void toggleExpandSections(boolean shouldExpand);
    void toggleExpandSections(boolean shouldExpand, SimpleCallback callback);
    /**
     * The presenter passes true only when the model's section count matches the count returned
     * after a section click.
     */
    void isAllSectionExpanded(boolean isExpanded);
    void refreshElementView();
    /**
     * The presenter passes the opposite of the expand request it just received, and false once all
     * sections are counted as expanded.
     */
    void updateMenuToggleText(boolean shouldExpand);
    void showTabElements(List<Element> elements);
    void refreshViewForElement(Element element);
    void setOnElementClickListener(OnElementClickListener onElementClickListener);
    void updateElements(List<Element> elements);
    void deleteElements(List<Element> elements);
    void notifyDataSetChanged();
    void refreshActiveElements();
    Element findElementByName(String elementName);
    void editTemplateElements(List<Element> elements);
}
