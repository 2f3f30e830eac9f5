/*
 * Drives a tab-details screen. On creation it reads the tab's elements from the model, registers
 * them with the injected element provider and shows them in the view. Expand-all and collapse-all
 * requests flip the menu toggle text at once, can show a loading indicator, and hand the work to
 * the model in the background; the view is refreshed only in the first callback, while both
 * callbacks hide the indicator. Section clicks update a count in the model, and comparing it with
 * the section count sets the view's all-expanded flag and menu text.
 */
package com.dalmefen.notesv3library.common.screen.tabdetails;

import android.os.Bundle;

import com.dalmefen.notesv3library.common.base.BasePresenter;
import com.dalmefen.notesv3library.common.model.callbacks.SimpleCallback;
import com.dalmefen.notesv3library.common.model.enums.GroupingType;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.debug.NotesV3Logger;
import com.dalmefen.notesv3library.formbuilder.handlers.FormBehaviorHandler;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormBehaviorProvider;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormElementProvider;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class TabDetailsPresenter extends BasePresenter {
    private static final String TAG = "TabDetailsPresenter";
    private TabDetailsView mView;
    private TabDetailsModel mModel;
    @Inject
    IFormBehaviorProvider mFormBehaviorProvider;

    @Inject
    IFormElementProvider mFormElementProvider;

    TabDetailsPresenter(TabDetailsView view, TabDetailsModel model) {
        super(view, model);
        NotesV3Injector.get().inject(this);
        mView = view;
        mModel = model;
        // The handler is built from this presenter's view and model, and the provider holds it
        // from here on.
        FormBehaviorHandler formBehaviorHandler = new FormBehaviorHandler(mView, mModel);
        mFormBehaviorProvider.setFormBehaviorHandler(formBehaviorHandler);
    }

    @Override
    public void onCreated() {
        super.onCreated();
        showTabSections();
    }

    void setBundle(Bundle bundle) {
        mModel.setBundle(bundle);
    }

    private void showTabSections() {
        List<Element> elements = mModel.getElementsForTab();
        mFormElementProvider.setFormElements(elements);
        mView.showTabElements(elements);
    }

    String getTabLabel() {
        return mModel.getTabLabel();
    }

    void expandAllGroups(final boolean shouldExpand){
        expandAllGroups(shouldExpand, false);
    }

    void expandAllGroups(final boolean shouldExpand, boolean showProgressBar){

        // The toggle text changes before the background work starts and is not rolled back if that
        // work fails.
        mView.updateMenuToggleText(!shouldExpand);

        if (showProgressBar) {
            mView.showLoading(true);
        }

        NotesV3Logger.d(TAG, "expandAllGroups: " + shouldExpand);

        // Both callbacks hide the indicator, but only the first also refreshes the element view.
        mModel.expandAllGroupsInBackground(
                shouldExpand,
                () -> {
                    if (showProgressBar) {
                        mView.showLoading(false);
                    }

                    mView.refreshElementView();
                },
                () -> {
                    if (showProgressBar) {
                        mView.showLoading(false);
                    }
                }
        );
    }

    void toggleExpand(boolean shouldExpand, SimpleCallback callback){
        // The same callback is passed for both outcomes, so the caller hears back either way and
        // cannot tell which one happened.
        mModel.expandAllGroupsInBackground(shouldExpand, callback, callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onSectionClicked(Element sectionElement){
        // Clicks on elements whose grouping type is not SECTION are ignored.
        if (GroupingType.SECTION.equals(sectionElement.getGroupingType())){

            boolean isCollapsed = sectionElement.isCollapsed();
            int collapsedCount = isCollapsed ? mModel.addCollapsedSection() : mModel.addExpandedSection();

            NotesV3Logger.d(TAG, String.format(Locale.US,
                    "onSectionClicked: Section: %s, isCollapsed ? %b",
                    sectionElement,
                    isCollapsed));

            // With 3 sections and a returned count of 3, the view is marked all-expanded and the
            // toggle text is set with false; any other count, such as 2, gives false and true.
            if (collapsedCount == mModel.getSectionCount()){
                mView.isAllSectionExpanded(true);
                mView.updateMenuToggleText(false);
            } else {
                mView.isAllSectionExpanded(false);
                mView.updateMenuToggleText(true);
            }
        }
    }
}
