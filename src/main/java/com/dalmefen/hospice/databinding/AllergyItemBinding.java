/*
 * Binds the allergy_item layout, giving typed access to a ConstraintLayout root with three
 * TextViews for name, severity and type and two Buttons named changeState and edit. inflate
 * creates the view tree without attaching it, adds it to the parent only when asked, then calls
 * bind. bind resolves the five children in order and throws on the first one not found, so every
 * field of a returned binding is non-null.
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

/**
 * Creates a binding object for the correlating layout xml
 */
@SuppressWarnings("ALL")
public final class AllergyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allergyName;

  @NonNull
  public final TextView allergySeverity;

  @NonNull
  public final TextView allergyType;

  @NonNull
  public final Button changeState;

  @NonNull
  public final Button edit;

  private AllergyItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allergyName,
      @NonNull TextView allergySeverity, @NonNull TextView allergyType,
      @NonNull Button changeState, @NonNull Button edit) {
    this.rootView = rootView;
    this.allergyName = allergyName;
    this.allergySeverity = allergySeverity;
    this.allergyType = allergyType;
    this.changeState = changeState;
    this.edit = edit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllergyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllergyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView does that and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.allergy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllergyItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss: if both changeState and edit
    // were absent, id would hold R.id.changeState and the exception would name only that view.
    missingId: {
      TextView allergyName = ViewBindings.findChildViewById(rootView, R.id.allergyName);
      if (allergyName == null) {
        id = R.id.allergyName;
        break missingId;
      }
      TextView allergySeverity = ViewBindings.findChildViewById(rootView, R.id.allergySeverity);
      if (allergySeverity == null) {
        id = R.id.allergySeverity;
        break missingId;
      }
      TextView allergyType = ViewBindings.findChildViewById(rootView, R.id.allergyType);
      if (allergyType == null) {
        id = R.id.allergyType;
        break missingId;
      }
      Button changeState = ViewBindings.findChildViewById(rootView, R.id.changeState);
      if (changeState == null) {
        id = R.id.changeState;
        break missingId;
      }
      Button edit = ViewBindings.findChildViewById(rootView, R.id.edit);
      if (edit == null) {
        id = R.id.edit;
        break missingId;
      }
      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new AllergyItemBinding((ConstraintLayout) rootView, allergyName, allergySeverity,
          allergyType, changeState, edit);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
