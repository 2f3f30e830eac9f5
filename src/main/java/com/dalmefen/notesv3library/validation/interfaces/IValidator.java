/*
 * Declares validating one form element into a single validation result.
 */
package com.dalmefen.notesv3library.validation.interfaces;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;

public interface IValidator {
    IValidationResult validateElement(Element element);
}
