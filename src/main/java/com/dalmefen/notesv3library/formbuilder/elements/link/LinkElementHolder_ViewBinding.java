/*
 * Binds the link text view of LinkElementHolder on top of the base binding, which receives only
 * the view's context. unbind clears this field first, then lets the base clear its own. A second
 * unbind throws IllegalStateException.
 */
package com.dalmefen.notesv3library.formbuilder.elements.link;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder_ViewBinding;

public class LinkElementHolder_ViewBinding extends ElementHolder_ViewBinding {

    private LinkElementHolder target;

    @UiThread
    public LinkElementHolder_ViewBinding(LinkElementHolder target,
            View source) {
        super(target, source.getContext());
        this.target = target;

        target.mLinkTextView = Utils.findRequiredViewAsType(source, R.id.linkTextView, "field 'mLinkTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        LinkElementHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinkTextView = null;

        super.unbind();
    }
}
