/*
 * Binds the activity_formbuilder_ui_test layout, whose only bound child is fragmentContainer.
 * inflate creates the view tree and passes its root to bind. bind requires that child and wraps it
 * with the root, and getRoot later returns that same root view.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;

public final class ActivityFormbuilderUiTestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityFormbuilderUiTestBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull FrameLayout fragmentContainer) {

        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFormbuilderUiTestBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFormbuilderUiTestBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {

        // The inflater is told not to attach, so root is the inflated layout rather than parent,
        // and that root is what bind needs. Parent only contributes layout params here.
        View root = inflater.inflate(R.layout.activity_formbuilder_ui_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityFormbuilderUiTestBinding bind(@NonNull View rootView) {

        @IdRes int id;
        id = R.id.fragmentContainer;

        FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        // A missing fragmentContainer aborts binding with a NullPointerException whose message
        // carries the full resource name of the ID.
        if (fragmentContainer == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ActivityFormbuilderUiTestBinding((ConstraintLayout) rootView, fragmentContainer);
    }
}
