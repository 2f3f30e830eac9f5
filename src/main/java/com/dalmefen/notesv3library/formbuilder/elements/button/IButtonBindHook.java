package com.dalmefen.notesv3library.formbuilder.elements.button;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;

public interface IButtonBindHook {

    /**
     * Chooses where the hook's bind runs relative to the holder's default binding: before it,
     * after it, or instead of it.
     */
    enum BindMethod
    {
        PRE,
        POST,
        REPLACE
    }

    /**
     * Called for every non-null element while a hook is set. The result must not be null.
     */
    BindMethod getBindMethod(Element element);

    /**
     * Implementing class should hook into binding logic of the underlying button element holder.
     * @param buttonElementHolder The button element holder currently binding.
     * @param element The element related to the button element holder.
     */
    void bind(ButtonElementHolder buttonElementHolder, Element element);

    /**
     * Implementing class should hook into unbind state of the underlying button element holder
     * @param buttonElementHolder The button element holder currently unbinding.
     */
    void unbind(ButtonElementHolder buttonElementHolder);

}
