/*
 * Refreshes a form element's view after a change: it fetches the element's view style from the
 * injected lookup service and hands it to the element's view holder. It also tells callers which
 * refresh strategy a given element needs. Both fields are injected in the constructor, so they are
 * set before either method runs.
 */
package com.dalmefen.notesv3library.formbuilder.handlers;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementLookupService;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementViewChangeHandler;
import com.dalmefen.notesv3library.common.util.extensions.Strings;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder;
import com.dalmefen.notesv3library.formbuilder.interfaces.IEventEmitter;
import com.dalmefen.notesv3library.formbuilder.viewstyle.interfaces.IViewStyle;

import javax.inject.Inject;

public class NotesV3ValidatedViewChangeHandler implements IElementViewChangeHandler {

    @Inject
    IEventEmitter mEventEmitter;

    @Inject
    IElementLookupService mElementLookupService;

    public NotesV3ValidatedViewChangeHandler() {
        // Fills the @Inject fields; onViewChanged reads mElementLookupService, so it must be set
        // here.
        NotesV3Injector.get().inject(this);
    }

    @Override
    public void onViewChanged(Element changed, ElementHolder toUpdate) {
        IViewStyle style = mElementLookupService.getViewStyleForElement(changed);
        toUpdate.handleViewStyle(style);
    }

    @Override
    public ViewRefreshStrategy getViewRefreshStrategy(Element element) {
        // Example: a null or empty reference type yields NONE, while any non-empty value yields
        // ACTIVE_RANGE.
        if(Strings.isNullOrEmpty(element.getReferenceType())) {
            return ViewRefreshStrategy.NONE;
        }

        return ViewRefreshStrategy.ACTIVE_RANGE;
    }
}
