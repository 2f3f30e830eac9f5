/*
 * Binds a centered action-bar layout: a LinearLayout root with a title and a subtitle TextView.
 * bind finds the subtitle first, then the title, and throws naming whichever is absent.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class LayoutActionBarCenterBinding implements ViewBinding {
    public final TextView actionBarSubTitle;
    public final TextView actionBarTitle;
    private final LinearLayout rootView;

    /**
     * The first TextView argument is the subtitle and the second the title, matching the lookup
     * order in bind; swapping them would swap the two fields.
     */
    private LayoutActionBarCenterBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.actionBarSubTitle = textView;
        this.actionBarTitle = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutActionBarCenterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutActionBarCenterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps the returned view as this layout's root for bind; attaching is
        // done with addView.
        View inflate = layoutInflater.inflate(R.layout.layout_action_bar_center, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutActionBarCenterBinding bind(View view) {
        // i is updated before each lookup so the exception names the absent view:
        // actionBarSubTitle if that fails, actionBarTitle otherwise.
        int i = R.id.actionBarSubTitle;
        TextView textView = ViewBindings.findChildViewById(view, R.id.actionBarSubTitle);
        if (textView != null) {
            i = R.id.actionBarTitle;
            TextView textView2 = ViewBindings.findChildViewById(view, R.id.actionBarTitle);
            if (textView2 != null) {
                return new LayoutActionBarCenterBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
