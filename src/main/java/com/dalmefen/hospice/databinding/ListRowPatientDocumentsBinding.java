/*
 * Wraps a patient document list row, exposing a mime-type icon ImageView and three TextViews for
 * document name, upload type and upload date. inflate builds R.layout.list_row_patient_documents
 * and delegates to bind. bind resolves the four child ids in declaration order and returns only
 * once every one is found, so callers can use the fields without null checks. If any is absent it
 * throws a NullPointerException carrying the resource name of the first missing id. getRoot hands
 * back the ConstraintLayout root.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ListRowPatientDocumentsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ImageView; a view with this id of an unrelated type fails at the assignment in bind
     * with a ClassCastException.
     */
    @NonNull
    public final ImageView imgMimetypeIcon;

    @NonNull
    public final TextView patientDocumentName;

    @NonNull
    public final TextView patientDocumentUploadType;

    @NonNull
    public final TextView patientDocumentUploadedDate;

    private ListRowPatientDocumentsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMimetypeIcon,
            @NonNull TextView patientDocumentName, @NonNull TextView patientDocumentUploadType,
            @NonNull TextView patientDocumentUploadedDate) {
        this.rootView = rootView;
        this.imgMimetypeIcon = imgMimetypeIcon;
        this.patientDocumentName = patientDocumentName;
        this.patientDocumentUploadType = patientDocumentUploadType;
        this.patientDocumentUploadedDate = patientDocumentUploadedDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRowPatientDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent, so the root's layout attributes from the XML are
        // not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRowPatientDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_row_patient_documents, parent, false);
        // A true attachToParent with a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListRowPatientDocumentsBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            // Each lookup stores its id first so that, on a break, the exception below names
            // exactly the view that was not found; reordering these steps changes which id is
            // reported when several are missing.
            id = R.id.imgMimetypeIcon;
            ImageView imgMimetypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgMimetypeIcon == null) {
                break missingId;
            }

            id = R.id.patientDocumentName;
            TextView patientDocumentName = ViewBindings.findChildViewById(rootView, id);
            if (patientDocumentName == null) {
                break missingId;
            }

            id = R.id.patientDocumentUploadType;
            TextView patientDocumentUploadType = ViewBindings.findChildViewById(rootView, id);
            if (patientDocumentUploadType == null) {
                break missingId;
            }

            id = R.id.patientDocumentUploadedDate;
            TextView patientDocumentUploadedDate = ViewBindings.findChildViewById(rootView, id);
            if (patientDocumentUploadedDate == null) {
                break missingId;
            }

            return new ListRowPatientDocumentsBinding((ConstraintLayout) rootView, imgMimetypeIcon,
                    patientDocumentName, patientDocumentUploadType, patientDocumentUploadedDate);
        }
        // getResourceName turns the numeric id into a readable name, such as
        // package:id/patientDocumentName, for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
