/*
 * Holds a single IFormBehaviorHandler for other code to fetch. It returns null until one is set,
 * and a later set replaces the earlier handler.
 */
package com.dalmefen.notesv3library.formbuilder.handlers;

import com.dalmefen.notesv3library.formbuilder.interfaces.IFormBehaviorHandler;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormBehaviorProvider;

public class FormBehaviorProvider implements IFormBehaviorProvider {

    private IFormBehaviorHandler mFormBehaviorHandler;

    @Override
    public void setFormBehaviorHandler(IFormBehaviorHandler formBehaviorHandler) {
        mFormBehaviorHandler = formBehaviorHandler;
    }

    @Override
    public IFormBehaviorHandler provideFormBehaviorHandler() {
        return mFormBehaviorHandler;
    }
}
