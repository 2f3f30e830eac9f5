/*
 * Binds layout_notesv3_loading, exposing loadingMessageText and also the root ConstraintLayout
 * under a second name. bind requires the text view, then reuses the root as notesv3Loading, so
 * notesv3Loading and getRoot() return the same object.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;

public final class LayoutNotesv3LoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView loadingMessageText;

    @NonNull
    public final ConstraintLayout notesv3Loading;

    private LayoutNotesv3LoadingBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull TextView loadingMessageText,
                                        @NonNull ConstraintLayout notesv3Loading) {

        this.rootView = rootView;
        this.loadingMessageText = loadingMessageText;
        this.notesv3Loading = notesv3Loading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotesv3LoadingBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotesv3LoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {

        // Not attaching here makes the inflater return the layout root, not parent, and bind needs
        // that root. Parent, if non-null, only provides layout params.
        View root = inflater.inflate(R.layout.layout_notesv3_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static LayoutNotesv3LoadingBinding bind(@NonNull View rootView) {

        @IdRes int id;
        id = R.id.loadingMessageText;

        TextView loadingMessageText = ViewBindings.findChildViewById(rootView, id);
        // A layout with no loadingMessageText aborts binding, and the exception message names the
        // missing ID.
        if (loadingMessageText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        // The root is not looked up by ID but cast directly, so this step needs no null check. A
        // root of another type throws ClassCastException here.
        ConstraintLayout notesv3Loading = (ConstraintLayout) rootView;

        return new LayoutNotesv3LoadingBinding((ConstraintLayout) rootView, loadingMessageText,
            notesv3Loading);
    }
}
