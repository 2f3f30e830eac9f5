/*
 * Wires a SingleSelectOptionHolder to its layout with ButterKnife. The constructor binds the
 * parent input-holder fields, then looks up the option layout and the radio button by id, throwing
 * IllegalStateException if either is missing or of the wrong type. unbind clears both fields
 * before delegating and throws on a second call.
 */
package com.dalmefen.notesv3library.formbuilder.elements.singleselect;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder_ViewBinding;

public class SingleSelectOptionHolder_ViewBinding extends InputElementHolder_ViewBinding {
    private SingleSelectOptionHolder target;

    @UiThread
    public SingleSelectOptionHolder_ViewBinding(SingleSelectOptionHolder target, View source) {
        super(target, source);

        this.target = target;

        target.mSingleSelectOptionLayout = Utils.findRequiredViewAsType(source, R.id.singleSelectOptionLayout, "field 'mSingleSelectOptionLayout'", ConstraintLayout.class);
        target.mSingleSelectOptionRadioButton = Utils.findRequiredViewAsType(source, R.id.singleSelectOption, "field 'mSingleSelectOptionRadioButton'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleSelectOptionHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind fails at the check above
        // instead of clearing the fields again.
        this.target = null;

        target.mSingleSelectOptionLayout = null;
        target.mSingleSelectOptionRadioButton = null;

        super.unbind();
    }
}
