/*
 * Declares the lookup mapping a validation type name to its rule.
 */
package com.dalmefen.notesv3library.validation.interfaces;

public interface IValidationRuleFactory
{
    IValidationRule getValidationRuleForName(String validationType);
}
