/*
 * Connects the view and string fields of MultiSelectDropdownElementHolder to the content of an
 * item view and releases them again. The constructor first lets the parent binding set the
 * inherited fields. It then looks up each required view by id with its expected type and loads the
 * select-all text from the view's resources. unbind clears those view fields, passes on to the
 * parent, and may be called only once.
 */
package com.dalmefen.notesv3library.formbuilder.elements.multiselectdropdown;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder_ViewBinding;

@SuppressWarnings("ConstantConditions")
public class MultiSelectDropdownElementHolder_ViewBinding extends InputElementHolder_ViewBinding {
    /**
     * The holder being bound; it becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private MultiSelectDropdownElementHolder target;

    public MultiSelectDropdownElementHolder_ViewBinding(MultiSelectDropdownElementHolder target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup names its field in the message, so a missing or wrongly typed view can be
        // traced to the field it was meant to fill.
        target.mMultiSelectDropdownLayout = Utils.findRequiredViewAsType(source, R.id.multiSelectDropdownLayout, "field 'mMultiSelectDropdownLayout'", ConstraintLayout.class);
        target.mMultiSelectDropdownLabel = Utils.findRequiredViewAsType(source, R.id.multiSelectDropdownLabel, "field 'mMultiSelectDropdownLabel'", TextView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mChipsRecyclerView = Utils.findRequiredViewAsType(source, R.id.chipsRecyclerView, "field 'mChipsRecyclerView'", RecyclerView.class);
        target.mMultiSelectDropdownSpinner = Utils.findRequiredViewAsType(source, R.id.multiSelectDropdownSpinner, "field 'mMultiSelectDropdownSpinner'", AppCompatSpinner.class);
        target.mSelectAllApply = source.getContext().getResources().getString(R.string.select_all_apply);
    }

    @Override
    public void unbind() {
        MultiSelectDropdownElementHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references are cleared; the select-all string keeps its value.
        target.mMultiSelectDropdownLayout = null;
        target.mMultiSelectDropdownLabel = null;
        target.mNestedScrollView = null;
        target.mChipsRecyclerView = null;
        target.mMultiSelectDropdownSpinner = null;

        super.unbind();
    }
}
