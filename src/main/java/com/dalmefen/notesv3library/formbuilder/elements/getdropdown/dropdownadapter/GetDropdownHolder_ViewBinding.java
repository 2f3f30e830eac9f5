/*
 * Fills GetDropdownHolder's text field from the row view and clears it on unbind; the id must
 * exist as a TextView or construction fails. Because unbind nulls its target first, a second call
 * throws IllegalStateException.
 */
package com.dalmefen.notesv3library.formbuilder.elements.getdropdown.dropdownadapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;

public class GetDropdownHolder_ViewBinding implements Unbinder {

    private GetDropdownHolder target;

    @UiThread
    public GetDropdownHolder_ViewBinding(GetDropdownHolder target, View source) {
        this.target = target;

        target.mDropdownText = Utils.findRequiredViewAsType(source, R.id.dropdownText, "field 'mDropdownText'", TextView.class);
    }

    @Override
    public void unbind() {
        GetDropdownHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDropdownText = null;
    }
}
