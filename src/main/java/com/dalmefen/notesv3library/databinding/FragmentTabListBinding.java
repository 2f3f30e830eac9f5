/*
 * Binds fragment_tab_list and exposes its tabListRecyclerView. Views come either from inflate,
 * which creates the layout and calls bind, or from an existing view passed straight to bind. bind
 * rejects a tree that has no RecyclerView with this ID.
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

public final class FragmentTabListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView tabListRecyclerView;

    private FragmentTabListBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull RecyclerView tabListRecyclerView) {

        this.rootView = rootView;
        this.tabListRecyclerView = tabListRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabListBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment; the root is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {

        // The false flag makes the inflater return the inflated root instead of parent. Attachment
        // happens on the next lines, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tab_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentTabListBinding bind(@NonNull View rootView) {

        @IdRes int id;
        id = R.id.tabListRecyclerView;

        RecyclerView tabListRecyclerView = ViewBindings.findChildViewById(rootView, id);
        // Binding stops here with a NullPointerException naming the resource when the RecyclerView
        // is absent.
        if (tabListRecyclerView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        // Throws ClassCastException if the inflated root is not a ConstraintLayout.
        return new FragmentTabListBinding((ConstraintLayout) rootView, tabListRecyclerView);
    }
}
