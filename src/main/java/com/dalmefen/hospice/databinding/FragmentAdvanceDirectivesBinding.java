/*
 * Gives typed, named access to every view in the advance-directives layout, so callers avoid
 * repeated id lookups and casts. Control runs from either inflate method to bind and then to the
 * private constructor. inflate builds R.layout.fragment_advance_directives and can attach it to a
 * parent. bind looks up each required id beneath the root and either returns a filled instance or
 * throws a NullPointerException naming the first id it could not find. The only state is the final
 * view references, all fixed at construction, and the loading include is held as its own binding
 * object rather than as a raw view.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, so every public field is non-null once a caller holds one. The
 * fields point at the live views in the tree, so changes made through them show on screen.
 */
public final class FragmentAdvanceDirectivesBinding implements ViewBinding {
    /**
     * Private top-level view returned by getRoot; bind casts the inflated root to
     * ConstraintLayout, so the layout's outermost element must be of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only a reference: nothing here sets an adapter or layout manager on this list.
     */
    @NonNull
    public final RecyclerView advanceDirectiveRecyclerView;

    @NonNull
    public final TextView advanceDirectiveTitle;

    @NonNull
    public final View advancedDirectiveSeparator;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final RecyclerView codeStatusRecyclerView;

    @NonNull
    public final View codeStatusSeparator;

    @NonNull
    public final TextView codeStatusTitle;

    @NonNull
    public final TextInputEditText editAddress;

    @NonNull
    public final TextInputEditText editAfterHoursNumber;

    @NonNull
    public final TextInputEditText editCity;

    @NonNull
    public final TextInputEditText editName;

    @NonNull
    public final TextInputEditText editPhoneNumber;

    /**
     * Unlike the other edit_ fields this is a MaterialAutoCompleteTextView, so code that handles
     * all of them as TextInputEditText has to treat this one separately.
     */
    @NonNull
    public final MaterialAutoCompleteTextView editVendorName;

    @NonNull
    public final TextInputEditText editZip;

    @NonNull
    public final ConstraintLayout funeralHomeLayout;

    @NonNull
    public final View funeralHomeLayoutSeparator;

    @NonNull
    public final TextView funeralTitleTextview;

    /**
     * Holds the binding object for the included loading layout, not the included View, so the
     * loader's own views are reached through this object's fields.
     */
    @NonNull
    public final LayoutHospiceLoadingBinding hLoader;

    @NonNull
    public final TextInputLayout layoutAddress;

    @NonNull
    public final TextInputLayout layoutAfterHoursNumber;

    @NonNull
    public final TextInputLayout layoutCity;

    @NonNull
    public final TextInputLayout layoutName;

    @NonNull
    public final TextInputLayout layoutPhoneNumber;

    @NonNull
    public final TextInputLayout layoutVendorName;

    @NonNull
    public final TextInputLayout layoutZip;

    @NonNull
    public final RadioButton radioButtonNo;

    @NonNull
    public final RadioButton radioButtonYes;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final NestedScrollView scrollViewContainer;

    @NonNull
    public final Spinner state;

    @NonNull
    public final EditText surrogateDecisionMakerEditTextView;

    @NonNull
    public final TextView surrogateDecisionMakerTitle;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAfterHoursPhoneNumber;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhoneNumber;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvVendorName;

    @NonNull
    public final TextView tvZip;

