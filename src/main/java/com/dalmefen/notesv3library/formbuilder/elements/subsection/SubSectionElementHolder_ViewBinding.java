/*
 * Butter Knife binding that looks up the subsection's layout, label and instructions views in the
 * item view, assigns them to the holder's fields, and clears them again on unbind.
 */
package com.dalmefen.notesv3library.formbuilder.elements.subsection;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder_ViewBinding;

public class SubSectionElementHolder_ViewBinding extends ElementHolder_ViewBinding {
    private SubSectionElementHolder target;

    public SubSectionElementHolder_ViewBinding(SubSectionElementHolder target, View source) {
        super(target, source.getContext());

        this.target = target;

        // Throws if a view with this id is missing or of another type, so a layout without these
        // ids fails as soon as the binding is created.
        target.mSubElementLayout = Utils.findRequiredViewAsType(source, R.id.subElementLayout, "field 'mSubElementLayout'", ConstraintLayout.class);
        target.mLabel = Utils.findRequiredViewAsType(source, R.id.subElementLabel, "field 'mLabel'", TextView.class);
        target.mInstructionsLabel = Utils.findRequiredViewAsType(source, R.id.subElementInstructionsLabel, "field 'mInstructionsLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        SubSectionElementHolder target = this.target;
        // A second unbind fails rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSubElementLayout = null;
        target.mLabel = null;
        target.mInstructionsLabel = null;

        // Own fields are cleared first, then the parent binding's unbind runs.
        super.unbind();
    }
}
