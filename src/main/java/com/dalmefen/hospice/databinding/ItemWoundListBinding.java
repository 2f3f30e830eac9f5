/*
 * Binds one wound list row: a ConstraintLayout root with wound number and type labels, an
 * attachment label, a forward icon and a divider. bind looks up five children and throws naming
 * the first absent one; the root is kept both as rootView and as container.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ItemWoundListBinding implements ViewBinding {
    public final TextView attachmentAddedTv;
    /**
     * Same object as rootView; no child lookup produces it.
     */
    public final ConstraintLayout container;
    public final ImageView forwardImg;
    public final View itemDivider;
    private final ConstraintLayout rootView;
    public final TextView woundNumberTv;
    public final TextView woundTypeTv;

    private ItemWoundListBinding(ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2, ImageView imageView, View view, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.attachmentAddedTv = textView;
        this.container = constraintLayout2;
        this.forwardImg = imageView;
        this.itemDivider = view;
        this.woundNumberTv = textView2;
        this.woundTypeTv = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemWoundListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemWoundListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_wound_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemWoundListBinding bind(View view) {
        View itemDivider;
        int i = R.id.attachment_added_tv;
        TextView textView = ViewBindings.findChildViewById(view, R.id.attachment_added_tv);
        if (textView != null) {
            // Cast after the first lookup succeeds; a non-ConstraintLayout root throws
            // ClassCastException rather than the missing-view exception.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.forward_img;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.forward_img);
            // The divider lookup and its i assignment sit inside the condition; && short-circuits,
            // so if forward_img is absent the divider is never searched and i still names
            // forward_img, while an absent divider leaves i as item_divider.
            if (imageView != null && (itemDivider = ViewBindings.findChildViewById(view, (i = R.id.item_divider))) != null) {
                i = R.id.wound_number_tv;
                TextView textView2 = ViewBindings.findChildViewById(view, R.id.wound_number_tv);
                if (textView2 != null) {
                    i = R.id.wound_type_tv;
                    TextView textView3 = ViewBindings.findChildViewById(view, R.id.wound_type_tv);
                    if (textView3 != null) {
                        // constraintLayout fills both the root and container slots.
                        return new ItemWoundListBinding(constraintLayout, textView, constraintLayout, imageView, itemDivider, textView2, textView3);
                    }
                }
            }
        }
        // Reached after any null lookup; e.g. with wound_type_tv absent, i was set to that ID just
        // before the failed search.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
