package com.dalmefen.notesv3library.common.service.providers.interfaces;

/**
 * Defines shared state elements to allow workflow parameters to flow from
 * notes form to workflow for use in workflow logic
 */
public interface IElementDependencyLookupService {

    /**
     * Determines if a dependency exists based on given dependency name
     *
     * @param dependencyName Element name aka key to lookup
     * @return True if found, else false
     */
    boolean dependencyExists(String dependencyName);

    /**
     * Provides a dependency value if it exists, otherwise provides null or a default value.
     *
     * @param dependencyName Name aka key of the element whose data is being fetched
     * @return Value of dependency or null if not set or empty
     */
    Object getDependencyValue(String dependencyName);

    /**
     * @param dependencyName Element name aka key to lookup
     * @param dependencyValue Element value aka value to set
     */

    void setDependencyValue(String dependencyName, Object dependencyValue);
}
