/*
 * Adapter for a list-group template: the form elements go to the base adapter and the dependencies
 * are injected. mAdapterManager is then a small-form manager over the group elements, so those are
 * the rows and every one of them is shown.
 */
package com.dalmefen.notesv3library.formbuilder.adapter;

import android.content.Context;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;

import java.util.List;

public class ListGroupTemplateFormElementAdapter extends FormElementAdapter {

    public ListGroupTemplateFormElementAdapter(Context context, List<Element> formElements, List<Element> groupElements) {
        super(context, formElements);

        NotesV3Injector.get().inject(this);

        mAdapterManager = FormElementAdapterManagers.newSmallFormManager(this, groupElements);
    }
}
