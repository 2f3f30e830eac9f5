/*
 * Wraps a medications list row that shows an arrow icon, dosage text, a hospice-covered icon, the
 * medication name, a LinearLayoutCompat status container and a PRN tag. inflate builds
 * R.layout.list_row_patient_medications and defers to bind. bind resolves the six child ids one
 * after another and constructs the binding only if all are found, so each public field is non-null
 * on a returned instance. On the first missing id, bind throws a NullPointerException naming it.
 * getRoot gives the ConstraintLayout root to attach.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * Distinct from ListRowPatientMedicationBinding: it binds a different layout,
 * list_row_patient_medications, with its own set of ids.
 */
public final class ListRowPatientMedicationsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final TextView dosageRouteFrequency;

    @NonNull
    public final ImageView hospiceCovered;

    @NonNull
    public final TextView medicationName;

    /**
     * Typed as LinearLayoutCompat; the view with this id must be that class or a subclass, or bind
     * fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayoutCompat patientTaskStatus;

    @NonNull
    public final TextView prnTagTextView;

    private ListRowPatientMedicationsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIcon,
            @NonNull TextView dosageRouteFrequency, @NonNull ImageView hospiceCovered, @NonNull TextView medicationName,
            @NonNull LinearLayoutCompat patientTaskStatus, @NonNull TextView prnTagTextView) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.dosageRouteFrequency = dosageRouteFrequency;
        this.hospiceCovered = hospiceCovered;
        this.medicationName = medicationName;
        this.patientTaskStatus = patientTaskStatus;
        this.prnTagTextView = prnTagTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRowPatientMedicationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRowPatientMedicationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for it while attachToRoot stays
        // false; addView below then attaches when requested, and a null parent with attachToParent
        // true throws a NullPointerException.
        View root = inflater.inflate(R.layout.list_row_patient_medications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListRowPatientMedicationsBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            // If arrowIcon, dosageRouteFrequency and hospiceCovered resolve but medicationName
            // does not, id is left as R.id.medicationName, and that is what the exception reports.
            id = R.id.arrowIcon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.dosageRouteFrequency;
            TextView dosageRouteFrequency = ViewBindings.findChildViewById(rootView, id);
            if (dosageRouteFrequency == null) {
                break missingId;
            }

            id = R.id.hospiceCovered;
            ImageView hospiceCovered = ViewBindings.findChildViewById(rootView, id);
            if (hospiceCovered == null) {
                break missingId;
            }

            id = R.id.medicationName;
            TextView medicationName = ViewBindings.findChildViewById(rootView, id);
            if (medicationName == null) {
                break missingId;
            }

            id = R.id.patientTaskStatus;
            LinearLayoutCompat patientTaskStatus = ViewBindings.findChildViewById(rootView, id);
            if (patientTaskStatus == null) {
                break missingId;
            }

            id = R.id.prnTagTextView;
            TextView prnTagTextView = ViewBindings.findChildViewById(rootView, id);
            if (prnTagTextView == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the root must be a ConstraintLayout for
            // this cast, or it throws a ClassCastException.
            return new ListRowPatientMedicationsBinding((ConstraintLayout) rootView, arrowIcon, dosageRouteFrequency,
                    hospiceCovered, medicationName, patientTaskStatus, prnTagTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
