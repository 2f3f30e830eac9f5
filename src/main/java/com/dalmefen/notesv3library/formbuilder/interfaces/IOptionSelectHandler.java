package com.dalmefen.notesv3library.formbuilder.interfaces;

import com.dalmefen.notesv3library.common.model.notes.formschema.Option;

/**
 * Interface describing a model that can be instantiated and passed
 * to items that can handle option selection and indicate if it
 * requires a range update or not using a formElementAdapter
 */
public interface IOptionSelectHandler
{
    /**
     * The method to be called if something requires option click handling
     * typically called by single or multi option recyclerview items when items are changed
     * This will let the given {@link IOptionSelectHandler} perform
     * logic that require conditional change of other views.
     * e.g. Uncheck patient rights if something else is checked and vice versa
     *
     * @param option The {@link Option} that was selected or unselected
     *               depending on the option select or unselect
     * @return an {@link IElementRangeUpdate} instance that will indicate
     * the range that was needed to be swiped
     */
    IElementRangeUpdate handleOptionSelection(Option option);
}
