/*
 * Collects typed references to every view of the patient detail layout, whose root is a
 * ConstraintLayout, so callers reach labels, values, buttons, expand icons and the item
 * RecyclerView without their own id lookups. inflate builds the view tree and passes it to bind.
 * bind walks the ids in a fixed order, stops at the first required view it cannot find and throws
 * an exception naming that id. Two entries are sub-layouts wrapped in their own binding classes.
 * The loading overlay is required and bound through LayoutHospiceLoadingBinding, while the offline
 * indicator may be absent and is then left null. The fields hold the very views found in the tree,
 * so changes made through them act on the shown screen.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class LayoutPatientDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). It is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allergiesLabel;

  @NonNull
  public final RelativeLayout allergiesLayout;

  @NonNull
  public final TextView allergiesValue;

  @NonNull
  public final ImageView allergyExpandArrowImageView;

  @NonNull
  public final AppCompatButton callButton;

  /**
   * All three code status text views are required, so the layout must keep each of their ids or
   * bind throws.
   */
  @NonNull
  public final TextView codeStatusText;

  @NonNull
  public final TextView codeStatusText2;

  @NonNull
  public final TextView codeStatusText3;

  /**
   * The diagnosis icon and the allergy and tag arrows are plain ImageViews. This binding attaches
   * no click handling to them.
   */
  @NonNull
  public final ImageView diagnosisExpandIcon;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView dob;

  @NonNull
  public final TextView dobText;

  @NonNull
  public final TextView genderText;

  /**
   * Not a view but the binding of the included loading layout. Its getRoot() is the view found
   * under R.id.hLoader, and its own fields reach the loading message text.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView hospiceDiagnosisLabel;

  @NonNull
  public final RelativeLayout hospiceDiagnosisLayout;

  @NonNull
  public final TextView hospiceDiagnosisValue;

  @NonNull
  public final AppCompatButton infoButton;

  /**
   * Held as a RecyclerView. The binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView itemsGridView;

  @NonNull
  public final RelativeLayout keyInformationLayout;

  @NonNull
  public final TextView keyInformationTitle;

  @NonNull
  public final TextView levelOfCareText;

  @NonNull
  public final AppCompatButton mapButton;

  @NonNull
  public final TextView mrn;

  @NonNull
  public final TextView mrnText;

  /**
   * The only nullable field. It is null when the inflated tree has no view with
   * R.id.offlineLayout, so callers must null-check it before touching the offline banner.
   */
  @Nullable
  public final LayoutOfflineIndicatorBinding offlineLayout;

  /**
   * Found under R.id.patient_details_layout, the one snake_case id here. The field name and the id
   * are linked only by the lookup in bind.
   */
  @NonNull
  public final RelativeLayout patientDetailsLayout;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView patientStatus;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView tagExpandArrowImageView;

  @NonNull
  public final TextView tagLabel;

  @NonNull
  public final TextView tagValue;

  @NonNull
  public final RelativeLayout tagsLayout;

  @NonNull
  public final TextView viewMoreText;

  /**
   * Private so that instances come only from bind, after every required view has been checked. The
   * argument order must match the call at the end of bind, where many neighbouring parameters
   * share the TextView type, so a swap would still compile.
   */
  private LayoutPatientDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allergiesLabel, @NonNull RelativeLayout allergiesLayout,
      @NonNull TextView allergiesValue, @NonNull ImageView allergyExpandArrowImageView,
      @NonNull AppCompatButton callButton, @NonNull TextView codeStatusText,
      @NonNull TextView codeStatusText2, @NonNull TextView codeStatusText3,
      @NonNull ImageView diagnosisExpandIcon, @NonNull View divider, @NonNull TextView dob,
      @NonNull TextView dobText, @NonNull TextView genderText,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull TextView hospiceDiagnosisLabel,
      @NonNull RelativeLayout hospiceDiagnosisLayout, @NonNull TextView hospiceDiagnosisValue,
      @NonNull AppCompatButton infoButton, @NonNull RecyclerView itemsGridView,
      @NonNull RelativeLayout keyInformationLayout, @NonNull TextView keyInformationTitle,
      @NonNull TextView levelOfCareText, @NonNull AppCompatButton mapButton, @NonNull TextView mrn,
      @NonNull TextView mrnText, @Nullable LayoutOfflineIndicatorBinding offlineLayout,
      @NonNull RelativeLayout patientDetailsLayout, @NonNull TextView patientName,
      @NonNull TextView patientStatus, @NonNull ImageView profileImage,
      @NonNull ImageView tagExpandArrowImageView, @NonNull TextView tagLabel,
      @NonNull TextView tagValue, @NonNull RelativeLayout tagsLayout,
      @NonNull TextView viewMoreText) {
    this.rootView = rootView;
    this.allergiesLabel = allergiesLabel;
    this.allergiesLayout = allergiesLayout;
    this.allergiesValue = allergiesValue;
    this.allergyExpandArrowImageView = allergyExpandArrowImageView;
    this.callButton = callButton;
    this.codeStatusText = codeStatusText;
    this.codeStatusText2 = codeStatusText2;
    this.codeStatusText3 = codeStatusText3;
    this.diagnosisExpandIcon = diagnosisExpandIcon;
    this.divider = divider;
    this.dob = dob;
    this.dobText = dobText;
    this.genderText = genderText;
    this.hLoader = hLoader;
    this.hospiceDiagnosisLabel = hospiceDiagnosisLabel;
    this.hospiceDiagnosisLayout = hospiceDiagnosisLayout;
    this.hospiceDiagnosisValue = hospiceDiagnosisValue;
    this.infoButton = infoButton;
    this.itemsGridView = itemsGridView;
    this.keyInformationLayout = keyInformationLayout;
    this.keyInformationTitle = keyInformationTitle;
    this.levelOfCareText = levelOfCareText;
    this.mapButton = mapButton;
    this.mrn = mrn;
    this.mrnText = mrnText;
    this.offlineLayout = offlineLayout;
    this.patientDetailsLayout = patientDetailsLayout;
    this.patientName = patientName;
    this.patientStatus = patientStatus;
    this.profileImage = profileImage;
    this.tagExpandArrowImageView = tagExpandArrowImageView;
    this.tagLabel = tagLabel;
    this.tagValue = tagValue;
    this.tagsLayout = tagsLayout;
    this.viewMoreText = viewMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPatientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container layout params and detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPatientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params for the root, and attaching is done by addView
    // below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_patient_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPatientDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to search in id before the lookup, so when a required
    // view is null the break leaves id pointing at that view. Lookups run in the order written,
    // and only the first missing view is reported.
    missingId: {
      id = R.id.allergiesLabel;
      TextView allergiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (allergiesLabel == null) {
        break missingId;
      }

      id = R.id.allergiesLayout;
      RelativeLayout allergiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (allergiesLayout == null) {
        break missingId;
      }

      id = R.id.allergiesValue;
      TextView allergiesValue = ViewBindings.findChildViewById(rootView, id);
      if (allergiesValue == null) {
        break missingId;
      }

      id = R.id.allergyExpandArrowImageView;
      ImageView allergyExpandArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (allergyExpandArrowImageView == null) {
        break missingId;
      }

      id = R.id.callButton;
      AppCompatButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.codeStatusText;
      TextView codeStatusText = ViewBindings.findChildViewById(rootView, id);
      if (codeStatusText == null) {
        break missingId;
      }

      id = R.id.codeStatusText2;
      TextView codeStatusText2 = ViewBindings.findChildViewById(rootView, id);
      if (codeStatusText2 == null) {
        break missingId;
      }

      id = R.id.codeStatusText3;
      TextView codeStatusText3 = ViewBindings.findChildViewById(rootView, id);
      if (codeStatusText3 == null) {
        break missingId;
      }

      id = R.id.diagnosisExpandIcon;
      ImageView diagnosisExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisExpandIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dob;
      TextView dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.dobText;
      TextView dobText = ViewBindings.findChildViewById(rootView, id);
      if (dobText == null) {
        break missingId;
      }

      id = R.id.genderText;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.hLoader;
      // The loading sub-layout is found as a single view under R.id.hLoader. It is then handed to
      // LayoutHospiceLoadingBinding.bind, which requires a ConstraintLayout containing
      // loadingMessageText and throws from there otherwise, before any later lookup here runs.
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // The nested binding's root is this same hLoader view, so hLoader.getRoot() reaches the
      // included container.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.hospiceDiagnosisLabel;
      TextView hospiceDiagnosisLabel = ViewBindings.findChildViewById(rootView, id);
      if (hospiceDiagnosisLabel == null) {
        break missingId;
      }

      id = R.id.hospiceDiagnosisLayout;
      RelativeLayout hospiceDiagnosisLayout = ViewBindings.findChildViewById(rootView, id);
      if (hospiceDiagnosisLayout == null) {
        break missingId;
      }

      id = R.id.hospiceDiagnosisValue;
      TextView hospiceDiagnosisValue = ViewBindings.findChildViewById(rootView, id);
      if (hospiceDiagnosisValue == null) {
        break missingId;
      }

      id = R.id.infoButton;
      AppCompatButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.itemsGridView;
      RecyclerView itemsGridView = ViewBindings.findChildViewById(rootView, id);
      if (itemsGridView == null) {
        break missingId;
      }

      id = R.id.keyInformationLayout;
      RelativeLayout keyInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyInformationLayout == null) {
        break missingId;
      }

      id = R.id.keyInformationTitle;
      TextView keyInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (keyInformationTitle == null) {
        break missingId;
      }

      id = R.id.levelOfCareText;
      TextView levelOfCareText = ViewBindings.findChildViewById(rootView, id);
      if (levelOfCareText == null) {
        break missingId;
      }

      id = R.id.mapButton;
      AppCompatButton mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.mrn;
      TextView mrn = ViewBindings.findChildViewById(rootView, id);
      if (mrn == null) {
        break missingId;
      }

      id = R.id.mrnText;
      TextView mrnText = ViewBindings.findChildViewById(rootView, id);
      if (mrnText == null) {
        break missingId;
      }

      // Unlike every other lookup, a missing offlineLayout does not break out; the field is set to
      // null instead. id is overwritten by the next step, so a later error names the later view,
      // not this one.
      id = R.id.offlineLayout;
      View offlineLayout = ViewBindings.findChildViewById(rootView, id);
      LayoutOfflineIndicatorBinding binding_offlineLayout;
      if (offlineLayout != null) {
        // When present, the offline view must be a ConstraintLayout containing offlineBanner and
        // offlineBannerText, or LayoutOfflineIndicatorBinding.bind throws.
        binding_offlineLayout = LayoutOfflineIndicatorBinding.bind(offlineLayout);
      } else {
        binding_offlineLayout = null;
      }

      id = R.id.patient_details_layout;
      RelativeLayout patientDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (patientDetailsLayout == null) {
        break missingId;
      }

      id = R.id.patientName;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.patientStatus;
      TextView patientStatus = ViewBindings.findChildViewById(rootView, id);
      if (patientStatus == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.tagExpandArrowImageView;
      ImageView tagExpandArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagExpandArrowImageView == null) {
        break missingId;
      }

      id = R.id.tagLabel;
      TextView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      id = R.id.tagValue;
      TextView tagValue = ViewBindings.findChildViewById(rootView, id);
      if (tagValue == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      RelativeLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.viewMoreText;
      TextView viewMoreText = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreText == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The root cast runs after all lookups,
      // so a root of the wrong type throws ClassCastException only at this point. For example, a
      // tree missing only tagValue never gets here; it breaks with id holding R.id.tagValue.
      return new LayoutPatientDetailBinding((ConstraintLayout) rootView, allergiesLabel,
          allergiesLayout, allergiesValue, allergyExpandArrowImageView, callButton,
          codeStatusText, codeStatusText2, codeStatusText3, diagnosisExpandIcon, divider, dob,
          dobText, genderText, binding_hLoader, hospiceDiagnosisLabel, hospiceDiagnosisLayout,
          hospiceDiagnosisValue, infoButton, itemsGridView, keyInformationLayout,
          keyInformationTitle, levelOfCareText, mapButton, mrn, mrnText, binding_offlineLayout,
          patientDetailsLayout, patientName, patientStatus, profileImage, tagExpandArrowImageView,
          tagLabel, tagValue, tagsLayout, viewMoreText);
    }
    // getResourceName turns the numeric id left in id into a readable resource name for the
    // message. It throws Resources.NotFoundException instead if the view's resources do not know
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
