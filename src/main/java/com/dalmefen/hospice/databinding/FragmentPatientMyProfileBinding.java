/*
 * Ties a patient profile screen's layout to typed view references built by either inflate overload
 * or by bind. The layout holds seven label, value and container groups (address, city, email,
 * gender, name, phone, state and zip), plus a toolbar, an infectious-disease entry with a forward
 * arrow, a no-profile text, a profile container and two included layouts. inflate creates the tree
 * from R.layout.fragment_patient_my_profile and passes its root to bind. bind checks 29 IDs in
 * order and throws on the first one missing, so a returned instance always has every view present.
 * No state besides these references is kept.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentPatientMyProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressLabel;

  /**
   * The address group's container is a LinearLayout, while the other six groups use RelativeLayout
   * containers; the field types must follow the layout.
   */
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressValue;

  @NonNull
  public final TextView cityLabel;

  @NonNull
  public final RelativeLayout cityLayout;

  @NonNull
  public final TextView cityValue;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final TextView emailValue;

  /**
   * Found by ID like the TextViews, so removing it from the layout makes bind throw even though it
   * only shows an image.
   */
  @NonNull
  public final ImageView forwardArrow;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final RelativeLayout genderLayout;

  @NonNull
  public final TextView genderValue;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView infectionDiseaseProfileText;

  /**
   * The field name differs from infectionDiseaseProfileText; each name follows its own ID, so
   * lookups must keep using the exact ID spellings.
   */
  @NonNull
  public final RelativeLayout infectiousDiseaseProfile;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TextView noPatientProfileFoundText;

  @NonNull
  public final LayoutOfflineIndicatorBinding offlineLayout;

  @NonNull
  public final LinearLayout patientProfileLayout;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final TextView stateZipLabel;

  @NonNull
  public final RelativeLayout stateZipLayout;

  @NonNull
  public final TextView stateZipValue;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are positional: many share the TextView or RelativeLayout type, so swapping two of
   * them still compiles but points a field at the wrong view.
   */
  private FragmentPatientMyProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressLabel, @NonNull LinearLayout addressLayout,
      @NonNull TextView addressValue, @NonNull TextView cityLabel,
      @NonNull RelativeLayout cityLayout, @NonNull TextView cityValue, @NonNull TextView emailLabel,
      @NonNull RelativeLayout emailLayout, @NonNull TextView emailValue,
      @NonNull ImageView forwardArrow, @NonNull TextView genderLabel,
      @NonNull RelativeLayout genderLayout, @NonNull TextView genderValue,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull TextView infectionDiseaseProfileText,
      @NonNull RelativeLayout infectiousDiseaseProfile, @NonNull TextView nameLabel,
      @NonNull RelativeLayout nameLayout, @NonNull TextView nameValue,
      @NonNull TextView noPatientProfileFoundText,
      @NonNull LayoutOfflineIndicatorBinding offlineLayout,
      @NonNull LinearLayout patientProfileLayout, @NonNull TextView phoneLabel,
      @NonNull RelativeLayout phoneLayout, @NonNull TextView phoneValue,
      @NonNull TextView stateZipLabel, @NonNull RelativeLayout stateZipLayout,
      @NonNull TextView stateZipValue, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.addressLayout = addressLayout;
    this.addressValue = addressValue;
    this.cityLabel = cityLabel;
    this.cityLayout = cityLayout;
    this.cityValue = cityValue;
    this.emailLabel = emailLabel;
    this.emailLayout = emailLayout;
    this.emailValue = emailValue;
    this.forwardArrow = forwardArrow;
    this.genderLabel = genderLabel;
    this.genderLayout = genderLayout;
    this.genderValue = genderValue;
    this.hLoader = hLoader;
    this.infectionDiseaseProfileText = infectionDiseaseProfileText;
    this.infectiousDiseaseProfile = infectiousDiseaseProfile;
    this.nameLabel = nameLabel;
    this.nameLayout = nameLayout;
    this.nameValue = nameValue;
    this.noPatientProfileFoundText = noPatientProfileFoundText;
    this.offlineLayout = offlineLayout;
    this.patientProfileLayout = patientProfileLayout;
    this.phoneLabel = phoneLabel;
    this.phoneLayout = phoneLayout;
    this.phoneValue = phoneValue;
    this.stateZipLabel = stateZipLabel;
    this.stateZipLayout = stateZipLayout;
    this.stateZipValue = stateZipValue;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view gets no layout params from a container until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view; adding is done below only on request.
    View root = inflater.inflate(R.layout.fragment_patient_my_profile, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    // If a required view is absent, bind throws after the root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPatientMyProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each step records the ID before its lookup, so a break carries the ID of the first missing
      // view; with address_label present but address_layout absent, the message names
      // address_layout.
      id = R.id.address_label;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.address_layout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_value;
      TextView addressValue = ViewBindings.findChildViewById(rootView, id);
      if (addressValue == null) {
        break missingId;
      }

      id = R.id.city_label;
      TextView cityLabel = ViewBindings.findChildViewById(rootView, id);
      if (cityLabel == null) {
        break missingId;
      }

      id = R.id.city_layout;
      RelativeLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.city_value;
      TextView cityValue = ViewBindings.findChildViewById(rootView, id);
      if (cityValue == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.email_layout;
      RelativeLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_value;
      TextView emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.forward_arrow;
      ImageView forwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (forwardArrow == null) {
        break missingId;
      }

      id = R.id.gender_label;
      TextView genderLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }

      id = R.id.gender_layout;
      RelativeLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.gender_value;
      TextView genderValue = ViewBindings.findChildViewById(rootView, id);
      if (genderValue == null) {
        break missingId;
      }

      id = R.id.hLoader;
      // Included layouts are found as plain Views, then wrapped by their own binding's bind on the
      // next step.
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.infection_disease_profile_text;
      TextView infectionDiseaseProfileText = ViewBindings.findChildViewById(rootView, id);
      if (infectionDiseaseProfileText == null) {
        break missingId;
      }

      id = R.id.infectious_disease_profile;
      RelativeLayout infectiousDiseaseProfile = ViewBindings.findChildViewById(rootView, id);
      if (infectiousDiseaseProfile == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.name_layout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_value;
      TextView nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.noPatientProfileFoundText;
      TextView noPatientProfileFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noPatientProfileFoundText == null) {
        break missingId;
      }

      id = R.id.offlineLayout;
      View offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }
      // Like binding_hLoader, this nested binding is created only after the included view was
      // found, so its bind never sees null.
      LayoutOfflineIndicatorBinding binding_offlineLayout = LayoutOfflineIndicatorBinding.bind(offlineLayout);

      id = R.id.patientProfileLayout;
      LinearLayout patientProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (patientProfileLayout == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_value;
      TextView phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
        break missingId;
      }

      id = R.id.state_zip_label;
      TextView stateZipLabel = ViewBindings.findChildViewById(rootView, id);
      if (stateZipLabel == null) {
        break missingId;
      }

      id = R.id.state_zip_layout;
      RelativeLayout stateZipLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateZipLayout == null) {
        break missingId;
      }

      id = R.id.state_zip_value;
      TextView stateZipValue = ViewBindings.findChildViewById(rootView, id);
      if (stateZipValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The last lookup; if only the toolbar is missing, all 28 earlier lookups have succeeded
      // before the throw.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 29 views were found; a root that is not a RelativeLayout fails here
      // with a ClassCastException rather than the missing-view message.
      return new FragmentPatientMyProfileBinding((RelativeLayout) rootView, addressLabel,
          addressLayout, addressValue, cityLabel, cityLayout, cityValue, emailLabel, emailLayout,
          emailValue, forwardArrow, genderLabel, genderLayout, genderValue, binding_hLoader,
          infectionDiseaseProfileText, infectiousDiseaseProfile, nameLabel, nameLayout, nameValue,
          noPatientProfileFoundText, binding_offlineLayout, patientProfileLayout, phoneLabel,
          phoneLayout, phoneValue, stateZipLabel, stateZipLayout, stateZipValue, toolbar);
    }
    // Reached only by a break; getResourceName converts the numeric ID into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps a partly bound screen from ever reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
