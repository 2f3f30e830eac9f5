/*
 * Binds activity_list_group_template and exposes its listGroupRecyclerView. Callers either
 * inflate, which creates the layout and then calls bind, or call bind on a view they already hold.
 * bind fails when the RecyclerView is absent.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;

public final class ActivityListGroupTemplateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView listGroupRecyclerView;

    private ActivityListGroupTemplateBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull RecyclerView listGroupRecyclerView) {

        this.rootView = rootView;
        this.listGroupRecyclerView = listGroupRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityListGroupTemplateBinding inflate(@NonNull LayoutInflater inflater) {

        // With no parent, the root stays detached and gets no layout params generated from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityListGroupTemplateBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {

        View root = inflater.inflate(R.layout.activity_list_group_template, parent, false);
        // When attachToParent is true, parent must not be null; the root is added as parent's last
        // child.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityListGroupTemplateBinding bind(@NonNull View rootView) {

        @IdRes int id;
        id = R.id.listGroupRecyclerView;

        // id is set before the lookup so that the error below names the ID that was not found.
        RecyclerView listGroupRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (listGroupRecyclerView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        // Throws ClassCastException when the root view is not a ConstraintLayout.
        return new ActivityListGroupTemplateBinding((ConstraintLayout) rootView,
            listGroupRecyclerView);
    }
}
