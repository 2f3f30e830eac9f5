/*
 * Binds the activity's RecyclerView field to the view with id listGroupRecyclerView, and clears it
 * again in unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any root it is given. unbind nulls the stored target before clearing
 * the field, so a second call throws IllegalStateException instead of clearing twice.
 */
package com.dalmefen.notesv3library.formbuilder.elements.listgroup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;

public class ListGroupTemplateActivity2_ViewBinding implements Unbinder {
    private ListGroupTemplateActivity2 target;

    public ListGroupTemplateActivity2_ViewBinding(ListGroupTemplateActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    public ListGroupTemplateActivity2_ViewBinding(ListGroupTemplateActivity2 target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.listGroupRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ListGroupTemplateActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
