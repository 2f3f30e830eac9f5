/*
 * Binds the views of the allergy add-and-edit layout to typed fields, so callers can read and
 * write each form control without looking up ids again. Callers either inflate the layout through
 * one of the inflate methods or pass an already inflated tree to bind. Both routes end in bind,
 * which finds every required child by id and passes them all to the private constructor.
 * Construction is all or nothing: the first id that cannot be found stops the lookup and raises an
 * exception naming that id, so no instance ever holds a null field. Once built, each field keeps
 * the same view for the life of the object.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * Holds one reference per required view plus the root, all final. Each binding object therefore
 * describes exactly one inflated copy of the layout.
 */
public final class FragmentAddAndEditAllergyBinding implements ViewBinding {
    /**
     * Top of the inflated tree, returned by getRoot. bind casts the view it receives to this type,
     * so the layout's outermost element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText allergyNameEditText;

    @NonNull
    public final LinearLayoutCompat allergyNameLayout;

    @NonNull
    public final TextView allergyNameTextView;

    @NonNull
    public final TextView allergyTypeLabel;

    @NonNull
    public final EditText commentEditText;

    @NonNull
    public final TextView commentTextView;

    /**
     * Typed as AppCompatEditText rather than the plain EditText used by the other text inputs.
     * AppCompatEditText extends EditText, so getText and setText work the same way on both.
     */
    @NonNull
    public final AppCompatEditText descriptionEditText;

    @NonNull
    public final LinearLayoutCompat descriptionLayout;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final EditText endDateEditText;

    @NonNull
    public final TextView endDateTextView;

    /**
     * A nested binding object for the loading layout, not a raw view. bind builds it from the view
     * with id hLoader, and its own fields give access to that layout's children.
     */
    @NonNull
    public final LayoutHospiceLoadingBinding hLoader;

    @NonNull
    public final EditText infoSourceEditText;

    @NonNull
    public final TextView infoSourceTextView;

    /**
     * Despite its name, this is an auto-complete text view. It accepts an adapter of suggestions
     * and shows a drop-down as the user types, which a plain EditText does not.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView medicationNameEditText;

    @NonNull
    public final LinearLayoutCompat medicationNameLayout;

    @NonNull
    public final TextView medicationNameTextView;

    @NonNull
    public final EditText reactionEditText;

    @NonNull
    public final TextView reactionTextView;

    @NonNull
    public final Button saveAllergy;

    /**
     * A scroll container inside the RelativeLayout root, not the root itself; getRoot never
     * returns it.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Both spinners report the choice through the spinner selection API, such as getSelectedItem
     * or getSelectedItemPosition, rather than through getText like the edit fields.
     */
    @NonNull
    public final AppCompatSpinner severitySpinner;

    @NonNull
    public final TextView severityTextView;

    @NonNull
    public final EditText startDateEditText;

    @NonNull
    public final TextView startDateTextView;

