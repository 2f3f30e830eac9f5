package com.dalmefen.notesv3library.formbuilder.interfaces;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;

import java.util.List;

/**
 * Holds two element lists: the bound form elements in use and the template elements. Rebuilding
 * elements, e.g. for recurrences, must start from the templates, because the form elements already
 * carry bound values.
 */
public interface IFormElementProvider {
    /**
     * Gets the current {@link Element}s part of
     * this form.
     * These are e.g. generated when the builder produces elements
     *
     * @return The current {@link Element}s that are part of this
     * form
     */
    List<Element> getFormElements();

    /**
     * Sets the given list of {@link Element}s
     * as the ones to use
     * These are e.g. generated when the builder produces elements
     *
     * @param elements The {@link Element}s to use for this form
     */
    void setFormElements(List<Element> elements);

    /**
     * Gets the template elements of this form
     * These are the static bound elements of the form
     * If reconstructing or adding elements is required e.g. in recurrences
     * the elements needs to be constructed using the template and util methods
     * since the current formelements aren't clean (bound)
     *
     * @return The template {@link Element}s that can be used
     * when the form rebounds
     */
    List<Element> getTemplateElements();

    /**
     * Sets the given list of {@link Element}s
     * as the list to use
     *
     * @param templateElements The {@link Element}s to use for this form
     */
    void setTemplateElements(List<Element> templateElements);
}
