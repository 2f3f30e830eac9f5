package com.dalmefen.notesv3library.common.service.providers.interfaces;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder;

/**
 * Defines a contract for a handler which processes UI elements in the view matrix with each new render pass
 */
public interface IElementViewChangeHandler {

    /**
     * Processes the given element
     *
     * @param updatedElements Element to process
     * @param viewHolder Holder of the element being processed
     */
    void onViewChanged(Element updatedElements, ElementHolder viewHolder);

    /**
     * Defines strategy for determining when the view should refresh
     *
     * @param element Element whose value might have changed
     * @return An appropriate refresh strategy
     */
    default ViewRefreshStrategy getViewRefreshStrategy(Element element)
    {
        // Handlers that do not override this method use ACTIVE_RANGE for every element.
        return ViewRefreshStrategy.ACTIVE_RANGE;
    }

    /**
     * Returned by getViewRefreshStrategy to choose how much of the view to refresh.
     */
    enum ViewRefreshStrategy {
        NONE, ALL, ACTIVE_RANGE;
    }
}
