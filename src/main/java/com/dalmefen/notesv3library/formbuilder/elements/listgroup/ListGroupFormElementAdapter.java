/*
 * Form element adapter for list group rows that passes its behavior handler into every holder it
 * creates. Holders created before setElementBehaviorHandler is called keep the value the field
 * held at that time, because the handler is never pushed into existing holders.
 */
package com.dalmefen.notesv3library.formbuilder.elements.listgroup;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementBehaviorHandler;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder;
import com.dalmefen.notesv3library.formbuilder.adapter.FormElementAdapter;

import java.util.List;

public class ListGroupFormElementAdapter extends FormElementAdapter {

    private Context mContext;

    ListGroupFormElementAdapter(Context context, List<Element> elements) {
        super(context, elements);

        mContext = context;
    }

    @Override
    public void setElementBehaviorHandler(IElementBehaviorHandler elementBehaviorHandler) {
        // Only stores the handler, without calling the base implementation; it reaches holders
        // created after this call.
        mElementBehaviorHandler = elementBehaviorHandler;
    }

    @Override
    public ElementHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ElementHolder elementHolder = super.onCreateViewHolder(parent, viewType);
        // The handler is attached right after the base creates the holder, before any bind.
        elementHolder.setElementBehaviorHandler(mElementBehaviorHandler);

        return elementHolder;
    }
}
