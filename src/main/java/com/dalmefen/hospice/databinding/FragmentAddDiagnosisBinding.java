/*
 * Binds the views of the add-diagnosis layout to typed fields, with a ScrollView at the top of the
 * tree. Both inflate methods lead into bind. bind finds each required child by id, stops at the
 * first one that is absent and throws an exception naming it; otherwise it passes every view to
 * the private constructor. Field names are camel-case forms of the layout ids, so btn_add becomes
 * btnAdd and textView_reason becomes textViewReason. The fields never change after construction.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvemex.SegmentView;

public final class FragmentAddDiagnosisBinding implements ViewBinding {
    /**
     * Top of the inflated tree, returned by getRoot. bind casts its argument to ScrollView, so the
     * layout's outermost element must be one.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * A Material auto-complete field; it can take an adapter of suggestions and shows them in a
     * drop-down list.
     */
    @NonNull
    public final MaterialAutoCompleteTextView autoCompleteTemplate;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final Button btnCancel;

    /**
     * Typed as plain TextView, not as an input field, despite the edit prefix in the name. Its
     * text is set and read with setText and getText like any label.
     */
    @NonNull
    public final TextView editIcdCode;

    @NonNull
    public final TextView editIcdDescription;

    /**
     * Text is read from these TextInputEditText fields. Hints and error messages belong on the
     * TextInputLayout fields such as layoutReason and layoutStartDate.
     */
    @NonNull
    public final TextInputEditText editReason;

    @NonNull
    public final TextInputEditText editStartDate;

    /**
     * A ConstraintLayout Group keeps references to other views by id and applies its visibility to
     * all of them at once. Hiding it hides every view it lists, not a single container.
     */
    @NonNull
    public final Group groupReason;

    @NonNull
    public final TextInputLayout layoutReason;

    @NonNull
    public final TextInputLayout layoutStartDate;

    /**
     * Named like a widget but typed as the binding of the loading layout. bind produces it by
     * wrapping the view whose id is progressBar.
     */
    @NonNull
    public final LayoutHospiceLoadingBinding progressBar;

    /**
     * A custom segment control. bind only checks that it exists and passes it through unchanged.
     */
    @NonNull
    public final SegmentView relatedSegmentView;

    @NonNull
    public final TextView textViewDescription;

    @NonNull
    public final TextView textViewIcdCode;

    @NonNull
    public final TextView textViewReason;

    @NonNull
    public final TextView textViewRelated;

    @NonNull
    public final TextView textViewStartDate;

    @NonNull
    public final TextView tvRemainingCharacters;

    /**
     * Private so that only bind creates instances, after every argument has been found. Each
     * parameter is stored unchanged in its matching field.
     */
    private FragmentAddDiagnosisBinding(@NonNull ScrollView rootView,
                                        @NonNull MaterialAutoCompleteTextView autoCompleteTemplate,
                                        @NonNull Button btnAdd, @NonNull Button btnCancel,
                                        @NonNull TextView editIcdCode,
                                        @NonNull TextView editIcdDescription,
                                        @NonNull TextInputEditText editReason,
                                        @NonNull TextInputEditText editStartDate,
                                        @NonNull Group groupReason, @NonNull TextInputLayout layoutReason,
                                        @NonNull TextInputLayout layoutStartDate,
                                        @NonNull LayoutHospiceLoadingBinding progressBar,
                                        @NonNull SegmentView relatedSegmentView,
                                        @NonNull TextView textViewDescription,
                                        @NonNull TextView textViewIcdCode,
                                        @NonNull TextView textViewReason,
                                        @NonNull TextView textViewRelated,
                                        @NonNull TextView textViewStartDate,
                                        @NonNull TextView tvRemainingCharacters) {
        this.rootView = rootView;
        this.autoCompleteTemplate = autoCompleteTemplate;
        this.btnAdd = btnAdd;
        this.btnCancel = btnCancel;
        this.editIcdCode = editIcdCode;
        this.editIcdDescription = editIcdDescription;
        this.editReason = editReason;
        this.editStartDate = editStartDate;
        this.groupReason = groupReason;
        this.layoutReason = layoutReason;
        this.layoutStartDate = layoutStartDate;
        this.progressBar = progressBar;
        this.relatedSegmentView = relatedSegmentView;
        this.textViewDescription = textViewDescription;
        this.textViewIcdCode = textViewIcdCode;
        this.textViewReason = textViewReason;
        this.textViewRelated = textViewRelated;
        this.textViewStartDate = textViewStartDate;
        this.tvRemainingCharacters = tvRemainingCharacters;
    }

    /**
     * Returns the ScrollView passed to bind, which is the view to hand back from a fragment's
     * onCreateView.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters are not resolved against any
     * container.
     */
    @NonNull
    public static FragmentAddDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView on a null
     * parent throws a NullPointerException.
     */
    @NonNull
    public static FragmentAddDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater returns the layout's root and not the parent. The
        // parent still supplies suitable layout parameters for that root.
        View root = inflater.inflate(R.layout.fragment_add_diagnosis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a broken layout is already in the parent when bind
        // throws.
        return bind(root);
    }

    /**
     * Checks each required child in a fixed order and builds the binding only if all of them are
     * found.
     */
    @NonNull
    public static FragmentAddDiagnosisBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // A failed lookup breaks out of this block with id still naming the failing view. Only a
        // full pass reaches the return inside.
        missingId: {
            // id is set before every lookup so the error path knows which view was missing. When
            // several are absent, the first in this order is reported; for example, missing
            // btn_cancel and tvRemainingCharacters yields a message about btn_cancel.
            id = R.id.autoCompleteTemplate;
            MaterialAutoCompleteTextView autoCompleteTemplate = ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteTemplate == null) {
                break missingId;
            }

            id = R.id.btn_add;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.edit_icd_code;
            TextView editIcdCode = ViewBindings.findChildViewById(rootView, id);
            if (editIcdCode == null) {
                break missingId;
            }

            id = R.id.edit_icd_description;
            TextView editIcdDescription = ViewBindings.findChildViewById(rootView, id);
            if (editIcdDescription == null) {
                break missingId;
            }

            id = R.id.edit_reason;
            TextInputEditText editReason = ViewBindings.findChildViewById(rootView, id);
            if (editReason == null) {
                break missingId;
            }

            id = R.id.edit_start_date;
            TextInputEditText editStartDate = ViewBindings.findChildViewById(rootView, id);
            if (editStartDate == null) {
                break missingId;
            }

            id = R.id.group_reason;
            Group groupReason = ViewBindings.findChildViewById(rootView, id);
            if (groupReason == null) {
                break missingId;
            }

            id = R.id.layout_reason;
            TextInputLayout layoutReason = ViewBindings.findChildViewById(rootView, id);
            if (layoutReason == null) {
                break missingId;
            }

            id = R.id.layout_start_date;
            TextInputLayout layoutStartDate = ViewBindings.findChildViewById(rootView, id);
            if (layoutStartDate == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // Found as a plain View because the field it feeds is a binding for the loading
            // layout, not a widget.
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Wrapping here gives callers typed access to the loading layout's children through
            // progressBar.
            LayoutHospiceLoadingBinding binding_progressBar = LayoutHospiceLoadingBinding.bind(progressBar);

            id = R.id.relatedSegmentView;
            SegmentView relatedSegmentView = ViewBindings.findChildViewById(rootView, id);
            if (relatedSegmentView == null) {
                break missingId;
            }

            id = R.id.textViewDescription;
            TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
            if (textViewDescription == null) {
                break missingId;
            }

            id = R.id.textViewIcdCode;
            TextView textViewIcdCode = ViewBindings.findChildViewById(rootView, id);
            if (textViewIcdCode == null) {
                break missingId;
            }

            id = R.id.textView_reason;
            TextView textViewReason = ViewBindings.findChildViewById(rootView, id);
            if (textViewReason == null) {
                break missingId;
            }

            id = R.id.textView_related;
            TextView textViewRelated = ViewBindings.findChildViewById(rootView, id);
            if (textViewRelated == null) {
                break missingId;
            }

            id = R.id.textView_start_date;
            TextView textViewStartDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewStartDate == null) {
                break missingId;
            }

            id = R.id.tvRemainingCharacters;
            TextView tvRemainingCharacters = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainingCharacters == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the root is not a ScrollView. Every child
            // passed here has already been checked for null.
            return new FragmentAddDiagnosisBinding((ScrollView) rootView, autoCompleteTemplate, btnAdd,
                    btnCancel, editIcdCode, editIcdDescription, editReason, editStartDate, groupReason,
                    layoutReason, layoutStartDate, binding_progressBar, relatedSegmentView,
                    textViewDescription, textViewIcdCode, textViewReason, textViewRelated,
                    textViewStartDate, tvRemainingCharacters);
        }
        // Converts the numeric id to its full resource name, package:type/entry, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException at bind time, before any field
        // could be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
