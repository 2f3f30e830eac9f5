/*
 * Binds list_row_default and exposes a single TextView, elementComponent. It has the same shape as
 * ListRowElementBinding but inflates a different layout. bind requires the TextView and wraps it
 * with the root.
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

public final class ListRowDefaultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView elementComponent;

    private ListRowDefaultBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull TextView elementComponent) {

        this.rootView = rootView;
        this.elementComponent = elementComponent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRowDefaultBinding inflate(@NonNull LayoutInflater inflater) {

        // Uses a null parent without attachment, so the row root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRowDefaultBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {

        // The false flag makes inflate return the row root, not parent. Attaching afterwards
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.list_row_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ListRowDefaultBinding bind(@NonNull View rootView) {

        @IdRes int id;
        id = R.id.elementComponent;

        TextView elementComponent = ViewBindings.findChildViewById(rootView, id);
        // A row layout without elementComponent cannot be bound, and the exception names that ID.
        if (elementComponent == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        // The cast throws ClassCastException when the root is not a ConstraintLayout.
        return new ListRowDefaultBinding((ConstraintLayout) rootView, elementComponent);
    }
}
