/*
 * Holds typed references to the views of the wound-summary layout: a LinearLayout root with an add
 * button, an empty-state TextView, a Toolbar and a RecyclerView. Both inflate overloads end in
 * bind, which can also be called on a view that is already inflated. bind resolves every child by
 * ID before it constructs anything, so an instance never has a null field.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentWoundSummaryBinding implements ViewBinding {
    public final Button addWoundBtn;
    public final TextView noWoundAddedTv;
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final RecyclerView woundSummaryRecycler;

    private FragmentWoundSummaryBinding(LinearLayout linearLayout, Button button, TextView textView, Toolbar toolbar, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.addWoundBtn = button;
        this.noWoundAddedTv = textView;
        this.toolbar = toolbar;
        this.woundSummaryRecycler = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentWoundSummaryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentWoundSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so inflate returns the layout's own root
        // rather than the parent; the view is then added to the parent by hand.
        View inflate = layoutInflater.inflate(R.layout.fragment_wound_summary, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentWoundSummaryBinding bind(View view) {
        // i holds the ID being looked up, so the exception names the first absent view; e.g. if
        // the button is found but no_wound_added_tv is not, i is that TextView's ID when the throw
        // runs.
        int i = R.id.add_wound_btn;
        Button button = ViewBindings.findChildViewById(view, R.id.add_wound_btn);
        if (button != null) {
            i = R.id.no_wound_added_tv;
            TextView textView = ViewBindings.findChildViewById(view, R.id.no_wound_added_tv);
            if (textView != null) {
                i = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    i = R.id.wound_summary_recycler;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.wound_summary_recycler);
                    if (recyclerView != null) {
                        // The root is cast to LinearLayout; a root of another type fails here with
                        // ClassCastException.
                        return new FragmentWoundSummaryBinding((LinearLayout) view, button, textView, toolbar, recyclerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
