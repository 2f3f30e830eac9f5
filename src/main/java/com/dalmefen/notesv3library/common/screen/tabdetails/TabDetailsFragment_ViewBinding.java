/*
 * Binds TabDetailsFragment to its inflated view: the constructor sets the required RecyclerView by
 * id and reads both toggle title strings from the view's resources, and unbind clears the view
 * reference.
 */
package com.dalmefen.notesv3library.common.screen.tabdetails;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.common.base.BaseFragment_ViewBinding;

public class TabDetailsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TabDetailsFragment target;

    @UiThread
    public TabDetailsFragment_ViewBinding(TabDetailsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mFormElementsRecyclerView = Utils.findRequiredViewAsType(source, R.id.formElementsRecyclerView, "field 'mFormElementsRecyclerView'", RecyclerView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mCollapseAllString = res.getString(R.string.collapse_all);
        target.mExpandAllString = res.getString(R.string.expand_all);
    }

    @Override
    public void unbind() {
        TabDetailsFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view field is cleared; the two strings stay set.
        target.mFormElementsRecyclerView = null;

        super.unbind();
    }
}
