/*
 * Always reports read-only mode as false, so forms checked through this handler stay editable.
 */
package com.dalmefen.notesv3library.formbuilder.handlers;

import com.dalmefen.notesv3library.formbuilder.interfaces.IFormStateHandler;

public class FormStateHandler implements IFormStateHandler {

    public FormStateHandler() {
        // nop default
    }

    @Override
    public Boolean isReadOnlyMode() {
        return false;
    }

}
