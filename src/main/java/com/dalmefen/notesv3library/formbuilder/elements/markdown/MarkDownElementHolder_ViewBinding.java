/*
 * Binds the holder's mTextInput to the view with id textInput, after the base binding has bound
 * the inherited fields. unbind clears this class's field before calling the base unbind. Clearing
 * target first makes a second unbind throw IllegalStateException.
 */
package com.dalmefen.notesv3library.formbuilder.elements.markdown;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder_ViewBinding;

public class MarkDownElementHolder_ViewBinding extends InputElementHolder_ViewBinding {
    private MarkDownElementHolder target;

    public MarkDownElementHolder_ViewBinding(MarkDownElementHolder target, View source) {
        super(target, source);

        this.target = target;

        target.mTextInput = Utils.findRequiredViewAsType(source, R.id.textInput, "field 'mTextInput'", TextView.class);
    }

    @Override
    public void unbind() {
        MarkDownElementHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextInput = null;

        super.unbind();
    }
}