    @NonNull
    public final AppCompatSpinner typeSpinner;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null. Each parameter is stored unchanged in the field of the same name.
     */
    private FragmentAddAndEditAllergyBinding(@NonNull RelativeLayout rootView,
                                             @NonNull EditText allergyNameEditText, @NonNull LinearLayoutCompat allergyNameLayout,
                                             @NonNull TextView allergyNameTextView, @NonNull TextView allergyTypeLabel,
                                             @NonNull EditText commentEditText, @NonNull TextView commentTextView,
                                             @NonNull AppCompatEditText descriptionEditText,
                                             @NonNull LinearLayoutCompat descriptionLayout,
                                             @NonNull TextView descriptionTextView, @NonNull EditText endDateEditText,
                                             @NonNull TextView endDateTextView, @NonNull LayoutHospiceLoadingBinding hLoader,
                                             @NonNull EditText infoSourceEditText, @NonNull TextView infoSourceTextView,
                                             @NonNull AppCompatAutoCompleteTextView medicationNameEditText,
                                             @NonNull LinearLayoutCompat medicationNameLayout,
                                             @NonNull TextView medicationNameTextView, @NonNull EditText reactionEditText,
                                             @NonNull TextView reactionTextView, @NonNull Button saveAllergy,
                                             @NonNull NestedScrollView scrollView,
                                             @NonNull AppCompatSpinner severitySpinner,
                                             @NonNull TextView severityTextView, @NonNull EditText startDateEditText,
                                             @NonNull TextView startDateTextView, @NonNull AppCompatSpinner typeSpinner) {
        this.rootView = rootView;
        this.allergyNameEditText = allergyNameEditText;
        this.allergyNameLayout = allergyNameLayout;
        this.allergyNameTextView = allergyNameTextView;
        this.allergyTypeLabel = allergyTypeLabel;
        this.commentEditText = commentEditText;
        this.commentTextView = commentTextView;
        this.descriptionEditText = descriptionEditText;
        this.descriptionLayout = descriptionLayout;
        this.descriptionTextView = descriptionTextView;
        this.endDateEditText = endDateEditText;
        this.endDateTextView = endDateTextView;
        this.hLoader = hLoader;
        this.infoSourceEditText = infoSourceEditText;
        this.infoSourceTextView = infoSourceTextView;
        this.medicationNameEditText = medicationNameEditText;
        this.medicationNameLayout = medicationNameLayout;
        this.medicationNameTextView = medicationNameTextView;
        this.reactionEditText = reactionEditText;
        this.reactionTextView = reactionTextView;
        this.saveAllergy = saveAllergy;
        this.scrollView = scrollView;
        this.severitySpinner = severitySpinner;
        this.severityTextView = severityTextView;
        this.startDateEditText = startDateEditText;
        this.startDateTextView = startDateTextView;
        this.typeSpinner = typeSpinner;
    }

    /**
     * Returns the same RelativeLayout that was passed to bind. This is the view to return from a
     * fragment's onCreateView or to pass to setContentView.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters from the XML are not resolved
     * against any container.
     */
    @NonNull
    public static FragmentAddAndEditAllergyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
     * non-null, because the view is added with parent.addView and a null parent throws a
     * NullPointerException.
     */
    @NonNull
    public static FragmentAddAndEditAllergyBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false here even when attaching, so the inflater returns the layout's own root and
        // not the parent. The parent is still supplied so that the root gets layout parameters
        // suited to that container.
        View root = inflater.inflate(R.layout.fragment_add_and_edit_allergy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach. As a result, a layout that lacks a required view is already
        // added to the parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Looks up each required child by id below rootView in a fixed order and returns a binding
     * only when all of them are present. rootView may come from this class's inflate methods or
     * from a caller that inflated the same layout itself.
     */
    @NonNull
    public static FragmentAddAndEditAllergyBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path while id still
        // holds the id that failed. Reaching the return inside the block means every lookup
        // succeeded.
        missingId: {
            // The id is assigned before each lookup so that, after a break, it names the view that
            // was not found. Checks run top to bottom, so when several views are missing only the
            // first one in this order is reported. For example, if both commentTextView and
            // typeSpinner are absent, the message names commentTextView.
            id = R.id.allergyNameEditText;
            EditText allergyNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (allergyNameEditText == null) {
                break missingId;
            }

            id = R.id.allergyNameLayout;
            LinearLayoutCompat allergyNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (allergyNameLayout == null) {
                break missingId;
            }

            id = R.id.allergyNameTextView;
            TextView allergyNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (allergyNameTextView == null) {
                break missingId;
            }

            id = R.id.allergyTypeLabel;
            TextView allergyTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (allergyTypeLabel == null) {
                break missingId;
            }

            id = R.id.commentEditText;
            EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
            if (commentEditText == null) {
                break missingId;
            }

            id = R.id.commentTextView;
            TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
            if (commentTextView == null) {
                break missingId;
            }

            id = R.id.descriptionEditText;
            AppCompatEditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionEditText == null) {
                break missingId;
            }

            id = R.id.descriptionLayout;
            LinearLayoutCompat descriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionLayout == null) {
                break missingId;
            }

            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.endDateEditText;
            EditText endDateEditText = ViewBindings.findChildViewById(rootView, id);
            if (endDateEditText == null) {
                break missingId;
            }

