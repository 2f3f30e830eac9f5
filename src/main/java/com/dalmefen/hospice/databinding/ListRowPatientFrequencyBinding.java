/*
 * Wraps a frequency list row, exposing seven TextViews covering discipline name, start and end
 * dates, two frequency views and two PRN views. Callers either inflate
 * R.layout.list_row_patient_frequency, which hands the new view straight to bind, or bind an
 * existing row. bind checks each child id in turn and constructs the binding only when all seven
 * resolve. The first missing one stops the search and is named in a NullPointerException. getRoot
 * returns the ConstraintLayout root.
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

public final class ListRowPatientFrequencyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView disciplineName;

    @NonNull
    public final TextView endDate;

    /**
     * frequencyText and frequencyTextView are separate ids in the layout, each bound to its own
     * field, and prnState and prnTextView are likewise separate.
     */
    @NonNull
    public final TextView frequencyText;

    @NonNull
    public final TextView frequencyTextView;

    @NonNull
    public final TextView prnState;

    @NonNull
    public final TextView prnTextView;

    @NonNull
    public final TextView startDate;

    private ListRowPatientFrequencyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView disciplineName,
            @NonNull TextView endDate, @NonNull TextView frequencyText, @NonNull TextView frequencyTextView,
            @NonNull TextView prnState, @NonNull TextView prnTextView, @NonNull TextView startDate) {
        this.rootView = rootView;
        this.disciplineName = disciplineName;
        this.endDate = endDate;
        this.frequencyText = frequencyText;
        this.frequencyTextView = frequencyTextView;
        this.prnState = prnState;
        this.prnTextView = prnTextView;
        this.startDate = startDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRowPatientFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment; the caller is responsible for adding
        // getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRowPatientFrequencyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the inflater returns the row rather than the parent; the
        // explicit addView below does the attaching when asked, and needs a non-null parent then.
        View root = inflater.inflate(R.layout.list_row_patient_frequency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListRowPatientFrequencyBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            // If, say, disciplineName and endDate are found but frequencyText is not, the break
            // leaves id equal to R.id.frequencyText and skips the checks after it.
            id = R.id.disciplineName;
            TextView disciplineName = ViewBindings.findChildViewById(rootView, id);
            if (disciplineName == null) {
                break missingId;
            }

            id = R.id.endDate;
            TextView endDate = ViewBindings.findChildViewById(rootView, id);
            if (endDate == null) {
                break missingId;
            }

            id = R.id.frequencyText;
            TextView frequencyText = ViewBindings.findChildViewById(rootView, id);
            if (frequencyText == null) {
                break missingId;
            }

            id = R.id.frequencyTextView;
            TextView frequencyTextView = ViewBindings.findChildViewById(rootView, id);
            if (frequencyTextView == null) {
                break missingId;
            }

            id = R.id.prnState;
            TextView prnState = ViewBindings.findChildViewById(rootView, id);
            if (prnState == null) {
                break missingId;
            }

            id = R.id.prnTextView;
            TextView prnTextView = ViewBindings.findChildViewById(rootView, id);
            if (prnTextView == null) {
                break missingId;
            }

            id = R.id.startDate;
            TextView startDate = ViewBindings.findChildViewById(rootView, id);
            if (startDate == null) {
                break missingId;
            }

            // Reaching here means all seven lookups returned non-null views; a root that is not a
            // ConstraintLayout throws a ClassCastException on the cast.
            return new ListRowPatientFrequencyBinding((ConstraintLayout) rootView, disciplineName, endDate,
                    frequencyText, frequencyTextView, prnState, prnTextView, startDate);
        }
        // Converts the numeric id into its resource name, such as package:id/frequencyText, for
        // the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
