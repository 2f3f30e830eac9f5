/*
 * Presenter for the tab list. When the screen is created it fetches the elements from the model
 * and gives them to the view, and when a tab is clicked it asks the view to navigate by that
 * element's name.
 */
package com.dalmefen.notesv3library.common.screen.tablist;

import com.dalmefen.notesv3library.common.base.BasePresenter;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;

import java.util.List;

public class TabListPresenter extends BasePresenter {
    private TabListView mView;
    private TabListModel mModel;

    TabListPresenter(TabListView view, TabListModel model) {
        super(view, model);
        this.mView = view;
        this.mModel = model;
    }

    @Override
    public void onCreated() {
        super.onCreated();

        List<Element> elements = mModel.getElements();
        // The list can be null, and in that case the fragment's initTabList sets up nothing.
        mView.initTabList(elements);
    }

    public void onTabElementClicked(Element element){
        // Only the element's name is passed on, so the receiving screen has to look up the tab by
        // that name.
        mView.navigateToTabDetails(element.getName());
    }

    @Deprecated
    public String getTabNameByPosition(int position) {
        return mModel.getTabNameByPosition(position);
    }
}
