/*
 * Binds the emergency preparedness layout to typed view references. inflate builds the view tree
 * from its layout resource, and bind walks that tree once. It looks up twenty views by id and
 * wraps the included loading layout in its own binding. A binding is built only when every lookup
 * succeeds; otherwise bind throws before any instance exists, so a held instance has every field
 * non-null. All fields are final, so the references stay tied to the tree that was first bound.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Only the private constructor creates an instance, and it is reached solely through bind.
 */
public final class FragmentEmergencyPreparednessBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to FrameLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText addressLine1TextView;

  @NonNull
  public final EditText addressLine2TextView;

  @NonNull
  public final EditText alternatePhoneTextView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final EditText cityTextView;

  @NonNull
  public final EditText countryTextView;

  @NonNull
  public final EditText countyTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView dropDownArrow;

  @NonNull
  public final ImageView dropDownArrowImageview;

  /**
   * Not a view but the binding of the included loading layout, made by passing the view found
   * under id hLoader to LayoutHospiceLoadingBinding.bind.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final EditText primaryPhoneNumberTextView;

  @NonNull
  public final SwitchCompat sameAsEmergencyContactSwitch;

  /**
   * Looked up under id state_spinner, and zoneSpinner under zone_spinner; the underscore does not
   * appear in the field names.
   */
  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout triageDescriptionLayout;

  @NonNull
  public final LinearLayout triageLayout;

  @NonNull
  public final TabLayout triageTabLayout;

  @NonNull
  public final EditText zipTextView;

  @NonNull
  public final Spinner zoneSpinner;

  /**
   * Private, so every argument has already been checked for null by bind; it only stores the
   * references.
   */
  private FragmentEmergencyPreparednessBinding(@NonNull FrameLayout rootView,
      @NonNull EditText addressLine1TextView, @NonNull EditText addressLine2TextView,
      @NonNull EditText alternatePhoneTextView, @NonNull TextView cancelTextView,
      @NonNull EditText cityTextView, @NonNull EditText countryTextView,
      @NonNull EditText countyTextView, @NonNull TextView descriptionTextView,
      @NonNull ImageView dropDownArrow, @NonNull ImageView dropDownArrowImageview,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull EditText primaryPhoneNumberTextView,
      @NonNull SwitchCompat sameAsEmergencyContactSwitch, @NonNull Spinner stateSpinner,
      @NonNull TextView titleTextView, @NonNull LinearLayout triageDescriptionLayout,
      @NonNull LinearLayout triageLayout, @NonNull TabLayout triageTabLayout,
      @NonNull EditText zipTextView, @NonNull Spinner zoneSpinner) {
    this.rootView = rootView;
    this.addressLine1TextView = addressLine1TextView;
    this.addressLine2TextView = addressLine2TextView;
    this.alternatePhoneTextView = alternatePhoneTextView;
    this.cancelTextView = cancelTextView;
    this.cityTextView = cityTextView;
    this.countryTextView = countryTextView;
    this.countyTextView = countyTextView;
    this.descriptionTextView = descriptionTextView;
    this.dropDownArrow = dropDownArrow;
    this.dropDownArrowImageview = dropDownArrowImageview;
    this.hLoader = hLoader;
    this.primaryPhoneNumberTextView = primaryPhoneNumberTextView;
    this.sameAsEmergencyContactSwitch = sameAsEmergencyContactSwitch;
    this.stateSpinner = stateSpinner;
    this.titleTextView = titleTextView;
    this.triageDescriptionLayout = triageDescriptionLayout;
    this.triageLayout = triageLayout;
    this.triageTabLayout = triageTabLayout;
    this.zipTextView = zipTextView;
    this.zoneSpinner = zoneSpinner;
  }

  /**
   * Returns the same FrameLayout that was given to bind, with the narrower return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout parameters are not computed from
   * any parent.
   */
  @NonNull
  public static FragmentEmergencyPreparednessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergencyPreparednessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root that suit that parent;
    // false keeps inflate returning the new root rather than the parent, which is the view bind
    // must receive.
    View root = inflater.inflate(R.layout.fragment_emergency_preparedness, parent, false);
    // Attaching is done by hand here; with attachToParent true, a null parent makes addView throw
    // NullPointerException, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the root has already been added to
    // parent when the exception leaves.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the expected ids, whether fresh from inflate or already on
   * screen; it only finds and checks views, creating none.
   */
  @NonNull
  public static FragmentEmergencyPreparednessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block ends either in the return or in a break; a break skips the return, so
    // reaching the throw means the lookup recorded in id found nothing.
    missingId: {
      id = R.id.addressLine1TextView;
      // findChildViewById searches below rootView and yields null when no view has the id; its
      // generic result is cast to the declared type, so a view of another class throws
      // ClassCastException instead of breaking out.
      EditText addressLine1TextView = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1TextView == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss: if addressLine1TextView is
      // found but addressLine2TextView is not, id holds R.id.addressLine2TextView when the break
      // fires, and later ids are never tried.
      id = R.id.addressLine2TextView;
      EditText addressLine2TextView = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2TextView == null) {
        break missingId;
      }

      id = R.id.alternatePhoneTextView;
      EditText alternatePhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (alternatePhoneTextView == null) {
        break missingId;
      }

      id = R.id.cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.cityTextView;
      EditText cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.countryTextView;
      EditText countryTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryTextView == null) {
        break missingId;
      }

      id = R.id.countyTextView;
      EditText countyTextView = ViewBindings.findChildViewById(rootView, id);
      if (countyTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.dropDownArrow;
      ImageView dropDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (dropDownArrow == null) {
        break missingId;
      }

      id = R.id.dropDownArrowImageview;
      ImageView dropDownArrowImageview = ViewBindings.findChildViewById(rootView, id);
      if (dropDownArrowImageview == null) {
        break missingId;
      }

      id = R.id.hLoader;
      // Kept as a plain View because only its presence is checked here; its own children are
      // resolved by LayoutHospiceLoadingBinding.bind below.
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // Runs only after the null check, so it never receives null; whatever it throws passes
      // straight out of this method.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.primaryPhoneNumberTextView;
      EditText primaryPhoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryPhoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.sameAsEmergencyContactSwitch;
      SwitchCompat sameAsEmergencyContactSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sameAsEmergencyContactSwitch == null) {
        break missingId;
      }

      id = R.id.state_spinner;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.triageDescriptionLayout;
      LinearLayout triageDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (triageDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.triageLayout;
      LinearLayout triageLayout = ViewBindings.findChildViewById(rootView, id);
      if (triageLayout == null) {
        break missingId;
      }

      id = R.id.triageTabLayout;
      TabLayout triageTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (triageTabLayout == null) {
        break missingId;
      }

      id = R.id.zipTextView;
      EditText zipTextView = ViewBindings.findChildViewById(rootView, id);
      if (zipTextView == null) {
        break missingId;
      }

      id = R.id.zone_spinner;
      Spinner zoneSpinner = ViewBindings.findChildViewById(rootView, id);
      if (zoneSpinner == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast to FrameLayout is the last step
      // that can fail.
      return new FragmentEmergencyPreparednessBinding((FrameLayout) rootView, addressLine1TextView,
          addressLine2TextView, alternatePhoneTextView, cancelTextView, cityTextView,
          countryTextView, countyTextView, descriptionTextView, dropDownArrow,
          dropDownArrowImageview, binding_hLoader, primaryPhoneNumberTextView,
          sameAsEmergencyContactSwitch, stateSpinner, titleTextView, triageDescriptionLayout,
          triageLayout, triageTabLayout, zipTextView, zoneSpinner);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing zip field
    // yields a message ending in :id/zipTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown for every missing view; only the message tells which id
    // was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
