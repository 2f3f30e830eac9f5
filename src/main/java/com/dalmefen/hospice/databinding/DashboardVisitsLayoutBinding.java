/*
 * Inflates or wraps the dashboard_visits_layout section and holds typed references to ten of its
 * views, plus a nested binding for the card under the messagesLayout id. bind looks up eleven ids
 * in a fixed order. For messagesLayout it hands that subtree to
 * DashboardMessagesLayoutBinding.bind before going on. It then either builds the holder or throws
 * naming the first missing id. Views inside the card are reached through the nested binding, e.g.
 * messagesLayout.messagesIcon.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class DashboardVisitsLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView currentDate;

    /**
     * Holds a binding, not a view: its getRoot returns the view found under the messagesLayout id,
     * and its own fields reach the card's children.
     */
    @NonNull
    public final DashboardMessagesLayoutBinding messagesLayout;

    @NonNull
    public final TextView noVisitsFound;

    @NonNull
    public final TextView viewAllVisits;

    @NonNull
    public final TextView viewListAndMap;

    @NonNull
    public final CardView visitDateAndViewMap;

    @NonNull
    public final ConstraintLayout visitInfoLayout;

    @NonNull
    public final RecyclerView visitList;

    @NonNull
    public final LinearLayout visitListLayout;

    @NonNull
    public final TextView visits;

    @NonNull
    public final FrameLayout visitsLayout;

    /**
     * Stores references only; all checking happens in bind, the sole caller of this private
     * constructor.
     */
    private DashboardVisitsLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView currentDate, @NonNull DashboardMessagesLayoutBinding messagesLayout,
            @NonNull TextView noVisitsFound, @NonNull TextView viewAllVisits,
            @NonNull TextView viewListAndMap, @NonNull CardView visitDateAndViewMap,
            @NonNull ConstraintLayout visitInfoLayout, @NonNull RecyclerView visitList,
            @NonNull LinearLayout visitListLayout, @NonNull TextView visits,
            @NonNull FrameLayout visitsLayout) {
        this.rootView = rootView;
        this.currentDate = currentDate;
        this.messagesLayout = messagesLayout;
        this.noVisitsFound = noVisitsFound;
        this.viewAllVisits = viewAllVisits;
        this.viewListAndMap = viewListAndMap;
        this.visitDateAndViewMap = visitDateAndViewMap;
        this.visitInfoLayout = visitInfoLayout;
        this.visitList = visitList;
        this.visitListLayout = visitListLayout;
        this.visits = visits;
        this.visitsLayout = visitsLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardVisitsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardVisitsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so bind receives the layout's own root and not the
        // parent; parent only supplies LayoutParams, and a null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.dashboard_visits_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardVisitsLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.currentDate;
            TextView currentDate = ViewBindings.findChildViewById(rootView, id);
            if (currentDate == null) {
                break missingId;
            }

            id = R.id.messagesLayout;
            // Looked up as a plain View because only the nested binding needs its concrete type;
            // that bind casts it to CardView and throws ClassCastException if it is not one.
            View messagesLayout = ViewBindings.findChildViewById(rootView, id);
            if (messagesLayout == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups and is not caught, so a card
            // lacking messagesIcon throws from there naming id/messagesIcon, and noVisitsFound and
            // later ids are never checked. Its lookups search only inside the card, so ids
            // elsewhere in this layout cannot satisfy them.
            DashboardMessagesLayoutBinding binding_messagesLayout = DashboardMessagesLayoutBinding.bind(messagesLayout);

            id = R.id.noVisitsFound;
            TextView noVisitsFound = ViewBindings.findChildViewById(rootView, id);
            if (noVisitsFound == null) {
                break missingId;
            }

            id = R.id.viewAllVisits;
            TextView viewAllVisits = ViewBindings.findChildViewById(rootView, id);
            if (viewAllVisits == null) {
                break missingId;
            }

            id = R.id.viewListAndMap;
            TextView viewListAndMap = ViewBindings.findChildViewById(rootView, id);
            if (viewListAndMap == null) {
                break missingId;
            }

            id = R.id.visitDateAndViewMap;
            CardView visitDateAndViewMap = ViewBindings.findChildViewById(rootView, id);
            if (visitDateAndViewMap == null) {
                break missingId;
            }

            id = R.id.visitInfoLayout;
            ConstraintLayout visitInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (visitInfoLayout == null) {
                break missingId;
            }

            id = R.id.visitList;
            RecyclerView visitList = ViewBindings.findChildViewById(rootView, id);
            if (visitList == null) {
                break missingId;
            }

            id = R.id.visitListLayout;
            LinearLayout visitListLayout = ViewBindings.findChildViewById(rootView, id);
            if (visitListLayout == null) {
                break missingId;
            }

            id = R.id.visits;
            TextView visits = ViewBindings.findChildViewById(rootView, id);
            if (visits == null) {
                break missingId;
            }

            id = R.id.visitsLayout;
            FrameLayout visitsLayout = ViewBindings.findChildViewById(rootView, id);
            if (visitsLayout == null) {
                break missingId;
            }

            // All eleven lookups succeeded; the root cast comes last, so a wrong root type shows
            // up as ClassCastException only when every child is present.
            return new DashboardVisitsLayoutBinding((ConstraintLayout) rootView, currentDate,
                    binding_messagesLayout, noVisitsFound, viewAllVisits, viewListAndMap,
                    visitDateAndViewMap, visitInfoLayout, visitList, visitListLayout, visits,
                    visitsLayout);
        }
        // id holds the first failing lookup of this method. Failures inside the included card
        // never reach here, because DashboardMessagesLayoutBinding.bind throws its own exception
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
