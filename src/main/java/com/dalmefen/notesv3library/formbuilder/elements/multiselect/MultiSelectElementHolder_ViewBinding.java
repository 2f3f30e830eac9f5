/*
 * Looks up the three views a multi-select header needs, namely the constraint layout, the label
 * and the code text, by id in the given source view. It assigns them to the holder after the base
 * binding has run. Each lookup is required, so a layout lacking one of these ids fails at bind
 * time. unbind nulls these fields before the base class clears the inherited ones.
 */
package com.dalmefen.notesv3library.formbuilder.elements.multiselect;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder_ViewBinding;

public class MultiSelectElementHolder_ViewBinding extends InputElementHolder_ViewBinding
{
    private MultiSelectElementHolder target;

    public MultiSelectElementHolder_ViewBinding(MultiSelectElementHolder target, View source)
    {
        super(target, source);

        this.target = target;

        target.mMultiSelectLayout = Utils.findRequiredViewAsType(source, R.id.multiSelectLayout, "field 'mMultiSelectLayout'", ConstraintLayout.class);
        target.mMultiSelectLabel = Utils.findRequiredViewAsType(source, R.id.multiSelectLabel, "field 'mMultiSelectLabel'", TextView.class);
		target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", TextView.class);
    }

    @Override
    public void unbind()
    {
        MultiSelectElementHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMultiSelectLayout = null;
        target.mMultiSelectLabel = null;
        target.mCode = null;

        super.unbind();
    }
}
