/*
 * Gives typed references to the widgets of the add-contact layout, so a screen can reach each
 * field, spinner, switch and button without doing its own ID lookups. A caller starts with one of
 * the two inflate methods, which inflate R.layout.fragment_add_patient_contact and pass its root
 * to bind, or calls bind directly on a view tree it already holds. bind finds each widget ID
 * beneath the root and builds the nested loading-overlay binding. Only after every lookup succeeds
 * does it hand all the references to the private constructor. The resulting object never changes:
 * every field is final and set once, and getRoot returns the same root view that bind received.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.dalmefen.hospice.util.DemographicEditText;

/**
 * Create the ViewBinding reference to the XML layout file rather
 * than find each widget on the specific screen
 */
public final class FragmentAddPatientContactBinding implements ViewBinding {
    /**
     * Root of the inflated tree, exposed only through getRoot as the ViewBinding interface
     * requires. bind casts the view it is given to ConstraintLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAddContact;

    @NonNull
    public final Button btnCancel;

    /**
     * The six drop-down arrow images are plain ImageViews, and nothing here links any of them to a
     * spinner, so any pairing is left to the code that uses these fields.
     */
    @NonNull
    public final ImageView dropDownArrow;

    @NonNull
    public final ImageView dropDownArrow4;

    @NonNull
    public final ImageView dropDownArrow5;

    @NonNull
    public final ImageView dropDownArrowImageView;

    @NonNull
    public final ImageView dropDownArrowImageView2;

    @NonNull
    public final ImageView dropDownArrowImageView3;

    /**
     * DemographicEditText is the app's own widget class from the util package; this binding only
     * stores the reference and adds no behaviour to it.
     */
    @NonNull
    public final DemographicEditText etAddressLine1;

    @NonNull
    public final DemographicEditText etAddressLine2;

    @NonNull
    public final DemographicEditText etCity;

    @NonNull
    public final DemographicEditText etCounty;

    @NonNull
    public final DemographicEditText etEmail;

    @NonNull
    public final DemographicEditText etFirstName;

    @NonNull
    public final DemographicEditText etLastName;

    @NonNull
    public final DemographicEditText etPhoneExt;

    @NonNull
    public final DemographicEditText etPhoneNumber;

    @NonNull
    public final DemographicEditText etRelationshipDesc;

    @NonNull
    public final DemographicEditText etState;

    @NonNull
    public final DemographicEditText etZip;

    /**
     * Holds a nested binding rather than a view: bind finds the view with ID hLoader and passes it
     * to LayoutHospiceLoadingBinding.bind, so the children of that included layout are reached
     * through hLoader's own fields and root.
     */
    @NonNull
    public final LayoutHospiceLoadingBinding hLoader;

    /**
     * bind requires llAddress1 through llAddress7 to exist in the tree. A view set to GONE still
     * counts as present, because the lookup goes by ID, not by visibility.
     */
    @NonNull
    public final LinearLayout llAddress1;

    @NonNull
    public final LinearLayout llAddress2;

    @NonNull
    public final LinearLayout llAddress3;

    @NonNull
    public final LinearLayout llAddress4;

    @NonNull
    public final LinearLayout llAddress5;

    @NonNull
    public final LinearLayout llAddress6;

    @NonNull
    public final LinearLayout llAddress7;

    @NonNull
    public final LinearLayout llCahpsSurvey;

    @NonNull
    public final LinearLayout llPhoneExt;

    @NonNull
    public final LinearLayout llRelationshipDesc;

    @NonNull
    public final LinearLayout llRoles;

    /**
     * Bound from the XML ID non_editable_layout, so this field name is not the ID that a
     * missing-view error would print.
     */
    @NonNull
    public final LinearLayout nonEditableLayout;

    @NonNull
    public final LinearLayout phoneNumberLayout;

    @NonNull
    public final LinearLayout phoneTypeLayout;

