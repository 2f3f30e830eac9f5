/*
 * Gives typed access to the allergies layout, whose root is a SwipeRefreshLayout holding two
 * RecyclerViews, four TextViews, a loading include and an offline-indicator include. inflate
 * builds R.layout.fragment_allergies and hands its root to bind. bind finds each child by id,
 * wraps both includes in their own binding objects, and throws a NullPointerException naming the
 * first id it cannot find. All references are final and set once in the constructor.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * Instances come only from bind, so every public field is non-null; refreshLayout and the private
 * root are the same object.
 */
public final class FragmentAllergiesBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final TextView activeAllergies;

    @NonNull
    public final RecyclerView activeAllergiesRecycleView;

    @NonNull
    public final LayoutHospiceLoadingBinding hLoader;

    @NonNull
    public final TextView inactiveAllergies;

    @NonNull
    public final RecyclerView inactiveAllergiesRecycleView;

    @NonNull
    public final TextView noActiveAllergies;

    @NonNull
    public final TextView noInactiveAllergies;

    @NonNull
    public final LayoutOfflineIndicatorBinding offlineLayout;

    /**
     * This is the same view as rootView and is taken from the root rather than found by a child
     * lookup, so refreshing through it and through getRoot acts on one view.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private FragmentAllergiesBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull TextView activeAllergies,
            @NonNull RecyclerView activeAllergiesRecycleView,
            @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull TextView inactiveAllergies,
            @NonNull RecyclerView inactiveAllergiesRecycleView,
            @NonNull TextView noActiveAllergies, @NonNull TextView noInactiveAllergies,
            @NonNull LayoutOfflineIndicatorBinding offlineLayout,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.activeAllergies = activeAllergies;
        this.activeAllergiesRecycleView = activeAllergiesRecycleView;
        this.hLoader = hLoader;
        this.inactiveAllergies = inactiveAllergies;
        this.inactiveAllergiesRecycleView = inactiveAllergiesRecycleView;
        this.noActiveAllergies = noActiveAllergies;
        this.noInactiveAllergies = noInactiveAllergies;
        this.offlineLayout = offlineLayout;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllergiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllergiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, goes to bind; attaching
        // is done by the addView below, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_allergies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllergiesBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block; its id is reported below.
        int id;
        // The lookup order decides which id is reported when several are absent: with both
        // noActiveAllergies and offlineLayout missing, noActiveAllergies is reported because it is
        // checked first.
        missingId: {
            id = R.id.activeAllergies;
            TextView activeAllergies = ViewBindings.findChildViewById(rootView, id);
            if (activeAllergies == null) {
                break missingId;
            }

            id = R.id.activeAllergiesRecycleView;
            RecyclerView activeAllergiesRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (activeAllergiesRecycleView == null) {
                break missingId;
            }

            id = R.id.hLoader;
            View hLoader = ViewBindings.findChildViewById(rootView, id);
            if (hLoader == null) {
                break missingId;
            }
            // The loader include is passed on as its own binding object, not as the found View.
            LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

            id = R.id.inactiveAllergies;
            TextView inactiveAllergies = ViewBindings.findChildViewById(rootView, id);
            if (inactiveAllergies == null) {
                break missingId;
            }

            id = R.id.inactiveAllergiesRecycleView;
            RecyclerView inactiveAllergiesRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (inactiveAllergiesRecycleView == null) {
                break missingId;
            }

            id = R.id.noActiveAllergies;
            TextView noActiveAllergies = ViewBindings.findChildViewById(rootView, id);
            if (noActiveAllergies == null) {
                break missingId;
            }

            id = R.id.noInactiveAllergies;
            TextView noInactiveAllergies = ViewBindings.findChildViewById(rootView, id);
            if (noInactiveAllergies == null) {
                break missingId;
            }

            id = R.id.offlineLayout;
            View offlineLayout = ViewBindings.findChildViewById(rootView, id);
            if (offlineLayout == null) {
                break missingId;
            }
            // The offline include is wrapped the same way, and the resulting binding is what the
            // constructor receives.
            LayoutOfflineIndicatorBinding binding_offlineLayout = LayoutOfflineIndicatorBinding.bind(offlineLayout);

            // The refresh layout is the root itself, and findChildViewById searches only the
            // root's children, so it is taken by casting rootView. The cast throws
            // ClassCastException if the layout's top element is not a SwipeRefreshLayout.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            // The root is passed twice, once as rootView and once as refreshLayout, so both fields
            // reference the same object.
            return new FragmentAllergiesBinding((SwipeRefreshLayout) rootView, activeAllergies, activeAllergiesRecycleView, binding_hLoader, inactiveAllergies, inactiveAllergiesRecycleView, noActiveAllergies, noInactiveAllergies, binding_offlineLayout, refreshLayout);
        }
        // Converts the failing id to its resource name for the message thrown below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
