/*
 * Gives typed access to a text view and two buttons inside an inflated dialog layout whose root is
 * a LinearLayout. Both inflate overloads end in bind, which finds each child by id and builds an
 * immutable holder. If any child is missing, bind stops with an exception naming that resource id.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class PreadmitPatientDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView admitDateTextView;

  @NonNull
  public final Button admitPatientButton;

  @NonNull
  public final Button notAdmitButton;

  private PreadmitPatientDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView admitDateTextView, @NonNull Button admitPatientButton,
      @NonNull Button notAdmitButton) {
    this.rootView = rootView;
    this.admitDateTextView = admitDateTextView;
    this.admitPatientButton = admitPatientButton;
    this.notAdmitButton = notAdmitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreadmitPatientDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_* attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreadmitPatientDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent's type while
    // leaving attachment to the addView below. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.preadmit_patient_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreadmitPatientDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.admitDateTextView;
      TextView admitDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (admitDateTextView == null) {
        break missingId;
      }

      id = R.id.admitPatientButton;
      Button admitPatientButton = ViewBindings.findChildViewById(rootView, id);
      if (admitPatientButton == null) {
        break missingId;
      }

      id = R.id.notAdmitButton;
      Button notAdmitButton = ViewBindings.findChildViewById(rootView, id);
      if (notAdmitButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PreadmitPatientDialogBinding((LinearLayout) rootView, admitDateTextView,
          admitPatientButton, notAdmitButton);
    }
    // Reached only after a lookup returned null. id still holds that lookup's id, so the message
    // names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
