/*
 * Binds a FrameLayout root holding one ProgressBar, stored as loadMoreProgress. Both inflate
 * overloads end in bind, which throws when that ProgressBar ID cannot be found under the root.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ItemProgressBinding implements ViewBinding {
    public final ProgressBar loadMoreProgress;
    private final FrameLayout rootView;

    private ItemProgressBinding(FrameLayout frameLayout, ProgressBar progressBar) {
        this.rootView = frameLayout;
        this.loadMoreProgress = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemProgressBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, LayoutInflater has no parent to build the root's layout params from,
        // and the view is left unattached for the caller to add.
        return inflate(layoutInflater, null, false);
    }

    public static ItemProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root, not the parent.
        View inflate = layoutInflater.inflate(R.layout.item_progress, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemProgressBinding bind(View view) {
        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.loadMoreProgress);
        if (progressBar != null) {
            // A root other than FrameLayout throws ClassCastException here.
            return new ItemProgressBinding((FrameLayout) view, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.loadMoreProgress)));
    }
}