    /**
     * Typed as RelativeLayout, unlike the other containers, so the element with ID rlStates in the
     * XML must be a RelativeLayout or a subclass, or the typed lookup in bind throws
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout rlStates;

    /**
     * Bound from the XML ID save_exit_complete; as with nonEditableLayout, an error message names
     * that ID rather than this field.
     */
    @NonNull
    public final LinearLayout saveExitComplete;

    @NonNull
    public final Spinner spCAHPSOption;

    @NonNull
    public final Spinner spCountries;

    @NonNull
    public final Spinner spPhoneCode;

    @NonNull
    public final Spinner spPhoneType;

    @NonNull
    public final Spinner spRelationship;

    @NonNull
    public final Spinner spState;

    /**
     * These switches are the androidx.appcompat SwitchCompat class, so the layout must use that
     * class for these IDs, or the typed lookup in bind fails with ClassCastException.
     */
    @NonNull
    public final SwitchCompat swBereavementContact;

    @NonNull
    public final SwitchCompat swEmergencyContact;

    @NonNull
    public final SwitchCompat swGrantFPAccess;

    @NonNull
    public final SwitchCompat swSamePrimaryAddress;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; the import decides which
     * class the lookup in bind casts to.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The vAddress fields are typed as plain View, so only the base View API is available without
     * a further cast. bind still requires each of vAddress2 through vAddress7 to be present.
     */
    @NonNull
    public final View vAddress2;

    @NonNull
    public final View vAddress3;

    @NonNull
    public final View vAddress4;

    @NonNull
    public final View vAddress5;

    @NonNull
    public final View vAddress6;

    @NonNull
    public final View vAddress7;

