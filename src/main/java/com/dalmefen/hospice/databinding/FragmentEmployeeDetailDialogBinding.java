/*
 * Binds the employee detail dialog layout to typed references. inflate builds the tree from its
 * layout resource, and bind looks up eight views by id, in a fixed order, under a ConstraintLayout
 * root. bind returns a binding only if every lookup succeeds. The first missing id stops the
 * search and is reported by resource name in a NullPointerException, so any instance has all
 * fields non-null.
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
 * Instances come only from bind through the private constructor, and all fields are final, so the
 * references stay tied to the tree that was bound.
 */
public final class FragmentEmployeeDetailDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView callText;

  @NonNull
  public final TextView employeeTitle;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView roleText;

  /**
   * The only ImageView here; the other seven looked-up views are TextViews.
   */
  @NonNull
  public final ImageView userIconImage;

  @NonNull
  public final TextView userIconText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView viewProfileText;

  private FragmentEmployeeDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView callText, @NonNull TextView employeeTitle, @NonNull TextView messageText,
      @NonNull TextView roleText, @NonNull ImageView userIconImage, @NonNull TextView userIconText,
      @NonNull TextView userNameText, @NonNull TextView viewProfileText) {
    this.rootView = rootView;
    this.callText = callText;
    this.employeeTitle = employeeTitle;
    this.messageText = messageText;
    this.roleText = roleText;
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
  public static FragmentEmployeeDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the new root itself, which is what bind
    // expects; attaching follows by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_employee_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already in parent before bind runs, so a failed
    // lookup leaves it attached.
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeDetailDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed check breaks past the return to the throw below, with id still naming the lookup
    // that failed.
    missingId: {
      id = R.id.callText;
      // The generic lookup result is cast to TextView on assignment, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      TextView callText = ViewBindings.findChildViewById(rootView, id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.employeeTitle;
      TextView employeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (employeeTitle == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.roleText;
      TextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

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

      // The cast to ConstraintLayout throws ClassCastException if the passed root is another view
      // type, even when every child id was found.
      return new FragmentEmployeeDetailDialogBinding((ConstraintLayout) rootView, callText,
          employeeTitle, messageText, roleText, userIconImage, userIconText, userNameText,
          viewProfileText);
    }
    // Turns the numeric id into its package:type/entry name; if roleText is absent, for example,
    // the message ends in :id/roleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
