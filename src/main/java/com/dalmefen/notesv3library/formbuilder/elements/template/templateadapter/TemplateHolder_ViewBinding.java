/*
 * Connects TemplateHolder's text field to the row's dropdownText view and clears that reference
 * again on unbind.
 */
package com.dalmefen.notesv3library.formbuilder.elements.template.templateadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;

public class TemplateHolder_ViewBinding implements Unbinder {
    private TemplateHolder target;

    public TemplateHolder_ViewBinding(TemplateHolder target, View source) {
        this.target = target;

        // Throws if the source has no view with this id or that view is not a TextView, with the
        // quoted field name in the message.
        target.mDropdownText = Utils.findRequiredViewAsType(source, R.id.dropdownText, "field 'mDropdownText'", TextView.class);
    }

    @Override
    public void unbind() {
        TemplateHolder target = this.target;
        // A second unbind throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDropdownText = null;
    }
}
