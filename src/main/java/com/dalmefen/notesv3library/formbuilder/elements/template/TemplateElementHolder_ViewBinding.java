/*
 * Butter Knife binding for the template row: after the parent binding runs, it assigns the layout,
 * the typeahead's wrapper and field, the text area and the label from the item view, and unbind
 * clears all five before the parent's unbind.
 */
package com.dalmefen.notesv3library.formbuilder.elements.template;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder_ViewBinding;
import com.google.android.material.textfield.TextInputLayout;

public class TemplateElementHolder_ViewBinding extends InputElementHolder_ViewBinding {
    private TemplateElementHolder target;

    public TemplateElementHolder_ViewBinding(TemplateElementHolder target, View source) {
        // The parent binding receives the item view itself and runs before this binding's own
        // lookups.
        super(target, source);

        this.target = target;

        target.mTemplateLayout = Utils.findRequiredViewAsType(source, R.id.templateLayout, "field 'mTemplateLayout'", ConstraintLayout.class);
        target.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'mTextInputLayout'", TextInputLayout.class);

        // Each lookup fails at construction if its id is missing or the view has another type,
        // such as a plain TextView where an AutoCompleteTextView is expected.
        target.mTextInput = Utils.findRequiredViewAsType(source, R.id.textInput, "field 'mTextInput'", AutoCompleteTextView.class);
        target.mTemplateValue = Utils.findRequiredViewAsType(source, R.id.templateValue, "field 'mTemplateValue'", AppCompatEditText.class);
        target.mTemplateTextAreaLabel = Utils.findRequiredViewAsType(source, R.id.template_text_area_label, "field 'mTemplateTextAreaLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        TemplateElementHolder target = this.target;
        // A second unbind fails rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTemplateLayout = null;
        target.mTextInputLayout = null;
        target.mTextInput = null;
        target.mTemplateValue = null;
        target.mTemplateTextAreaLabel = null;

        super.unbind();
    }
}
