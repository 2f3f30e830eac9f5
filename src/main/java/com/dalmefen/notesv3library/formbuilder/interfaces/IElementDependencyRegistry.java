package com.dalmefen.notesv3library.formbuilder.interfaces;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;

import java.util.List;

/**
 * Interface that describes a registry to keep track of the element dependencies
 */
public interface IElementDependencyRegistry
{
    /**
     * Adds the given {@link Element} and its children
     * to the registry if they have a dependency.
     *
     * @param element The {@link Element} to add to this registry
     */
    void registerElement(Element element);

    /**
     * Registers the {@link Element} under the provided key.
     *
     * @param key     The key to use to store this element
     * @param element The element to be stored
     */
    void registerDependency(String key, Element element);

    /**
     * Check if any elements are registered with the given key.
     * This means that a dependency to an {@link Element} with the same
     * name as the key exist
     *
     * @param key The key to check if it exists as a registered dependency
     * @return A boolean indicating whether an element is registered under this key
     */
    boolean hasDependency(String key);

    /**
     * Get all {@link Element}s that has a dependency to the element using the
     * name as the key
     *
     * @param key The key/name of the element whose dependencies should be returned
     * @return A list of {@link Element}s that has a dependency to the element
     * that has the name which is used as key in this request
     */
    List<Element> getRegisteredElements(String key);

    /**
     * Clear the registry entirely and free old resources
     */
    void clear();
}
