/*
 * Wraps the custom_spinner layout, whose root TextView is itself the only bound view, so there are
 * no child ids to check.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalmefen.hospice.R;

public final class CustomSpinnerBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView customSpinner;

    private CustomSpinnerBinding(@NonNull TextView rootView, @NonNull TextView customSpinner) {
        this.rootView = rootView;
        this.customSpinner = customSpinner;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the TextView gets no LayoutParams from the layout file until a container
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomSpinnerBinding bind(@NonNull View rootView) {
        // Besides null, the only failure is the cast below: a root that is not a TextView throws
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView customSpinner = (TextView) rootView;

        // rootView and customSpinner are the same object, so getRoot and the field are
        // interchangeable.
        return new CustomSpinnerBinding((TextView) rootView, customSpinner);
    }
}
