/*
 * Binds a list_row_button row, exposing the buttonElement child and the root ConstraintLayout a
 * second time as buttonLayout. inflate creates the row and hands its root to bind, which requires
 * the button to be present.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;

public final class ListRowButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonElement;

    @NonNull
    public final ConstraintLayout buttonLayout;

    private ListRowButtonBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull Button buttonElement, @NonNull ConstraintLayout buttonLayout) {

        this.rootView = rootView;
        this.buttonElement = buttonElement;
        this.buttonLayout = buttonLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRowButtonBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRowButtonBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {

        // The inflater returns the row root rather than parent because attachment is turned off.
        // Parent must be non-null when attachToParent asks for it below.
        View root = inflater.inflate(R.layout.list_row_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ListRowButtonBinding bind(@NonNull View rootView) {

        @IdRes int id;
        id = R.id.buttonElement;

        // The generic lookup result is cast to Button when assigned, so a view with this ID that
        // is not a Button throws ClassCastException.
        Button buttonElement = ViewBindings.findChildViewById(rootView, id);
        if (buttonElement == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        // buttonLayout is the root itself, cast rather than found by ID, so it is the same object
        // getRoot() returns.
        ConstraintLayout buttonLayout = (ConstraintLayout) rootView;

        return new ListRowButtonBinding((ConstraintLayout) rootView, buttonElement, buttonLayout);
    }
}
