package com.dalmefen.notesv3library.formbuilder.interfaces;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementDependencyLookupService;

import java.util.List;

/**
 * Interface involving methods for handling element value or state updates
 * depending on other elements
 * e.g. copying the value from TextField1 to TextField2
 * or making VisitTypeSelect1 readonly if another field is not empty
 */
public interface IElementDependencyHandler extends IElementDependencyLookupService
{
    /**
     * Iterates the given list of {@link Element} and handles the update or
     * conditional state change
     *
     * @param elements the list of element found by a {@link IElementDependencyRegistry#getRegisteredElements(String)} call
     */
    void handleDependencies(List<Element> elements);

    /**
     * Handles the update or conditional state change for the given element
     *
     * @param element the element found by a {@link IElementDependencyRegistry#getRegisteredElements(String)} call
     */
    void handleDependency(Element element);

    /**
     * Updates the value/state of the elements that depend on
     * the element with the given name
     * i.e. change views visibility
     *
     * @param elementName The Name of the parent element that content/values is used to update other fields
     * @return an {@link IElementRangeUpdate} instance that will indicate
     * the range that was needed to be swiped. Null if no range update is needed or expected
     */
    IElementRangeUpdate onDependencyUpdated(String elementName);
}
