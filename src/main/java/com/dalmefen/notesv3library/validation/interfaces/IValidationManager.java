/*
 * Declares a registry of form elements to validate: add and remove report a boolean, validation
 * runs over everything or one section, and invalid elements are listed or stepped through.
 */
package com.dalmefen.notesv3library.validation.interfaces;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;

import java.util.List;
import java.util.Map;

public interface IValidationManager {
    boolean addElement(Element element);
    boolean removeElement(Element element);
    List<Element> getInvalidElements();
    List<IValidationResult> validateAllElements();
    Map<String, IValidationResult> validateAll();
    List<IValidationResult> validateSection(Element element);
    Element getSectionForElement(Element element);
    Element getTargetElementForValidation(Element element, String targetName);
    Element getNextElementWithError();
    Element getPreviousElementWithError();
}
