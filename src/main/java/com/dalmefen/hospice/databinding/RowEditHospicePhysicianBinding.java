/*
 * Gives typed access to the children of a LinearLayout-rooted row layout: a checkbox, two image
 * views, six text views and a nested LinearLayout. Inflation through either inflate overload ends
 * in bind. bind finds each child by id in the order of the fields and builds the immutable holder
 * only once all of them are found. Otherwise it throws with the name of the first missing id.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class RowEditHospicePhysicianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The checkbox is held as AppCompatCheckBox, so the view with this id must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final AppCompatCheckBox checkboxAttending;

  @NonNull
  public final ImageView hosPhysicianEditButton;

  @NonNull
  public final ImageView imgPcos;

  /**
   * This is a LinearLayout found by id inside the row, distinct from rootView.
   */
  @NonNull
  public final LinearLayout llEditHosPhysician;

  @NonNull
  public final TextView npiNumber;

  @NonNull
  public final TextView tvContactInfo;

  @NonNull
  public final TextView tvFax;

  @NonNull
  public final TextView tvHosPhysicianName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhysicianType;

  private RowEditHospicePhysicianBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkboxAttending, @NonNull ImageView hosPhysicianEditButton,
      @NonNull ImageView imgPcos, @NonNull LinearLayout llEditHosPhysician,
      @NonNull TextView npiNumber, @NonNull TextView tvContactInfo, @NonNull TextView tvFax,
      @NonNull TextView tvHosPhysicianName, @NonNull TextView tvPhone,
      @NonNull TextView tvPhysicianType) {
    this.rootView = rootView;
    this.checkboxAttending = checkboxAttending;
    this.hosPhysicianEditButton = hosPhysicianEditButton;
    this.imgPcos = imgPcos;
    this.llEditHosPhysician = llEditHosPhysician;
    this.npiNumber = npiNumber;
    this.tvContactInfo = tvContactInfo;
    this.tvFax = tvFax;
    this.tvHosPhysicianName = tvHosPhysicianName;
    this.tvPhone = tvPhone;
    this.tvPhysicianType = tvPhysicianType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEditHospicePhysicianBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEditHospicePhysicianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; the explicit addView attaches the root, and a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.row_edit_hospice_physician, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEditHospicePhysicianBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    missingId: {
      // With several views missing, only the first in this order is reported, because each null
      // breaks out of the block at once.
      id = R.id.checkboxAttending;
      // The generic lookup is cast to the declared type. A view with this id but another class
      // throws ClassCastException, not the missing-view error.
      AppCompatCheckBox checkboxAttending = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAttending == null) {
        break missingId;
      }

      id = R.id.hosPhysicianEditButton;
      ImageView hosPhysicianEditButton = ViewBindings.findChildViewById(rootView, id);
      if (hosPhysicianEditButton == null) {
        break missingId;
      }

      id = R.id.imgPcos;
      ImageView imgPcos = ViewBindings.findChildViewById(rootView, id);
      if (imgPcos == null) {
        break missingId;
      }

      id = R.id.llEditHosPhysician;
      LinearLayout llEditHosPhysician = ViewBindings.findChildViewById(rootView, id);
      if (llEditHosPhysician == null) {
        break missingId;
      }

      id = R.id.npiNumber;
      TextView npiNumber = ViewBindings.findChildViewById(rootView, id);
      if (npiNumber == null) {
        break missingId;
      }

      id = R.id.tvContactInfo;
      TextView tvContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactInfo == null) {
        break missingId;
      }

      id = R.id.tvFax;
      TextView tvFax = ViewBindings.findChildViewById(rootView, id);
      if (tvFax == null) {
        break missingId;
      }

      id = R.id.tvHosPhysicianName;
      TextView tvHosPhysicianName = ViewBindings.findChildViewById(rootView, id);
      if (tvHosPhysicianName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhysicianType;
      TextView tvPhysicianType = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicianType == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires a LinearLayout root.
      return new RowEditHospicePhysicianBinding((LinearLayout) rootView, checkboxAttending,
          hosPhysicianEditButton, imgPcos, llEditHosPhysician, npiNumber, tvContactInfo, tvFax,
          tvHosPhysicianName, tvPhone, tvPhysicianType);
    }
    // id holds the failed lookup's id; getResourceName converts it to the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
