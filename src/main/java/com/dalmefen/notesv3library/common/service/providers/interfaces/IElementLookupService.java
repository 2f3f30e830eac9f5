package com.dalmefen.notesv3library.common.service.providers.interfaces;

import androidx.lifecycle.MutableLiveData;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.modelschema.Validation;
import com.dalmefen.notesv3library.formbuilder.viewstyle.interfaces.IViewStyle;

import java.util.List;

/**
 * Defines a contract for returning element-specific data based
 * on a key of type String (name) or Element (object)
 */
public interface IElementLookupService {

    /**
     * @param element Element to provide answer for
     * @return Answer aka user input if set, else empty
     */
    String getAnswerForElement(Element element);

    /**
     * @param element Element to provide answers for
     * @return Answer aka user input if set, else empty
     */
    List<String> getAnswersForElement(Element element);

    /**
     * Resolves sub element answers for the given element passed in
     *
     * @param element Element that that sub elements exist for
     * @return List of sub element answers
     */
    List<String> getAnswersForSubElement(Element element);

    /**
     * Provides view style wrapper for given element
     *
     * @param element Element to get corresponding view style for
     * @return View style of element
     */
    IViewStyle getViewStyleForElement(Element element);

    /**
     * Provides answer for element specified by the given name
     *
     * @param elementName Name of element to provide answer for
     * @return Answer for element if set, else empty
     */
    String getAnswerForElementName(String elementName);

    /**
     * Provides an observable element update data source with the
     * most recently updated element.
     *
     * @return Live element updates
     */
    MutableLiveData<Element> getElementUpdates();

    /**
     * Provides current set of users inputs
     *
     * @param name Name of an element to get dependencies for
     * @return Current set of dependencies
     */
    List<String> getDependencyValues(String name);

    /**
     * Provides validations of element
     *
     * @param element Element to get validations for
     * @return validations describing data constraints for an element
     */
    List<Validation> getValidationsForElement(Element element);
}
