/*
 * Keeps the form's current element list and its template element list in two independent fields,
 * each set and read through plain accessors with no copying, checks or link between the two.
 */
package com.dalmefen.notesv3library.formbuilder.providers;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormElementProvider;

import java.util.List;

public class FormElementProvider implements IFormElementProvider {
    /**
     * Null until setFormElements is called, so getFormElements returns null before then;
     * afterwards it is the caller's own list instance, so later edits to that list show through
     * here.
     */
    private List<Element> mAllElements;
    private List<Element> mTemplateElements;

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Element> getTemplateElements() {
        return mTemplateElements;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTemplateElements(List<Element> mTemplateElements) {
        this.mTemplateElements = mTemplateElements;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Element> getFormElements() {
        return mAllElements;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setFormElements(List<Element> mAllElements) {
        this.mAllElements = mAllElements;
    }
}
