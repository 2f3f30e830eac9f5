/*
 * Binds a loading-row layout: a ConstraintLayout root holding one ProgressBar. Both inflate
 * overloads end in bind, which requires that ProgressBar and throws if it is absent.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ItemLoadingBinding implements ViewBinding {
    public final ProgressBar progressBar;
    private final ConstraintLayout rootView;

    private ItemLoadingBinding(ConstraintLayout constraintLayout, ProgressBar progressBar) {
        this.rootView = constraintLayout;
        this.progressBar = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemLoadingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemLoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects;
        // attaching is done separately with addView.
        View inflate = layoutInflater.inflate(R.layout.item_loading, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemLoadingBinding bind(View view) {
        // With a single required child there is no running ID variable; the progressBar ID is used
        // directly in the exception message.
        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
        if (progressBar != null) {
            // The root must be a ConstraintLayout; any other type throws ClassCastException here.
            return new ItemLoadingBinding((ConstraintLayout) view, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.progressBar)));
    }
}
