/*
 * Butter Knife binding that assigns the tab's label view from the item view and clears it again on
 * unbind, which may run only once.
 */
package com.dalmefen.notesv3library.formbuilder.elements.tab;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder_ViewBinding;

public class TabElementHolder_ViewBinding extends ElementHolder_ViewBinding {
    private TabElementHolder target;

    public TabElementHolder_ViewBinding(TabElementHolder target, View source) {
        super(target, source.getContext());

        this.target = target;

        // Fails at construction if the layout has no text view with this id.
        target.mTabLabel = Utils.findRequiredViewAsType(source, R.id.tabLabel, "field 'mTabLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        TabElementHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLabel = null;

        super.unbind();
    }
}
