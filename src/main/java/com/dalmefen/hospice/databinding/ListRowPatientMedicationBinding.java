/*
 * Wraps a medication list row whose ConstraintLayout root holds a Barrier, a divider, dosage and
 * name text, hospice-covered, menu and warning icons, a warning message and a Group. inflate
 * builds R.layout.list_row_patient_medication and passes it to bind. bind resolves all nine
 * children in a fixed order and returns a binding only when each one is present. The first absent
 * id ends the search with a NullPointerException naming it. Barrier and Group are ConstraintLayout
 * helpers, so they are looked up by id like the visible widgets even though they draw nothing
 * themselves.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ListRowPatientMedicationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A constraint helper positioned from the views it references; it must still exist under this
     * id, or bind fails.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView dosageRouteFrequency;

    /**
     * Bound from the id group_medication_warning, and the field name is its camel-case form, so
     * searching the layout for the field name will not find it. Setting a Group's visibility
     * applies to each view that Group references.
     */
    @NonNull
    public final Group groupMedicationWarning;

    @NonNull
    public final ImageView hospiceCovered;

    @NonNull
    public final TextView medicationName;

    /**
     * Bound from the id menu_icon, not menuIcon.
     */
    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final ImageView warningIcon;

    @NonNull
    public final TextView warningMessage;

    private ListRowPatientMedicationBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull View divider, @NonNull TextView dosageRouteFrequency, @NonNull Group groupMedicationWarning,
            @NonNull ImageView hospiceCovered, @NonNull TextView medicationName, @NonNull ImageView menuIcon,
            @NonNull ImageView warningIcon, @NonNull TextView warningMessage) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.divider = divider;
        this.dosageRouteFrequency = dosageRouteFrequency;
        this.groupMedicationWarning = groupMedicationWarning;
        this.hospiceCovered = hospiceCovered;
        this.medicationName = medicationName;
        this.menuIcon = menuIcon;
        this.warningIcon = warningIcon;
        this.warningMessage = warningMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRowPatientMedicationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is created detached and the root's layout params from the
        // XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRowPatientMedicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the row itself; addView below attaches it
        // when requested and then requires a non-null parent.
        View root = inflater.inflate(R.layout.list_row_patient_medication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListRowPatientMedicationBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookup order follows the fields; with barrier, divider and dosageRouteFrequency
            // present but group_medication_warning absent, id ends as
            // R.id.group_medication_warning and the remaining five lookups never run.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.dosageRouteFrequency;
            TextView dosageRouteFrequency = ViewBindings.findChildViewById(rootView, id);
            if (dosageRouteFrequency == null) {
                break missingId;
            }

            id = R.id.group_medication_warning;
            Group groupMedicationWarning = ViewBindings.findChildViewById(rootView, id);
            if (groupMedicationWarning == null) {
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

            id = R.id.menu_icon;
            ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.warningIcon;
            ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
            if (warningIcon == null) {
                break missingId;
            }

            id = R.id.warningMessage;
            TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
            if (warningMessage == null) {
                break missingId;
            }

            // All nine views are non-null here; the cast fails with a ClassCastException if the
            // bound root is not a ConstraintLayout.
            return new ListRowPatientMedicationBinding((ConstraintLayout) rootView, barrier, divider,
                    dosageRouteFrequency, groupMedicationWarning, hospiceCovered, medicationName, menuIcon,
                    warningIcon, warningMessage);
        }
        // The reported name uses the layout's id spelling, for example package:id/menu_icon, not
        // the field name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
