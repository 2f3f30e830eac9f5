/*
 * Binds the option row's constraint layout and checkbox from the source view onto the holder by
 * id, after the base binding, and undoes this in unbind. If either id is missing from the layout,
 * the lookup throws during construction. After unbind the holder's checkbox field is null, which
 * setLabelStyle checks for, and a second unbind throws IllegalStateException.
 */
package com.dalmefen.notesv3library.formbuilder.elements.multiselect;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder_ViewBinding;

public class MultiSelectOptionHolder_ViewBinding extends InputElementHolder_ViewBinding
{
    private MultiSelectOptionHolder target;

    public MultiSelectOptionHolder_ViewBinding(MultiSelectOptionHolder target, View source)
    {
        super(target, source);

        this.target = target;

        target.mMultiSelectOptionLayout = Utils.findRequiredViewAsType(source, R.id.multiSelectOptionLayout, "field 'mMultiSelectOptionLayout'", ConstraintLayout.class);
        target.mMultiSelectOptionCheckBox = Utils.findRequiredViewAsType(source, R.id.multiSelectOption, "field 'mMultiSelectOptionCheckBox'", CheckBox.class);
    }

    @Override
    public void unbind()
    {
        MultiSelectOptionHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMultiSelectOptionLayout = null;
        target.mMultiSelectOptionCheckBox = null;

        super.unbind();
    }
}
