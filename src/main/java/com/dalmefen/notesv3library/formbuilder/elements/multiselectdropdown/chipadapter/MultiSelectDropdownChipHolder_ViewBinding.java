/*
 * Binds the chip holder's three views by id within the row view and casts each one to its field's
 * type. It also resolves the two grey colors through the row's Context. unbind can be called only
 * once; it drops the view references and leaves the color ints in place.
 */
package com.dalmefen.notesv3library.formbuilder.elements.multiselectdropdown.chipadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;

public class MultiSelectDropdownChipHolder_ViewBinding implements Unbinder {

    private MultiSelectDropdownChipHolder target;

    @UiThread
    public MultiSelectDropdownChipHolder_ViewBinding(MultiSelectDropdownChipHolder target, View source){
        this.target = target;
        // Each lookup fails if the id is missing from the layout or the view has another type; the
        // quoted field name goes into that error.
        target.mChipLayout = Utils.findRequiredViewAsType(source, R.id.multiSelectDropdownChipLayout, "field 'mChipLayout'", ConstraintLayout.class);
        target.mChipText = Utils.findRequiredViewAsType(source, R.id.multiSelectDropdownChipText, "field 'mChipText'", TextView.class);
        target.mChipRemoveIcon = Utils.findRequiredViewAsType(source, R.id.multiSelectDropdownChipRemoveIcon, "field 'mChipRemoveIcon'", ImageView.class);

        Context context = source.getContext();

        // Resolved against the row's own Context, so its theme and configuration apply.
        target.mLightGreyColor = ContextCompat.getColor(context, R.color.read_only);
        target.mDisableGrey = ContextCompat.getColor(context, R.color.disableGrey);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiSelectDropdownChipHolder target = this.target;
        // The first call clears target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChipLayout = null;
        target.mChipText = null;
        target.mChipRemoveIcon = null;
    }
}
