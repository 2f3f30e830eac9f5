package com.dalmefen.notesv3library.formbuilder.interfaces;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder;

/**
 * Interface anything can implement if it wants to implement the functionality
 * to navigate to the view of a {@link Element} and handle the
 * View and item in a callback method
 */
public interface IElementViewNavigator
{
    /**
     * Navigates to the view of the given {@link Element}
     * with the given {@link NavigationCallback} handling the RecycleView item
     * for this Element
     *
     * @param element               The {@link Element} to navigate to
     * @param navigationCallback    Pass in a {@link NavigationCallback} that will handle the {@link ElementHolder}
     *                              for the {@link Element} that we navigated to
     */
    void navigateToElementView(Element element, NavigationCallback<ElementHolder> navigationCallback);

    /**
     * Interface for a callback model that can be passed to
     * the navigationToElementView method call in which case it will
     * be called when a view has been found to the given element
     *
     * @param <T> Generic for the viewholder or item that the navigation handler wants
     *            to receive
     */
    interface NavigationCallback<T extends ElementHolder>
    {
        /**
         * Called with the holder of the element navigated to. GuidedValidationManager passes a
         * callback here that forwards the holder to the view's validation navigation handler,
         * which then highlights it.
         */
        void onNavigateToView(T item);
    }
}
