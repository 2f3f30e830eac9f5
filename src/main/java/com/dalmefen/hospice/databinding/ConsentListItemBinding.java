/*
 * Inflates or wraps the consent_list_item layout and holds typed references to the five named
 * views under its ConstraintLayout root, so callers need no id lookups. Both inflate overloads end
 * in bind. bind finds each child in a fixed order, stops at the first one that is absent and
 * throws naming it; otherwise it builds a holder whose final fields never change.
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

public final class ConsentListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final TextView consentStatus;

    @NonNull
    public final TextView consentTitle;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView statusIcon;

    private ConsentListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView arrowIcon, @NonNull TextView consentStatus,
            @NonNull TextView consentTitle, @NonNull View divider, @NonNull ImageView statusIcon) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.consentStatus = consentStatus;
        this.consentTitle = consentTitle;
        this.divider = divider;
        this.statusIcon = statusIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConsentListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater cannot turn the root's layout_ attributes into
        // LayoutParams, so the container the view is later added to supplies its own defaults.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsentListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout's own root rather than
        // the parent, and that root is what bind expects; parent here only supplies LayoutParams.
        View root = inflater.inflate(R.layout.consent_list_item, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsentListItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.arrowIcon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            // The first missing view ends the search and later ones are not checked, so a layout
            // lacking both arrowIcon and statusIcon reports only arrowIcon.
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.consentStatus;
            TextView consentStatus = ViewBindings.findChildViewById(rootView, id);
            if (consentStatus == null) {
                break missingId;
            }

            id = R.id.consentTitle;
            TextView consentTitle = ViewBindings.findChildViewById(rootView, id);
            if (consentTitle == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.statusIcon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root of another type whose
            // children are all present fails with ClassCastException rather than the missing-view
            // exception.
            return new ConsentListItemBinding((ConstraintLayout) rootView, arrowIcon, consentStatus,
                    consentTitle, divider, statusIcon);
        }
        // id still holds the failing lookup; getResourceName gives package:type/entry form, so a
        // missing consentTitle yields a message ending in id/consentTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
