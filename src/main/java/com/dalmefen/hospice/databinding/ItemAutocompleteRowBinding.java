/*
 * Binds a layout whose root is a single TextView; bind does no child lookup and only checks for
 * null before casting.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalmefen.hospice.R;

public final class ItemAutocompleteRowBinding implements ViewBinding {
    public final TextView autoCompleteTextView;
    /**
     * rootView and autoCompleteTextView point at the same TextView.
     */
    private final TextView rootView;

    private ItemAutocompleteRowBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.autoCompleteTextView = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemAutocompleteRowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemAutocompleteRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_autocomplete_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemAutocompleteRowBinding bind(View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            // The same view fills both fields; a root of another type throws ClassCastException at
            // the cast above.
            return new ItemAutocompleteRowBinding(textView, textView);
        }
        // The message names the null argument; unlike the other bindings there is no resource ID
        // to report.
        throw new NullPointerException("rootView");
    }
}
