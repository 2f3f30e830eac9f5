/*
 * Binds fragment_tab_details and exposes its formElementsRecyclerView. inflate builds the view
 * tree and then defers to bind, which requires the RecyclerView and wraps it together with the
 * root.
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

public final class FragmentTabDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView formElementsRecyclerView;

    private FragmentTabDetailsBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull RecyclerView formElementsRecyclerView) {

        this.rootView = rootView;
        this.formElementsRecyclerView = formElementsRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root is detached and has no layout
        // params generated from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {

        // Attachment is kept out of the inflater so that it returns the layout root rather than
        // parent; the root is added to parent by hand afterwards.
        View root = inflater.inflate(R.layout.fragment_tab_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentTabDetailsBinding bind(@NonNull View rootView) {

        @IdRes int id;
        id = R.id.formElementsRecyclerView;

        RecyclerView formElementsRecyclerView = ViewBindings.findChildViewById(rootView, id);
        // A layout without this RecyclerView cannot be bound, and the exception names the missing
        // ID.
        if (formElementsRecyclerView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        // The cast requires the root to be a ConstraintLayout, otherwise it throws
        // ClassCastException.
        return new FragmentTabDetailsBinding((ConstraintLayout) rootView,
            formElementsRecyclerView);
    }
}