    /**
     * Private so that only bind can create an instance, and only after every lookup has succeeded.
     * Many parameters share a type (TextView, TextInputLayout), so a swapped argument in bind
     * would still compile and silently wire the wrong view.
     */
    private FragmentAdvanceDirectivesBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView advanceDirectiveRecyclerView,
            @NonNull TextView advanceDirectiveTitle, @NonNull View advancedDirectiveSeparator,
            @NonNull Button btnCancel, @NonNull Button btnSave,
            @NonNull RecyclerView codeStatusRecyclerView, @NonNull View codeStatusSeparator,
            @NonNull TextView codeStatusTitle, @NonNull TextInputEditText editAddress,
            @NonNull TextInputEditText editAfterHoursNumber, @NonNull TextInputEditText editCity,
            @NonNull TextInputEditText editName, @NonNull TextInputEditText editPhoneNumber,
            @NonNull MaterialAutoCompleteTextView editVendorName,
            @NonNull TextInputEditText editZip, @NonNull ConstraintLayout funeralHomeLayout,
            @NonNull View funeralHomeLayoutSeparator, @NonNull TextView funeralTitleTextview,
            @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull TextInputLayout layoutAddress,
            @NonNull TextInputLayout layoutAfterHoursNumber, @NonNull TextInputLayout layoutCity,
            @NonNull TextInputLayout layoutName, @NonNull TextInputLayout layoutPhoneNumber,
            @NonNull TextInputLayout layoutVendorName, @NonNull TextInputLayout layoutZip,
            @NonNull RadioButton radioButtonNo, @NonNull RadioButton radioButtonYes,
            @NonNull RadioGroup radioGroup, @NonNull NestedScrollView scrollViewContainer,
            @NonNull Spinner state, @NonNull EditText surrogateDecisionMakerEditTextView,
            @NonNull TextView surrogateDecisionMakerTitle, @NonNull TextView tvAddress,
            @NonNull TextView tvAfterHoursPhoneNumber, @NonNull TextView tvCity,
            @NonNull TextView tvName, @NonNull TextView tvPhoneNumber, @NonNull TextView tvState,
            @NonNull TextView tvVendorName, @NonNull TextView tvZip) {
        // Each argument is stored as given; no view is configured, styled or given listeners here.
        this.rootView = rootView;
        this.advanceDirectiveRecyclerView = advanceDirectiveRecyclerView;
        this.advanceDirectiveTitle = advanceDirectiveTitle;
        this.advancedDirectiveSeparator = advancedDirectiveSeparator;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.codeStatusRecyclerView = codeStatusRecyclerView;
        this.codeStatusSeparator = codeStatusSeparator;
        this.codeStatusTitle = codeStatusTitle;
        this.editAddress = editAddress;
        this.editAfterHoursNumber = editAfterHoursNumber;
        this.editCity = editCity;
        this.editName = editName;
        this.editPhoneNumber = editPhoneNumber;
        this.editVendorName = editVendorName;
        this.editZip = editZip;
        this.funeralHomeLayout = funeralHomeLayout;
        this.funeralHomeLayoutSeparator = funeralHomeLayoutSeparator;
        this.funeralTitleTextview = funeralTitleTextview;
        this.hLoader = hLoader;
        this.layoutAddress = layoutAddress;
        this.layoutAfterHoursNumber = layoutAfterHoursNumber;
        this.layoutCity = layoutCity;
        this.layoutName = layoutName;
        this.layoutPhoneNumber = layoutPhoneNumber;
        this.layoutVendorName = layoutVendorName;
        this.layoutZip = layoutZip;
        this.radioButtonNo = radioButtonNo;
        this.radioButtonYes = radioButtonYes;
        this.radioGroup = radioGroup;
        this.scrollViewContainer = scrollViewContainer;
        this.state = state;
        this.surrogateDecisionMakerEditTextView = surrogateDecisionMakerEditTextView;
        this.surrogateDecisionMakerTitle = surrogateDecisionMakerTitle;
        this.tvAddress = tvAddress;
        this.tvAfterHoursPhoneNumber = tvAfterHoursPhoneNumber;
        this.tvCity = tvCity;
        this.tvName = tvName;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvState = tvState;
        this.tvVendorName = tvVendorName;
        this.tvZip = tvZip;
    }

    /**
     * Satisfies ViewBinding by returning the exact root view that bind received, typed as
     * ConstraintLayout; this is the view to place in a hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAdvanceDirectivesBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the root is built with no parent to supply
        // its layout params and is left detached.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is called directly.
     */
    @NonNull
    public static FragmentAdvanceDirectivesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false because LayoutInflater returns the parent when attaching,
        // while bind needs the layout's own root. A non-null parent still lets the inflater give
        // the root layout params suited to that parent.
        View root = inflater.inflate(R.layout.fragment_advance_directives, parent, false);
        if (attachToParent) {
            // Appends the root as the parent's last child; with a null parent this throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        // Binding runs after attaching, so if a required view is missing the exception is thrown
        // while the root stays added to the parent.
        return bind(root);
    }

    /**
     * Works on any tree already inflated from this layout. Each lookup uses
     * ViewBindings.findChildViewById, which searches only below rootView. The instance is built
     * only once every required id has been found.
     */
    @NonNull
    public static FragmentAdvanceDirectivesBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block; its id is reported below.
        int id;
        // id is reassigned before each lookup, so after a break it holds exactly the id that
        // failed. The lookup order therefore decides what is reported when several views are
        // absent: with both btn_cancel and edit_zip missing, btn_cancel is reported because it is
        // checked first.
        missingId: {
            id = R.id.advanceDirectiveRecyclerView;
            // The generic lookup casts its result to the declared variable type, so a view of
            // another type under this id throws ClassCastException here instead of breaking out.
            RecyclerView advanceDirectiveRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (advanceDirectiveRecyclerView == null) {
                break missingId;
            }

            id = R.id.advanceDirectiveTitle;
            TextView advanceDirectiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (advanceDirectiveTitle == null) {
                break missingId;
            }

            id = R.id.advancedDirectiveSeparator;
            View advancedDirectiveSeparator = ViewBindings.findChildViewById(rootView, id);
            if (advancedDirectiveSeparator == null) {
                break missingId;
            }

            // The resource id is btn_cancel while the field is btnCancel (and btnSave keeps its
            // id's spelling), so renaming either id in the layout must be mirrored in these R.id
            // references.
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.codeStatusRecyclerView;
            RecyclerView codeStatusRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (codeStatusRecyclerView == null) {
                break missingId;
            }

            id = R.id.codeStatusSeparator;
            View codeStatusSeparator = ViewBindings.findChildViewById(rootView, id);
            if (codeStatusSeparator == null) {
                break missingId;
            }

            id = R.id.codeStatusTitle;
            TextView codeStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (codeStatusTitle == null) {
                break missingId;
            }

            id = R.id.edit_address;
            TextInputEditText editAddress = ViewBindings.findChildViewById(rootView, id);
            if (editAddress == null) {
                break missingId;
            }

            id = R.id.edit_after_hours_number;
            TextInputEditText editAfterHoursNumber = ViewBindings.findChildViewById(rootView, id);
            if (editAfterHoursNumber == null) {
                break missingId;
            }

            id = R.id.edit_city;
            TextInputEditText editCity = ViewBindings.findChildViewById(rootView, id);
            if (editCity == null) {
                break missingId;
            }

            id = R.id.edit_name;
            TextInputEditText editName = ViewBindings.findChildViewById(rootView, id);
            if (editName == null) {
                break missingId;
            }

            id = R.id.edit_phone_number;
            TextInputEditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (editPhoneNumber == null) {
                break missingId;
            }

            id = R.id.edit_vendor_name;
            MaterialAutoCompleteTextView editVendorName = ViewBindings.findChildViewById(rootView, id);
            if (editVendorName == null) {
                break missingId;
            }

            id = R.id.edit_zip;
            TextInputEditText editZip = ViewBindings.findChildViewById(rootView, id);
            if (editZip == null) {
                break missingId;
            }

            id = R.id.funeralHomeLayout;
            ConstraintLayout funeralHomeLayout = ViewBindings.findChildViewById(rootView, id);
            if (funeralHomeLayout == null) {
                break missingId;
            }

            id = R.id.funeralHomeLayoutSeparator;
            View funeralHomeLayoutSeparator = ViewBindings.findChildViewById(rootView, id);
            if (funeralHomeLayoutSeparator == null) {
                break missingId;
            }

            id = R.id.funeralTitleTextview;
            TextView funeralTitleTextview = ViewBindings.findChildViewById(rootView, id);
            if (funeralTitleTextview == null) {
                break missingId;
            }

            id = R.id.hLoader;
            // The include is first found as a plain View; it still has to be present, and a
            // missing include is reported under hLoader like any other view.
            View hLoader = ViewBindings.findChildViewById(rootView, id);
            if (hLoader == null) {
                break missingId;
            }
            // The found include is wrapped by LayoutHospiceLoadingBinding.bind, and that binding,
            // not the raw view, is what the constructor receives.
            LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

            id = R.id.layout_address;
            TextInputLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddress == null) {
                break missingId;
            }

            id = R.id.layout_after_hours_number;
            TextInputLayout layoutAfterHoursNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutAfterHoursNumber == null) {
                break missingId;
            }

            id = R.id.layout_city;
            TextInputLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
            if (layoutCity == null) {
                break missingId;
            }

            id = R.id.layout_name;
            TextInputLayout layoutName = ViewBindings.findChildViewById(rootView, id);
            if (layoutName == null) {
                break missingId;
            }

            id = R.id.layout_phone_number;
            TextInputLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhoneNumber == null) {
                break missingId;
            }

            id = R.id.layout_vendor_name;
            TextInputLayout layoutVendorName = ViewBindings.findChildViewById(rootView, id);
            if (layoutVendorName == null) {
                break missingId;
            }

            id = R.id.layout_zip;
            TextInputLayout layoutZip = ViewBindings.findChildViewById(rootView, id);
            if (layoutZip == null) {
                break missingId;
            }

            id = R.id.radioButtonNo;
            RadioButton radioButtonNo = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonNo == null) {
                break missingId;
            }

            id = R.id.radioButtonYes;
            RadioButton radioButtonYes = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonYes == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.scrollViewContainer;
            NestedScrollView scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewContainer == null) {
                break missingId;
            }

            id = R.id.state;
            Spinner state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            id = R.id.surrogateDecisionMakerEditTextView;
            EditText surrogateDecisionMakerEditTextView = ViewBindings.findChildViewById(rootView, id);
            if (surrogateDecisionMakerEditTextView == null) {
                break missingId;
            }

            id = R.id.surrogateDecisionMakerTitle;
            TextView surrogateDecisionMakerTitle = ViewBindings.findChildViewById(rootView, id);
            if (surrogateDecisionMakerTitle == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvAfterHoursPhoneNumber;
            TextView tvAfterHoursPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvAfterHoursPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tvCity;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPhoneNumber;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tvState;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tvVendorName;
            TextView tvVendorName = ViewBindings.findChildViewById(rootView, id);
            if (tvVendorName == null) {
                break missingId;
            }

            id = R.id.tvZip;
            TextView tvZip = ViewBindings.findChildViewById(rootView, id);
            if (tvZip == null) {
                break missingId;
            }

            // Reached only when no lookup broke out. The cast to ConstraintLayout throws
            // ClassCastException if the layout's top element is another type. Arguments must stay
            // in the constructor's parameter order.
            return new FragmentAdvanceDirectivesBinding((ConstraintLayout) rootView, advanceDirectiveRecyclerView, advanceDirectiveTitle, advancedDirectiveSeparator, btnCancel, btnSave, codeStatusRecyclerView, codeStatusSeparator, codeStatusTitle, editAddress, editAfterHoursNumber, editCity, editName, editPhoneNumber, editVendorName, editZip, funeralHomeLayout, funeralHomeLayoutSeparator, funeralTitleTextview, binding_hLoader, layoutAddress, layoutAfterHoursNumber, layoutCity, layoutName, layoutPhoneNumber, layoutVendorName, layoutZip, radioButtonNo, radioButtonYes, radioGroup, scrollViewContainer, state, surrogateDecisionMakerEditTextView, surrogateDecisionMakerTitle, tvAddress, tvAfterHoursPhoneNumber, tvCity, tvName, tvPhoneNumber, tvState, tvVendorName, tvZip);
        }
        // getResourceName turns the int id into a readable name of the form package:id/entry, for
        // example com.dalmefen.hospice:id/btn_cancel, and throws Resources.NotFoundException if
        // these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, so a caller that catches only that type
        // also catches this failure; the message ends with the resource name built above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
