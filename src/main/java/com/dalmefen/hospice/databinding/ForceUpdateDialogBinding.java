/*
 * Binds the force_update_dialog layout: a ConstraintLayout with two buttons (continue to login,
 * and update) and three text views. Either inflate overload inflates the layout and calls bind,
 * which resolves the five children in order and builds the binding, or throws naming the first
 * missing ID. Callers reach the views through the public fields without looking them up again.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ForceUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinueToLogin;

  @NonNull
  public final TextView hospiceTextView;

  @NonNull
  public final TextView updateAvailableTitleLabel;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final TextView updateMessageLabel;

  private ForceUpdateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinueToLogin, @NonNull TextView hospiceTextView,
      @NonNull TextView updateAvailableTitleLabel, @NonNull Button updateButton,
      @NonNull TextView updateMessageLabel) {
    this.rootView = rootView;
    this.btnContinueToLogin = btnContinueToLogin;
    this.hospiceTextView = hospiceTextView;
    this.updateAvailableTitleLabel = updateAvailableTitleLabel;
    this.updateButton = updateButton;
    this.updateMessageLabel = updateMessageLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForceUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params are generated for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForceUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, whatever the argument, so the addView below is the only
    // attachment and the view is never added twice.
    View root = inflater.inflate(R.layout.force_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForceUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinueToLogin;
      Button btnContinueToLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueToLogin == null) {
        break missingId;
      }

      id = R.id.hospiceTextView;
      TextView hospiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (hospiceTextView == null) {
        break missingId;
      }

      // Layout IDs mix camelCase and snake_case, but the field names are camelCase either way, so
      // update_available_title_label becomes updateAvailableTitleLabel.
      id = R.id.update_available_title_label;
      TextView updateAvailableTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (updateAvailableTitleLabel == null) {
        break missingId;
      }

      id = R.id.update_button;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.update_message_label;
      TextView updateMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (updateMessageLabel == null) {
        break missingId;
      }

      return new ForceUpdateDialogBinding((ConstraintLayout) rootView, btnContinueToLogin,
          hospiceTextView, updateAvailableTitleLabel, updateButton, updateMessageLabel);
    }
    // Here id is the ID whose lookup returned null. For instance, with update_button missing, the
    // three views looked up before it were found and the message names update_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