    private FragmentAddPatientContactBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnAddContact, @NonNull Button btnCancel,
            @NonNull ImageView dropDownArrow, @NonNull ImageView dropDownArrow4,
            @NonNull ImageView dropDownArrow5, @NonNull ImageView dropDownArrowImageView,
            @NonNull ImageView dropDownArrowImageView2, @NonNull ImageView dropDownArrowImageView3,
            @NonNull DemographicEditText etAddressLine1, @NonNull DemographicEditText etAddressLine2,
            @NonNull DemographicEditText etCity, @NonNull DemographicEditText etCounty,
            @NonNull DemographicEditText etEmail, @NonNull DemographicEditText etFirstName,
            @NonNull DemographicEditText etLastName, @NonNull DemographicEditText etPhoneExt,
            @NonNull DemographicEditText etPhoneNumber,
            @NonNull DemographicEditText etRelationshipDesc, @NonNull DemographicEditText etState,
            @NonNull DemographicEditText etZip, @NonNull LayoutHospiceLoadingBinding hLoader,
            @NonNull LinearLayout llAddress1, @NonNull LinearLayout llAddress2,
            @NonNull LinearLayout llAddress3, @NonNull LinearLayout llAddress4,
            @NonNull LinearLayout llAddress5, @NonNull LinearLayout llAddress6,
            @NonNull LinearLayout llAddress7, @NonNull LinearLayout llCahpsSurvey,
            @NonNull LinearLayout llPhoneExt, @NonNull LinearLayout llRelationshipDesc,
            @NonNull LinearLayout llRoles, @NonNull LinearLayout nonEditableLayout,
            @NonNull LinearLayout phoneNumberLayout, @NonNull LinearLayout phoneTypeLayout,
            @NonNull RelativeLayout rlStates, @NonNull LinearLayout saveExitComplete,
            @NonNull Spinner spCAHPSOption, @NonNull Spinner spCountries,
            @NonNull Spinner spPhoneCode, @NonNull Spinner spPhoneType,
            @NonNull Spinner spRelationship, @NonNull Spinner spState,
            @NonNull SwitchCompat swBereavementContact, @NonNull SwitchCompat swEmergencyContact,
            @NonNull SwitchCompat swGrantFPAccess, @NonNull SwitchCompat swSamePrimaryAddress,
            @NonNull Toolbar toolbar, @NonNull View vAddress2, @NonNull View vAddress3,
            @NonNull View vAddress4, @NonNull View vAddress5, @NonNull View vAddress6,
            @NonNull View vAddress7) {
        // Plain assignments with no copying or checks. The fields point at the live views in the
        // tree, so any change made through them shows on screen.
        this.rootView = rootView;
        this.btnAddContact = btnAddContact;
        this.btnCancel = btnCancel;
        this.dropDownArrow = dropDownArrow;
        this.dropDownArrow4 = dropDownArrow4;
        this.dropDownArrow5 = dropDownArrow5;
        this.dropDownArrowImageView = dropDownArrowImageView;
        this.dropDownArrowImageView2 = dropDownArrowImageView2;
        this.dropDownArrowImageView3 = dropDownArrowImageView3;
        this.etAddressLine1 = etAddressLine1;
        this.etAddressLine2 = etAddressLine2;
        this.etCity = etCity;
        this.etCounty = etCounty;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etPhoneExt = etPhoneExt;
        this.etPhoneNumber = etPhoneNumber;
        this.etRelationshipDesc = etRelationshipDesc;
        this.etState = etState;
        this.etZip = etZip;
        this.hLoader = hLoader;
        this.llAddress1 = llAddress1;
        this.llAddress2 = llAddress2;
        this.llAddress3 = llAddress3;
        this.llAddress4 = llAddress4;
        this.llAddress5 = llAddress5;
        this.llAddress6 = llAddress6;
        this.llAddress7 = llAddress7;
        this.llCahpsSurvey = llCahpsSurvey;
        this.llPhoneExt = llPhoneExt;
        this.llRelationshipDesc = llRelationshipDesc;
        this.llRoles = llRoles;
        this.nonEditableLayout = nonEditableLayout;
        this.phoneNumberLayout = phoneNumberLayout;
        this.phoneTypeLayout = phoneTypeLayout;
        this.rlStates = rlStates;
        this.saveExitComplete = saveExitComplete;
        this.spCAHPSOption = spCAHPSOption;
        this.spCountries = spCountries;
        this.spPhoneCode = spPhoneCode;
        this.spPhoneType = spPhoneType;
        this.spRelationship = spRelationship;
        this.spState = spState;
        this.swBereavementContact = swBereavementContact;
        this.swEmergencyContact = swEmergencyContact;
        this.swGrantFPAccess = swGrantFPAccess;
        this.swSamePrimaryAddress = swSamePrimaryAddress;
        this.toolbar = toolbar;
        this.vAddress2 = vAddress2;
        this.vAddress3 = vAddress3;
        this.vAddress4 = vAddress4;
        this.vAddress5 = vAddress5;
        this.vAddress6 = vAddress6;
        this.vAddress7 = vAddress7;
    }

    /**
     * Returns the ConstraintLayout that bind was given. After inflate this is always the layout's
     * own top view, even when attachToParent was true, because the parent is never put in its
     * place.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. LayoutInflater then has no container to
     * resolve the root's XML layout attributes against, and the caller must add getRoot() to a
     * hierarchy itself.
     */
    @NonNull
    public static FragmentAddPatientContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent decides only whether the new root is added to parent afterwards. parent must
     * be non-null when attachToParent is true, since addView is then called on it.
     */
    @NonNull
    public static FragmentAddPatientContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false even when attaching is wanted keeps the return value
        // as the layout's own root. With true, LayoutInflater would return parent instead, and
        // bind would search and cast the wrong view. Passing parent here still lets its layout
        // params apply to the root.
        View root = inflater.inflate(R.layout.fragment_add_patient_contact, parent, false);
        if (attachToParent) {
            // The root is added before bind runs. If bind then throws for a missing view, the
            // inflated root is already in parent's hierarchy.
            parent.addView(root);
        }
        // All ID checks happen in bind; inflate only creates the view and, when asked, attaches
        // it.
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout, not only one made by inflate. Each local's
     * declared type must match the real widget class, since the generic lookup casts on
     * assignment. rootView must be a ConstraintLayout, a cast made only at the end after all
     * lookups succeed.
     */
    @NonNull
    public static FragmentAddPatientContactBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first one missing is reported by its ID.
        int id;
        // missingId labels a plain block, not a loop. Each break jumps past the return to the
        // error path below, so the block ends either by returning a complete binding or by
        // breaking with id set to the lookup that failed.
        missingId: {
            // id is written before every search so that, at a break, it still holds the ID whose
            // lookup returned null. Every step below keeps this write-then-search order.
            id = R.id.btnAddContact;
            // The local's declared type sets the generic return type. A widget of another class
            // under this ID therefore fails with ClassCastException here and never reaches the
            // null check.
            Button btnAddContact = ViewBindings.findChildViewById(rootView, id);
            if (btnAddContact == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.dropDownArrow;
            ImageView dropDownArrow = ViewBindings.findChildViewById(rootView, id);
            if (dropDownArrow == null) {
                break missingId;
            }

            id = R.id.dropDownArrow4;
            ImageView dropDownArrow4 = ViewBindings.findChildViewById(rootView, id);
            if (dropDownArrow4 == null) {
                break missingId;
            }

            id = R.id.dropDownArrow5;
            ImageView dropDownArrow5 = ViewBindings.findChildViewById(rootView, id);
            if (dropDownArrow5 == null) {
                break missingId;
            }

            id = R.id.dropDownArrowImageView;
            ImageView dropDownArrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (dropDownArrowImageView == null) {
                break missingId;
            }

            id = R.id.dropDownArrowImageView2;
            ImageView dropDownArrowImageView2 = ViewBindings.findChildViewById(rootView, id);
            if (dropDownArrowImageView2 == null) {
                break missingId;
            }

            id = R.id.dropDownArrowImageView3;
            ImageView dropDownArrowImageView3 = ViewBindings.findChildViewById(rootView, id);
            if (dropDownArrowImageView3 == null) {
                break missingId;
            }

            id = R.id.etAddressLine1;
            DemographicEditText etAddressLine1 = ViewBindings.findChildViewById(rootView, id);
            if (etAddressLine1 == null) {
                break missingId;
            }

            id = R.id.etAddressLine2;
            DemographicEditText etAddressLine2 = ViewBindings.findChildViewById(rootView, id);
            if (etAddressLine2 == null) {
                break missingId;
            }

            id = R.id.etCity;
            DemographicEditText etCity = ViewBindings.findChildViewById(rootView, id);
            if (etCity == null) {
                break missingId;
            }

            id = R.id.etCounty;
            DemographicEditText etCounty = ViewBindings.findChildViewById(rootView, id);
            if (etCounty == null) {
                break missingId;
            }

            id = R.id.etEmail;
            DemographicEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etFirstName;
            DemographicEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
            if (etFirstName == null) {
                break missingId;
            }

            id = R.id.etLastName;
            DemographicEditText etLastName = ViewBindings.findChildViewById(rootView, id);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.etPhoneExt;
            DemographicEditText etPhoneExt = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneExt == null) {
                break missingId;
            }

            id = R.id.etPhoneNumber;
            DemographicEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.etRelationshipDesc;
            DemographicEditText etRelationshipDesc = ViewBindings.findChildViewById(rootView, id);
            if (etRelationshipDesc == null) {
                break missingId;
            }

            id = R.id.etState;
            DemographicEditText etState = ViewBindings.findChildViewById(rootView, id);
            if (etState == null) {
                break missingId;
            }

            id = R.id.etZip;
            DemographicEditText etZip = ViewBindings.findChildViewById(rootView, id);
            if (etZip == null) {
                break missingId;
            }

            // The included loading layout is first found as a plain View and then bound. Its own
            // bind is reached only if this view exists, so a missing hLoader is reported here by
            // its ID.
            id = R.id.hLoader;
            View hLoader = ViewBindings.findChildViewById(rootView, id);
            if (hLoader == null) {
                break missingId;
            }
            // Whatever LayoutHospiceLoadingBinding.bind throws passes up through this method
            // unchanged, since nothing here catches it.
            LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

            id = R.id.llAddress1;
            LinearLayout llAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (llAddress1 == null) {
                break missingId;
            }

            id = R.id.llAddress2;
            LinearLayout llAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (llAddress2 == null) {
                break missingId;
            }

            id = R.id.llAddress3;
            LinearLayout llAddress3 = ViewBindings.findChildViewById(rootView, id);
            if (llAddress3 == null) {
                break missingId;
            }

            id = R.id.llAddress4;
            LinearLayout llAddress4 = ViewBindings.findChildViewById(rootView, id);
            if (llAddress4 == null) {
                break missingId;
            }

            id = R.id.llAddress5;
            LinearLayout llAddress5 = ViewBindings.findChildViewById(rootView, id);
            if (llAddress5 == null) {
                break missingId;
            }

            id = R.id.llAddress6;
            LinearLayout llAddress6 = ViewBindings.findChildViewById(rootView, id);
            if (llAddress6 == null) {
                break missingId;
            }

            id = R.id.llAddress7;
            LinearLayout llAddress7 = ViewBindings.findChildViewById(rootView, id);
            if (llAddress7 == null) {
                break missingId;
            }

            id = R.id.llCahpsSurvey;
            LinearLayout llCahpsSurvey = ViewBindings.findChildViewById(rootView, id);
            if (llCahpsSurvey == null) {
                break missingId;
            }

            id = R.id.llPhoneExt;
            LinearLayout llPhoneExt = ViewBindings.findChildViewById(rootView, id);
            if (llPhoneExt == null) {
                break missingId;
            }

            id = R.id.llRelationshipDesc;
            LinearLayout llRelationshipDesc = ViewBindings.findChildViewById(rootView, id);
            if (llRelationshipDesc == null) {
                break missingId;
            }

            id = R.id.llRoles;
            LinearLayout llRoles = ViewBindings.findChildViewById(rootView, id);
            if (llRoles == null) {
                break missingId;
            }

            // The XML ID is non_editable_layout while the local and field use camelCase; the error
            // path prints the XML name.
            id = R.id.non_editable_layout;
            LinearLayout nonEditableLayout = ViewBindings.findChildViewById(rootView, id);
            if (nonEditableLayout == null) {
                break missingId;
            }

            id = R.id.phoneNumberLayout;
            LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberLayout == null) {
                break missingId;
            }

            id = R.id.phoneTypeLayout;
            LinearLayout phoneTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneTypeLayout == null) {
                break missingId;
            }

            id = R.id.rlStates;
            RelativeLayout rlStates = ViewBindings.findChildViewById(rootView, id);
            if (rlStates == null) {
                break missingId;
            }

            // As above, the XML ID save_exit_complete differs from the camelCase field name.
            id = R.id.save_exit_complete;
            LinearLayout saveExitComplete = ViewBindings.findChildViewById(rootView, id);
            if (saveExitComplete == null) {
                break missingId;
            }

            id = R.id.spCAHPSOption;
            Spinner spCAHPSOption = ViewBindings.findChildViewById(rootView, id);
            if (spCAHPSOption == null) {
                break missingId;
            }

            id = R.id.spCountries;
            Spinner spCountries = ViewBindings.findChildViewById(rootView, id);
            if (spCountries == null) {
                break missingId;
            }

            id = R.id.spPhoneCode;
            Spinner spPhoneCode = ViewBindings.findChildViewById(rootView, id);
            if (spPhoneCode == null) {
                break missingId;
            }

            id = R.id.spPhoneType;
            Spinner spPhoneType = ViewBindings.findChildViewById(rootView, id);
            if (spPhoneType == null) {
                break missingId;
            }

            id = R.id.spRelationship;
            Spinner spRelationship = ViewBindings.findChildViewById(rootView, id);
            if (spRelationship == null) {
                break missingId;
            }

            id = R.id.spState;
            Spinner spState = ViewBindings.findChildViewById(rootView, id);
            if (spState == null) {
                break missingId;
            }

            id = R.id.swBereavementContact;
            SwitchCompat swBereavementContact = ViewBindings.findChildViewById(rootView, id);
            if (swBereavementContact == null) {
                break missingId;
            }

            id = R.id.swEmergencyContact;
            SwitchCompat swEmergencyContact = ViewBindings.findChildViewById(rootView, id);
            if (swEmergencyContact == null) {
                break missingId;
            }

            id = R.id.swGrantFPAccess;
            SwitchCompat swGrantFPAccess = ViewBindings.findChildViewById(rootView, id);
            if (swGrantFPAccess == null) {
                break missingId;
            }

            id = R.id.swSamePrimaryAddress;
            SwitchCompat swSamePrimaryAddress = ViewBindings.findChildViewById(rootView, id);
            if (swSamePrimaryAddress == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vAddress2;
            View vAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (vAddress2 == null) {
                break missingId;
            }

            id = R.id.vAddress3;
            View vAddress3 = ViewBindings.findChildViewById(rootView, id);
            if (vAddress3 == null) {
                break missingId;
            }

            id = R.id.vAddress4;
            View vAddress4 = ViewBindings.findChildViewById(rootView, id);
            if (vAddress4 == null) {
                break missingId;
            }

            id = R.id.vAddress5;
            View vAddress5 = ViewBindings.findChildViewById(rootView, id);
            if (vAddress5 == null) {
                break missingId;
            }

            id = R.id.vAddress6;
            View vAddress6 = ViewBindings.findChildViewById(rootView, id);
            if (vAddress6 == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means every ID above was found, so the
            // constructor never receives a null view.
            id = R.id.vAddress7;
            View vAddress7 = ViewBindings.findChildViewById(rootView, id);
            if (vAddress7 == null) {
                break missingId;
            }

            // The cast to ConstraintLayout is the only check on the root's type. The arguments
            // follow the constructor's parameter order, with binding_hLoader, not the raw hLoader
            // view, filling the hLoader slot.
            return new FragmentAddPatientContactBinding((ConstraintLayout) rootView, btnAddContact,
                    btnCancel, dropDownArrow, dropDownArrow4, dropDownArrow5, dropDownArrowImageView,
                    dropDownArrowImageView2, dropDownArrowImageView3, etAddressLine1, etAddressLine2,
                    etCity, etCounty, etEmail, etFirstName, etLastName, etPhoneExt, etPhoneNumber,
                    etRelationshipDesc, etState, etZip, binding_hLoader, llAddress1, llAddress2,
                    llAddress3, llAddress4, llAddress5, llAddress6, llAddress7, llCahpsSurvey,
                    llPhoneExt, llRelationshipDesc, llRoles, nonEditableLayout, phoneNumberLayout,
                    phoneTypeLayout, rlStates, saveExitComplete, spCAHPSOption, spCountries, spPhoneCode,
                    spPhoneType, spRelationship, spState, swBereavementContact, swEmergencyContact,
                    swGrantFPAccess, swSamePrimaryAddress, toolbar, vAddress2, vAddress3, vAddress4,
                    vAddress5, vAddress6, vAddress7);
        }
        // getResourceName turns the int ID into its text form, package:type/name. For example, if
        // etCity were absent, the block would break with id equal to R.id.etCity and the message
        // would end in id/etCity. getResourceName throws Resources.NotFoundException if these
        // resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so bind and both inflate methods either give a full
        // binding or raise an exception. Lookups after the failed one never run, so fixing one
        // missing ID may reveal the next.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