            id = R.id.endDateTextView;
            TextView endDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (endDateTextView == null) {
                break missingId;
            }

            id = R.id.hLoader;
            // Looked up as a plain View because the field it feeds holds a binding for another
            // layout, not a widget.
            View hLoader = ViewBindings.findChildViewById(rootView, id);
            if (hLoader == null) {
                break missingId;
            }
            // Wraps the found view in the loading layout's binding, so callers reach that layout's
            // children through hLoader with typed fields.
            LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

            id = R.id.infoSourceEditText;
            EditText infoSourceEditText = ViewBindings.findChildViewById(rootView, id);
            if (infoSourceEditText == null) {
                break missingId;
            }

            id = R.id.infoSourceTextView;
            TextView infoSourceTextView = ViewBindings.findChildViewById(rootView, id);
            if (infoSourceTextView == null) {
                break missingId;
            }

            id = R.id.medicationNameEditText;
            AppCompatAutoCompleteTextView medicationNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (medicationNameEditText == null) {
                break missingId;
            }

            id = R.id.medicationNameLayout;
            LinearLayoutCompat medicationNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (medicationNameLayout == null) {
                break missingId;
            }

            id = R.id.medicationNameTextView;
            TextView medicationNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (medicationNameTextView == null) {
                break missingId;
            }

            id = R.id.reactionEditText;
            EditText reactionEditText = ViewBindings.findChildViewById(rootView, id);
            if (reactionEditText == null) {
                break missingId;
            }

            id = R.id.reactionTextView;
            TextView reactionTextView = ViewBindings.findChildViewById(rootView, id);
            if (reactionTextView == null) {
                break missingId;
            }

            id = R.id.saveAllergy;
            Button saveAllergy = ViewBindings.findChildViewById(rootView, id);
            if (saveAllergy == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.severitySpinner;
            AppCompatSpinner severitySpinner = ViewBindings.findChildViewById(rootView, id);
            if (severitySpinner == null) {
                break missingId;
            }

            id = R.id.severityTextView;
            TextView severityTextView = ViewBindings.findChildViewById(rootView, id);
            if (severityTextView == null) {
                break missingId;
            }

            id = R.id.startDateEditText;
            EditText startDateEditText = ViewBindings.findChildViewById(rootView, id);
            if (startDateEditText == null) {
                break missingId;
            }

            id = R.id.startDateTextView;
            TextView startDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (startDateTextView == null) {
                break missingId;
            }

            id = R.id.typeSpinner;
            AppCompatSpinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (typeSpinner == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the layout's root is not a RelativeLayout.
            // At this point every child lookup has returned non-null, so the constructor receives
            // no nulls.
            return new FragmentAddAndEditAllergyBinding((RelativeLayout) rootView, allergyNameEditText,
                    allergyNameLayout, allergyNameTextView, allergyTypeLabel, commentEditText,
                    commentTextView, descriptionEditText, descriptionLayout, descriptionTextView,
                    endDateEditText, endDateTextView, binding_hLoader, infoSourceEditText,
                    infoSourceTextView, medicationNameEditText, medicationNameLayout,
                    medicationNameTextView, reactionEditText, reactionTextView, saveAllergy,
                    scrollView, severitySpinner, severityTextView, startDateEditText,
                    startDateTextView, typeSpinner);
        }
        // getResourceName turns the numeric id back into its full resource name, of the form
        // package:type/entry, so the message names the view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces here as a NullPointerException carrying that name. Any layout
        // variant lacking one of these ids therefore fails at bind time, not later when a field is
        // first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
