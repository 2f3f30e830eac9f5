/*
 * Operations that the presenter and hosts use to drive the form screen: building the tab list,
 * opening and refreshing one tab's details, and expanding or collapsing sections. It also covers
 * showing child fragments and receiving the section listener and the custom menu. Because it
 * extends the element navigation interface, element views open through the same object.
 */
package com.dalmefen.notesv3library.common.screen.form;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalmefen.notesv3library.common.base.BaseView;
import com.dalmefen.notesv3library.common.model.callbacks.SimpleCallback;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementViewNavigator;

public interface FormView extends BaseView, IElementViewNavigator {
    void initTabList();

    void navigateToTabDetails(String title);

    void refreshTabDetails();

    void refreshViewForElement(Element element);

    void displayFragment(ViewGroup containerId, Fragment fragment, String fragmentName);

    void displayFragment(Fragment fragment, String tag);

    void toggleExpandSections(boolean expand);

    void toggleExpandSection(Element section, boolean expand);

    void toggleExpandSections(boolean expand, SimpleCallback callback);

    void isAllSectionExpanded(boolean b);

    void setOnSectionClickListener(OnElementClickListener listener);

    void setUpCustomMenu(FormMenuHelper foundMenuItems);
}
