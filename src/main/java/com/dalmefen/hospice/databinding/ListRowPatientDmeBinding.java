/*
 * Wraps a DME list-row layout, giving callers typed access to its four TextViews: end date, name,
 * related flag and start date. inflate builds R.layout.list_row_patient_dme and passes it to bind.
 * bind looks up each child id in order and constructs the binding only when all four exist, so a
 * returned instance has no null fields. A missing child makes bind throw, naming the first absent
 * id, and getRoot returns the ConstraintLayout root to attach.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ListRowPatientDmeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView endDate;

    @NonNull
    public final TextView patientDmeName;

    @NonNull
    public final TextView relatedFlagTextView;

    @NonNull
    public final TextView startDate;

    private ListRowPatientDmeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView endDate,
            @NonNull TextView patientDmeName, @NonNull TextView relatedFlagTextView, @NonNull TextView startDate) {
        this.rootView = rootView;
        this.endDate = endDate;
        this.patientDmeName = patientDmeName;
        this.relatedFlagTextView = relatedFlagTextView;
        this.startDate = startDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRowPatientDmeBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the row detached and without a parent, so the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRowPatientDmeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attachment happens below through addView when
        // requested, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.list_row_patient_dme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListRowPatientDmeBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run endDate, patientDmeName, relatedFlagTextView, startDate; if endDate and
            // patientDmeName are present but relatedFlagTextView is not, id ends as
            // R.id.relatedFlagTextView and that is the name reported.
            id = R.id.endDate;
            TextView endDate = ViewBindings.findChildViewById(rootView, id);
            if (endDate == null) {
                break missingId;
            }

            id = R.id.patientDmeName;
            TextView patientDmeName = ViewBindings.findChildViewById(rootView, id);
            if (patientDmeName == null) {
                break missingId;
            }

            id = R.id.relatedFlagTextView;
            TextView relatedFlagTextView = ViewBindings.findChildViewById(rootView, id);
            if (relatedFlagTextView == null) {
                break missingId;
            }

            id = R.id.startDate;
            TextView startDate = ViewBindings.findChildViewById(rootView, id);
            if (startDate == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the bound view's root is not a
            // ConstraintLayout, which is separate from the missing-view error.
            return new ListRowPatientDmeBinding((ConstraintLayout) rootView, endDate, patientDmeName,
                    relatedFlagTextView, startDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
