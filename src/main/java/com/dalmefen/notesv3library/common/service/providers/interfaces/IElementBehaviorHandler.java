package com.dalmefen.notesv3library.common.service.providers.interfaces;

import com.dalmefen.notesv3library.common.model.callbacks.ObjectCallback;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;

import java.util.List;

/**
 * Defines a contract to handle a specific set of behaviors for a given element
 */
public interface IElementBehaviorHandler {

    /**
     * Calculates and provides an option list for the given element.
     * NOTE: If calculations require long running calls or IO, then the
     * app should call this method from a worker thread as necessary
     *
     * @param element  Element to calculate options for
     * @param behavior Behavior type to apply for the element
     * @param callback Called on UI thread to notify the caller of
     *                 the calculated option list for the given element
     */
    void performElementBehavior(Element element, String behavior, ObjectCallback<List<Object>> callback);
}
