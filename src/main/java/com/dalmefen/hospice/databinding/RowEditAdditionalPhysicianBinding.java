/*
 * Gives typed access to two image views and five text views inside a LinearLayout-rooted row
 * layout. The inflate overloads produce the root view and hand it to bind. bind finds each child
 * by id in a fixed order and stops at the first one missing. Each field is final, so a holder
 * always refers to the views found when it was built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class RowEditAdditionalPhysicianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editAdditionalPhysician;

  @NonNull
  public final ImageView imgPcos;

  @NonNull
  public final TextView npiNumber;

  @NonNull
  public final TextView tvContactInfo;

  @NonNull
  public final TextView tvFax;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhysicianName;

  private RowEditAdditionalPhysicianBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView editAdditionalPhysician, @NonNull ImageView imgPcos,
      @NonNull TextView npiNumber, @NonNull TextView tvContactInfo, @NonNull TextView tvFax,
      @NonNull TextView tvPhone, @NonNull TextView tvPhysicianName) {
    this.rootView = rootView;
    this.editAdditionalPhysician = editAdditionalPhysician;
    this.imgPcos = imgPcos;
    this.npiNumber = npiNumber;
    this.tvContactInfo = tvContactInfo;
    this.tvFax = tvFax;
    this.tvPhone = tvPhone;
    this.tvPhysicianName = tvPhysicianName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEditAdditionalPhysicianBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes get no container to build params from
    // and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEditAdditionalPhysicianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; attachment happens through addView below, and a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.row_edit_additional_physician, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEditAdditionalPhysicianBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    missingId: {
      // Lookups run in field order. If several views are missing, only the first one checked is
      // reported, because each null breaks out of the block at once.
      id = R.id.editAdditionalPhysician;
      // findChildViewById is generic, so the declared type decides the cast. A view with this id
      // but a different class throws ClassCastException instead of the missing-view error.
      ImageView editAdditionalPhysician = ViewBindings.findChildViewById(rootView, id);
      if (editAdditionalPhysician == null) {
        break missingId;
      }

      id = R.id.imgPcos;
      ImageView imgPcos = ViewBindings.findChildViewById(rootView, id);
      if (imgPcos == null) {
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

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhysicianName;
      TextView tvPhysicianName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicianName == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeeded. The cast assumes a LinearLayout
      // root.
      return new RowEditAdditionalPhysicianBinding((LinearLayout) rootView, editAdditionalPhysician,
          imgPcos, npiNumber, tvContactInfo, tvFax, tvPhone, tvPhysicianName);
    }
    // id still holds the failed lookup's id. getResourceName turns it into the readable name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
