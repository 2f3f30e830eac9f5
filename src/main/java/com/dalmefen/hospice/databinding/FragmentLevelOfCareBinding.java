/*
 * Ties the level-of-care layout, rooted in a ConstraintLayout, to typed fields. Callers either
 * inflate it or pass an already inflated root to bind. bind finds each required child by id and
 * builds the instance, throwing a NullPointerException that names the first missing id. The
 * progress indicator is an included layout, so its field holds that layout's binding object rather
 * than a plain view.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentLevelOfCareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LayoutHospiceLoadingBinding progressBar;

  @NonNull
  public final RadioGroup radioGroupLevelOfCare;

  @NonNull
  public final TextView textViewChooseLevelOfCare;

  private FragmentLevelOfCareBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull LayoutHospiceLoadingBinding progressBar,
      @NonNull RadioGroup radioGroupLevelOfCare, @NonNull TextView textViewChooseLevelOfCare) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.progressBar = progressBar;
    this.radioGroupLevelOfCare = radioGroupLevelOfCare;
    this.textViewChooseLevelOfCare = textViewChooseLevelOfCare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelOfCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelOfCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching while parent still supplies layout params;
    // addView runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_level_of_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelOfCareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id gets reported: if btn_cancel and btn_save are both absent,
      // the message names btn_cancel because the first failed check breaks out.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The found view is handed to the included layout's bind, which fails the same way if its
      // own children are missing.
      LayoutHospiceLoadingBinding binding_progressBar = LayoutHospiceLoadingBinding.bind(progressBar);

      id = R.id.radio_group_level_of_care;
      RadioGroup radioGroupLevelOfCare = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLevelOfCare == null) {
        break missingId;
      }

      id = R.id.textView_choose_level_of_care;
      TextView textViewChooseLevelOfCare = ViewBindings.findChildViewById(rootView, id);
      if (textViewChooseLevelOfCare == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new FragmentLevelOfCareBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          binding_progressBar, radioGroupLevelOfCare, textViewChooseLevelOfCare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
