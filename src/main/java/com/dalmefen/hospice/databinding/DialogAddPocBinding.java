/*
 * Inflates or wraps the dialog_add_poc layout and exposes typed references to its button,
 * checkmark image, three text views and a plain view. Callers get an instance only through the
 * inflate overloads or bind. bind either finds all six children under the ConstraintLayout root or
 * throws naming the first one that is absent, so every field of a returned instance is non-null.
 * The fields are final and are set once in the private constructor.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.material.button.MaterialButton;

public final class DialogAddPocBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnGoToPoc;

    @NonNull
    public final ImageView imgCheckmark;

    @NonNull
    public final TextView textViewAddedProblems;

    @NonNull
    public final TextView textViewClose;

    @NonNull
    public final TextView textViewSuccess;

    @NonNull
    public final View viewGreen;

    /**
     * Private, so bind is the only way in and its checks cannot be skipped.
     */
    private DialogAddPocBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnGoToPoc, @NonNull ImageView imgCheckmark,
            @NonNull TextView textViewAddedProblems, @NonNull TextView textViewClose,
            @NonNull TextView textViewSuccess, @NonNull View viewGreen) {
        this.rootView = rootView;
        this.btnGoToPoc = btnGoToPoc;
        this.imgCheckmark = imgCheckmark;
        this.textViewAddedProblems = textViewAddedProblems;
        this.textViewClose = textViewClose;
        this.textViewSuccess = textViewSuccess;
        this.viewGreen = viewGreen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddPocBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without LayoutParams from the layout file until a
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddPocBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false, so the inflater returns the dialog's own root for bind.
        // Attaching is done separately below, and it needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_add_poc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddPocBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // Resource ids use underscores while fields use camelCase, so this lookup fills
            // btnGoToPoc, but a failure names the entry, giving a message ending in
            // id/btn_go_to_poc.
            id = R.id.btn_go_to_poc;
            MaterialButton btnGoToPoc = ViewBindings.findChildViewById(rootView, id);
            if (btnGoToPoc == null) {
                // Reaching this break skips every later lookup, so only the first absent view in
                // this order is ever reported.
                break missingId;
            }

            id = R.id.img_checkmark;
            ImageView imgCheckmark = ViewBindings.findChildViewById(rootView, id);
            if (imgCheckmark == null) {
                break missingId;
            }

            id = R.id.textView_added_problems;
            TextView textViewAddedProblems = ViewBindings.findChildViewById(rootView, id);
            if (textViewAddedProblems == null) {
                break missingId;
            }

            id = R.id.textView_close;
            TextView textViewClose = ViewBindings.findChildViewById(rootView, id);
            if (textViewClose == null) {
                break missingId;
            }

            id = R.id.textView_success;
            TextView textViewSuccess = ViewBindings.findChildViewById(rootView, id);
            if (textViewSuccess == null) {
                break missingId;
            }

            id = R.id.view_green;
            // Bound as a plain View, so callers get only View methods on it without their own
            // cast.
            View viewGreen = ViewBindings.findChildViewById(rootView, id);
            if (viewGreen == null) {
                break missingId;
            }

            // The root is cast only after all six children are found; a root that is not a
            // ConstraintLayout throws ClassCastException here rather than a missing-view error.
            return new DialogAddPocBinding((ConstraintLayout) rootView, btnGoToPoc, imgCheckmark,
                    textViewAddedProblems, textViewClose, textViewSuccess, viewGreen);
        }
        // id is the one whose lookup just failed, e.g. a missing close text gives a message ending
        // in id/textView_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
