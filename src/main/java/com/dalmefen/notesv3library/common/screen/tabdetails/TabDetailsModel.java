/*
 * Holds the data for one tab: it looks up the tab Element in the shared FormViewModel by the
 * "TabName" argument, flattens it for display, and expands or collapses all elements on an io
 * thread. setBundle must be called before getElementsForTab or getTabLabel, because both read the
 * bundle. The first toggle run also registers every element for dependencies and counts visible
 * sections; later runs only reset the expanded count. The background block and the synchronized
 * counters lock the same model instance, so counter calls from the main thread wait for a running
 * toggle to finish.
 */
package com.dalmefen.notesv3library.common.screen.tabdetails;

import android.content.Context;
import android.os.Bundle;

import com.dalmefen.notesv3library.common.base.BaseModel;
import com.dalmefen.notesv3library.common.model.callbacks.SimpleCallback;
import com.dalmefen.notesv3library.common.model.enums.ElementType;
import com.dalmefen.notesv3library.common.model.enums.GroupingType;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.screen.form.FormViewModel;
import com.dalmefen.notesv3library.common.service.dagger.component.NotesV3Component;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.common.util.FormSchemaFlattener;
import com.dalmefen.notesv3library.common.util.extensions.Collections;
import com.dalmefen.notesv3library.debug.NotesV3Logger;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyHandler;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyRegistry;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TabDetailsModel extends BaseModel {
    private FormViewModel mFormViewModel;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private Bundle mBundle;
    @Inject
    IElementDependencyHandler mElementDependencyHandler;
    @Inject
    IElementDependencyRegistry mElementDependencyRegistry;
    /**
     * True until the first background toggle has done its one-time setup.
     */
    private boolean mIsFirstTime;
    private int mSectionCount;
    /**
     * Set to all or none by each toggle-all run, and moved by one through addExpandedSection and
     * addCollapsedSection; nothing keeps it within 0..mSectionCount.
     */
    private int mExpandedSectionCount;

    TabDetailsModel(Context context, FormViewModel formViewModel) {
        super(context);
        mFormViewModel = formViewModel;
        NotesV3Component component = NotesV3Injector.get();
        // The @Inject fields are filled here, so the injector must be ready before any model is
        // built. Otherwise IllegalStateException is thrown, which TabDetailsFragment.initPresenter
        // passes to the activity.
        if (component == null) {
            throw new IllegalStateException();
        }
        component.inject(this);
        mIsFirstTime = true;
    }

    void setBundle(Bundle bundle) {
        mBundle = bundle;
    }

    private Element getTab() {
        // A name not found in the map gives null, and both callers then return null.
        return mFormViewModel.getTabMap().get(mBundle.getString("TabName"));
    }

    public List<Element> getFlattenedElements() {
        return mFormViewModel.getFlattenedElements();
    }

    List<Element> getElementsForTab() {
        Element tab = getTab();
        if (tab == null) {
            return null;
        }
        List<Element> tabElements = new FormSchemaFlattener().flattenTab(tab);
        // The first flattened element is replaced by an empty placeholder
        List<Element> newElements = new ArrayList<>();
        // Keeping a placeholder instead of dropping the element keeps every later element at its
        // flattened index; subList(1, size) needs at least one flattened element.
        newElements.add(new Element());
        newElements.addAll(tabElements.subList(1, tabElements.size()));
        return newElements;
    }

    String getTabLabel() {
        Element tab = getTab();
        if (tab == null) {
            return null;
        }
        return tab.getName().toUpperCase();
    }

    private boolean canToggleExpandCollapseForElement(Element element, List<Element> flattenedList) {
        if (element == null)
            return false;
        // Any non-markdown element may be toggled. A markdown element is toggled only when its
        // direct parent spans more than two positions: start 3 and end 4 give 1, so it keeps its
        // state, while start 3 and end 5 give 2, so it is toggled. If the parent lookup fails, the
        // error is printed and toggling is allowed.
        boolean isMarkedDown = ElementType.MARK_DOWN.equals(element.getElementType());
        if (!isMarkedDown) // not a mark down
            return true;
        try {
            Element sectionElement = flattenedList.get(element.getDirectParentPosition());
            return sectionElement.getEndIndex() - sectionElement.getStartIndex() > 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    void expandAllGroupsInBackground(boolean isAllGroupExpanded, SimpleCallback onSuccess, SimpleCallback onError) {
        List<Element> flattenedElements = mFormViewModel.getFlattenedElements();
        // On a null or empty list there is nothing to toggle, so onSuccess runs at once.
        if (Collections.isNullOrEmpty(flattenedElements)) {
            onSuccess.onCallback();
            return;
        }
        // The shared Element objects are mutated on an io thread, and the callbacks run on the
        // main thread. Every run is kept until destroy, and runs take turns on the elements.
        mDisposables.add(Completable.fromAction(() -> {
            synchronized (this) {
                for (Element element : flattenedElements) {
                    if (canToggleExpandCollapseForElement(element, flattenedElements)) {
                        element.setCollapsed(!isAllGroupExpanded);
                    }
                }
                // The one-time setup runs inside the same lock, after the new collapsed flags have
                // been written.
                if (mIsFirstTime) {
                    initDependencies(flattenedElements);
                    mIsFirstTime = false;
                    initSectionCount(flattenedElements);
                }
                updateOnExpandToggledSectionCount(isAllGroupExpanded);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess::onCallback, e -> {
            NotesV3Logger.e("ExpandException", e.getMessage());
            onError.onCallback();
        }));
    }

    private void updateOnExpandToggledSectionCount(boolean shouldExpand) {
        mExpandedSectionCount = shouldExpand ? mSectionCount : 0;
    }

    private void initSectionCount(List<Element> elements) {
        this.mSectionCount = 0;
        // Jumping to a counted section's end index skips its rows, and the loop's increment then
        // moves past the end. Example: a section at 2 ending at 6 counts once, and scanning
        // resumes at 7. A hidden section is not skipped, so sections inside it are still scanned
        // and counted.
        for (int i = 0; i < elements.size(); i++) {
            Element element = elements.get(i);
            if (GroupingType.SECTION.equals(element.getGroupingType()) && !element.isHidden()) {
                mSectionCount++;
                i = element.getEndIndex();
            }
        }
    }

    private void initDependencies(List<Element> flattenedElements) {
        // Clearing first means the registry holds only this list's elements, and every element is
        // registered before the handler processes the list.
        mElementDependencyRegistry.clear();
        for (Element element : flattenedElements) {
            mElementDependencyRegistry.registerElement(element);
        }
        mElementDependencyHandler.handleDependencies(flattenedElements);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing drops the pending callbacks once the screen is gone.
        mDisposables.dispose();
    }

    /**
     * These accessors use the same lock as the synchronized block in expandAllGroupsInBackground.
     */
    public synchronized int getSectionCount() {
        return mSectionCount;
    }

    /**
     * Returns the new count after one section is collapsed; there is no lower bound.
     */
    public synchronized int addCollapsedSection() {
        return --mExpandedSectionCount;
    }

    public synchronized int addExpandedSection() {
        return ++mExpandedSectionCount;
    }

    public synchronized int getExpandedSectionCount() {
        return mExpandedSectionCount;
    }
}
