/*
 * Looks up the label and instructions text views for ListGroupElementHolder2 after the base
 * binding is built from the view's context. A missing id or wrong view type fails at construction.
 * unbind nulls both fields before the base unbinds, and a second call throws
 * IllegalStateException.
 */
package com.dalmefen.notesv3library.formbuilder.elements.listgroup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder_ViewBinding;

public class ListGroupElementHolder2_ViewBinding extends ElementHolder_ViewBinding {

    private ListGroupElementHolder2 target;

    @UiThread
    public ListGroupElementHolder2_ViewBinding(ListGroupElementHolder2 target,
            View source) {
        super(target, source.getContext());
        this.target = target;

        target.mLabel = Utils.findRequiredViewAsType(source, R.id.subElementLabel, "field 'mLabel'", TextView.class);
        target.mInstructionsLabel = Utils.findRequiredViewAsType(source, R.id.subElementInstructionsLabel, "field 'mInstructionsLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        ListGroupElementHolder2 target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLabel = null;
        target.mInstructionsLabel = null;

        super.unbind();
    }
}
