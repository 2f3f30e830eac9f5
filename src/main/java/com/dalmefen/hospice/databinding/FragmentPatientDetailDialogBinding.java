/*
 * Binds the patient detail dialog layout, a ConstraintLayout root holding seven TextViews, such as
 * patientTitle and mrnText, and one ImageView, userIconImage. bind resolves the eight children in
 * declaration order and passes them to the private constructor, so every public field is non-null
 * once an instance exists. If an id does not resolve, bind instead throws a NullPointerException
 * naming the first such id. inflate only builds the tree and then calls bind.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * Instances exist only through bind, so each one belongs to exactly the view tree handed to bind.
 */
public final class FragmentPatientDetailDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class puts no text or listeners on any field; whatever the views show is set by the code
   * that holds the binding.
   */
  @NonNull
  public final TextView callText;

  @NonNull
  public final TextView getDirectionsText;

  @NonNull
  public final TextView mrnText;

  @NonNull
  public final TextView patientTitle;

  /**
   * userIconImage and userIconText are separate fields, and this class neither shows nor hides
   * either one.
   */
  @NonNull
  public final ImageView userIconImage;

  @NonNull
  public final TextView userIconText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView viewProfileText;

  /**
   * Private, and reached only from bind after all eight lookups have returned non-null views.
   */
  private FragmentPatientDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView callText, @NonNull TextView getDirectionsText,
      @NonNull TextView mrnText, @NonNull TextView patientTitle,
      @NonNull ImageView userIconImage, @NonNull TextView userIconText,
      @NonNull TextView userNameText, @NonNull TextView viewProfileText) {
    this.rootView = rootView;
    this.callText = callText;
    this.getDirectionsText = getDirectionsText;
    this.mrnText = mrnText;
    this.patientTitle = patientTitle;
    this.userIconImage = userIconImage;
    this.userIconText = userIconText;
    this.userNameText = userNameText;
    this.viewProfileText = viewProfileText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to build layout params. It is added to only when
   * attachToParent is true, and in that case it must be non-null.
   */
  @NonNull
  public static FragmentPatientDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_patient_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientDetailDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is written before each lookup, so a break leaves it on the view just searched for. If
    // callText and getDirectionsText are found but mrnText is not, the thrown message names
    // mrnText's resource.
    missingId: {
      id = R.id.callText;
      TextView callText = ViewBindings.findChildViewById(rootView, id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.getDirectionsText;
      TextView getDirectionsText = ViewBindings.findChildViewById(rootView, id);
      if (getDirectionsText == null) {
        break missingId;
      }

      id = R.id.mrnText;
      TextView mrnText = ViewBindings.findChildViewById(rootView, id);
      if (mrnText == null) {
        break missingId;
      }

      id = R.id.patientTitle;
      TextView patientTitle = ViewBindings.findChildViewById(rootView, id);
      if (patientTitle == null) {
        break missingId;
      }

      // The only ImageView lookup; a view with this id of another class throws ClassCastException
      // here.
      id = R.id.userIconImage;
      ImageView userIconImage = ViewBindings.findChildViewById(rootView, id);
      if (userIconImage == null) {
        break missingId;
      }

      id = R.id.userIconText;
      TextView userIconText = ViewBindings.findChildViewById(rootView, id);
      if (userIconText == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.viewProfileText;
      TextView viewProfileText = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileText == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens only after every child is found; a root of
      // another class fails here.
      return new FragmentPatientDetailDialogBinding((ConstraintLayout) rootView, callText,
          getDirectionsText, mrnText, patientTitle, userIconImage, userIconText, userNameText,
          viewProfileText);
    }
    // getResourceName gives the full resource name, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
