/*
 * Wires a SingleSelectElementHolder to its layout with ButterKnife. The constructor lets the
 * input-holder binding set its own fields first, then looks up the layout, label and code views by
 * id, failing with IllegalStateException if one is missing or of the wrong type. unbind nulls
 * those three fields, then delegates, and throws if it is called a second time.
 */
package com.dalmefen.notesv3library.formbuilder.elements.singleselect;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder_ViewBinding;

public class SingleSelectElementHolder_ViewBinding extends InputElementHolder_ViewBinding {
    private SingleSelectElementHolder target;

    @UiThread
    public SingleSelectElementHolder_ViewBinding(SingleSelectElementHolder target, View source) {
        // Parent fields are bound first, so the base views are set before this class's ones.
        super(target, source);

        this.target = target;

        target.mSingleSelectLayout = Utils.findRequiredViewAsType(source, R.id.singleSelectLayout, "field 'mSingleSelectLayout'", ConstraintLayout.class);
        target.mSingleSelectLabel = Utils.findRequiredViewAsType(source, R.id.singleSelectLabel, "field 'mSingleSelectLabel'", TextView.class);
        target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleSelectElementHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields declared on this holder are cleared here; the parent's unbind handles
        // the rest.
        target.mSingleSelectLayout = null;
        target.mSingleSelectLabel = null;
        target.mCode = null;

        super.unbind();
    }
}
