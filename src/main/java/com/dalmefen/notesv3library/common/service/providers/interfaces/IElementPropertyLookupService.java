package com.dalmefen.notesv3library.common.service.providers.interfaces;

import com.dalmefen.notesv3library.common.model.notes.modelschema.Properties;
import com.dalmefen.notesv3library.common.model.notes.modelschema.ReferenceType;

import java.util.List;

/**
 * Lookups keyed by element name, returning model-schema data for that element.
 */
public interface IElementPropertyLookupService {

    /**
     * @param elementName key: can be either an element name
     * @return List of options for a given element name or empty if failed.
     */
    List<String> getOptionTypeValues(String elementName);

    /**
     * Provides the model-schema properties of the element with the given name.
     */
    Properties getPropertiesForElementName(String elementName);

    /**
     * Returns referenceType of an element if it has any.
     * @param elementName {@link com.dalmefen.notesv3library.common.model.notes.formschema.Element#name}
     */
    ReferenceType getReferenceTypeForElementName(String elementName);
}
