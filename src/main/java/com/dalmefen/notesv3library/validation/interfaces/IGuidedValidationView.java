/*
 * Declares the view side of guided validation: toggling a navigation bar, expanding or collapsing
 * sections with a completion callback, and reporting progress as a value out of a maximum. It also
 * navigates to an element's view through a callback, with a nested handler that reacts to the
 * reached holder and can be cleared.
 */
package com.dalmefen.notesv3library.validation.interfaces;

import com.dalmefen.notesv3library.common.model.callbacks.SimpleCallback;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementViewNavigator;

public interface IGuidedValidationView {
    interface IElementValidationNavigationHandler {
        void handleOnNavigateToElementView(ElementHolder holder);
        void clear();
    }

    void toggleNavigationBar(boolean enabled);
    IElementValidationNavigationHandler getValidatedNavigationViewHandler();
    void navigateToElementView(Element visual, IElementViewNavigator.NavigationCallback<ElementHolder> callback);
    void toggleExpandSections(boolean expandCollapse, SimpleCallback callback);
    void updateProgress(int progress, int max);
}
