/*
 * Binds the wound_type_spinner layout, whose root is itself a single TextView. Both inflate
 * overloads lead to bind, which needs no child lookup, so rootView and woundTypeSpinnerTextView
 * refer to the same view object.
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

/**
 * ViewBinding implementation for wound_type_spinner.xml.
 */
public final class WoundTypeSpinnerBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * This is the same object as rootView, exposed under a layout-specific name for callers.
     */
    @NonNull
    public final TextView woundTypeSpinnerTextView;

    private WoundTypeSpinnerBinding(
            @NonNull TextView rootView,
            @NonNull TextView woundTypeSpinnerTextView
    ) {
        this.rootView = rootView;
        this.woundTypeSpinnerTextView = woundTypeSpinnerTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static WoundTypeSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WoundTypeSpinnerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params here; attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.wound_type_spinner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WoundTypeSpinnerBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast without error and produce a binding
        // holding null views.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a TextView.
        TextView view = (TextView) rootView;
        return new WoundTypeSpinnerBinding(view, view);
    }
}
