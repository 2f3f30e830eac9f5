/*
 * Wraps an inflated diagnosis list-row layout so callers get typed references to its eight child
 * views instead of looking each up by id. A row comes either from inflate, which builds
 * R.layout.list_row_patient_diagnosis and hands the result to bind, or from calling bind on an
 * existing view. bind resolves the child ids in a fixed order and constructs the binding only when
 * every one is found, so a returned instance has no null field. Otherwise it throws, naming the
 * first absent id. getRoot returns the ConstraintLayout root that a container should attach.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ListRowPatientDiagnosisBinding implements ViewBinding {
    /**
     * Root of the row, kept private and exposed through getRoot; bind casts the passed view to
     * ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView badge;

    @NonNull
    public final TextView diagnosisCode;

    @NonNull
    public final TextView diagnosisDescription;

    /**
     * Resolved as a RelativeLayout; if the view carrying this id is some other type, the
     * assignment in bind fails with a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final RelativeLayout diagnosisDescriptionLayout;

    @NonNull
    public final ImageView editDiagnosisImageView;

    @NonNull
    public final TextView related;

    @NonNull
    public final TextView startDate;

    /**
     * Named after its id, R.id.view, and typed as a plain View, so a widget of any class with that
     * id satisfies the lookup.
     */
    @NonNull
    public final View view;

    private ListRowPatientDiagnosisBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
            @NonNull TextView diagnosisCode, @NonNull TextView diagnosisDescription,
            @NonNull RelativeLayout diagnosisDescriptionLayout, @NonNull ImageView editDiagnosisImageView,
            @NonNull TextView related, @NonNull TextView startDate, @NonNull View view) {
        this.rootView = rootView;
        this.badge = badge;
        this.diagnosisCode = diagnosisCode;
        this.diagnosisDescription = diagnosisDescription;
        this.diagnosisDescriptionLayout = diagnosisDescriptionLayout;
        this.editDiagnosisImageView = editDiagnosisImageView;
        this.related = related;
        this.startDate = startDate;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRowPatientDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes from the XML get no parent to
        // build layout params from; use the three-argument form where a container's params matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRowPatientDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params suited to it;
        // attachment is left false here and done by hand below, so the returned root is the row
        // itself, not the parent.
        View root = inflater.inflate(R.layout.list_row_patient_diagnosis, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListRowPatientDiagnosisBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.badge;
            TextView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.diagnosisCode;
            TextView diagnosisCode = ViewBindings.findChildViewById(rootView, id);
            if (diagnosisCode == null) {
                break missingId;
            }

            id = R.id.diagnosisDescription;
            TextView diagnosisDescription = ViewBindings.findChildViewById(rootView, id);
            if (diagnosisDescription == null) {
                break missingId;
            }

            id = R.id.diagnosisDescriptionLayout;
            RelativeLayout diagnosisDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (diagnosisDescriptionLayout == null) {
                break missingId;
            }

            id = R.id.editDiagnosisImageView;
            ImageView editDiagnosisImageView = ViewBindings.findChildViewById(rootView, id);
            if (editDiagnosisImageView == null) {
                break missingId;
            }

            id = R.id.related;
            TextView related = ViewBindings.findChildViewById(rootView, id);
            if (related == null) {
                break missingId;
            }

            id = R.id.startDate;
            TextView startDate = ViewBindings.findChildViewById(rootView, id);
            if (startDate == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the cast throws a ClassCastException
            // if the root is not a ConstraintLayout.
            return new ListRowPatientDiagnosisBinding((ConstraintLayout) rootView, badge, diagnosisCode,
                    diagnosisDescription, diagnosisDescriptionLayout, editDiagnosisImageView, related, startDate,
                    view);
        }
        // id still holds the failing lookup's id; for example, if badge and diagnosisCode resolve
        // but diagnosisDescription does not, the name built here has the form
        // package:id/diagnosisDescription.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
