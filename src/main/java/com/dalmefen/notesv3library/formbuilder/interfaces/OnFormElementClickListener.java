package com.dalmefen.notesv3library.formbuilder.interfaces;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;

import java.util.concurrent.Callable;

/**
 * The listener interface for receiving onElementClicked events.
 * The class that is interested in processing a onFormElementClicked
 * event implements this interface. When
 * the element clicked event occurs, that object's appropriate
 * method is invoked.
 * This will handle logic that needs to be managed
 * by the parent class that recycleViewAdapter was given to
 *
 */
public interface OnFormElementClickListener
{
    void onSingleSelectOptionClickListener(int elementPosition, int optionPosition, int optionId);

    /**
     * Unlike single select, this also receives a Callable the listener can invoke to apply the
     * change.
     */
    void onMultiSelectOptionClickListener(int elementPosition, int optionPosition, int optionId, Callable<Void> onChangeAction);

    void onButtonElementClickListener(int elementPosition, Element item);

    void onSectionElementClickListener(int elementPosition, int adapterStartRange, boolean expanding);

    void onFormElementClickListener(int elementPosition, Element item);

    /**
     * The default does nothing, so implementers without dropdowns need not override it.
     */
    default void onDropdownOptionClickListener(Element element, Option option) {}

}
