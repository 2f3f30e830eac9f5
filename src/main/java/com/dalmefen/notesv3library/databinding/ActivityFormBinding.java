/*
 * Binds the views of the activity_form layout to typed fields. Both inflate overloads build the
 * view tree and pass its root to bind, which looks up each child by ID and wraps them with the
 * root. Only fragmentContainer is required, and its absence stops binding with an exception.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;

public final class ActivityFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final FrameLayout rightFragmentContainer;

    @NonNull
    public final LinearLayout tabletLayout;

    private ActivityFormBinding(@NonNull ConstraintLayout rootView,
                                @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout rightFragmentContainer,
                                @NonNull LinearLayout tabletLayout) {

        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.rightFragmentContainer = rightFragmentContainer;
        this.tabletLayout = tabletLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {

        // Passing false stops LayoutInflater from attaching the view, so it returns the layout's
        // own root rather than parent, which is what bind expects. Parent still supplies the
        // root's layout params, and attachment is done by hand below.
        View root = inflater.inflate(R.layout.activity_form, parent, false);
        // Parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityFormBinding bind(@NonNull View rootView) {

        @IdRes int id;
        id = R.id.fragmentContainer;

        FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        // rightFragmentContainer and tabletLayout are not checked, so they stay null when the
        // inflated layout has no view with these IDs.
        id = R.id.rightFragmentContainer;

        FrameLayout rightFragmentContainer = ViewBindings.findChildViewById(rootView, id);
        id = R.id.tabletLayout;
        LinearLayout tabletLayout = ViewBindings.findChildViewById(rootView, id);

        // The cast throws ClassCastException when the root view is not a ConstraintLayout.
        return new ActivityFormBinding((ConstraintLayout) rootView, fragmentContainer,
            rightFragmentContainer, tabletLayout);
    }
}
