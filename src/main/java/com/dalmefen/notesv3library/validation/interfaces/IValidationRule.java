/*
 * Declares a check turning an answer and its validation into a result.
 */
package com.dalmefen.notesv3library.validation.interfaces;

import com.dalmefen.notesv3library.common.model.notes.modelschema.Validation;

public interface IValidationRule
{
    IValidationResult validate(Object value, Validation rule);
}
