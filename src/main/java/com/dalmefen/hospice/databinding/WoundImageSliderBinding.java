/*
 * Binds the wound_image_slider layout, whose root is a RelativeLayout holding one ImageView with
 * the id woundImageView. Both inflate overloads end in bind, which looks the image view up under
 * the root and throws if it is absent, so a binding object always holds a non-null image view.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * ViewBinding implementation for wound_image_slider.xml.
 */
public final class WoundImageSliderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView woundImageView;

    /**
     * Private so that instances come only from bind, which has already checked both views.
     */
    private WoundImageSliderBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView woundImageView
    ) {
        this.rootView = rootView;
        this.woundImageView = woundImageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WoundImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WoundImageSliderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed so the root gets layout params that suit it, but attaching is done
        // separately below; when attachToParent is true, parent must be non-null because addView
        // is called on it.
        View view = inflater.inflate(R.layout.wound_image_slider, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WoundImageSliderBinding bind(@NonNull View rootView) {
        // woundImageView
        ImageView woundImageView = ViewBindings.findChildViewById(rootView, R.id.woundImageView);
        // If the layout lacks the id, the lookup yields null; the error then names the missing
        // resource rather than failing later on first use of the field.
        if (woundImageView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.woundImageView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the given root is a RelativeLayout; any other view type throws
        // ClassCastException.
        return new WoundImageSliderBinding((RelativeLayout) rootView, woundImageView);
    }
}
