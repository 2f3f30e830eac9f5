/*
 * Holds one inflated physician list row with its seven child views, among them a RelativeLayout
 * and a LinearLayout that act as containers inside the row, so callers can set content or
 * visibility without id lookups. The inflate overloads hand the inflated root to bind. bind checks
 * each required id in a fixed order and either returns a complete binding or throws, naming the
 * first id that is absent. The fields are final and set only by the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ListRowPatientPhysiciansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final RelativeLayout clNPI;

  @NonNull
  public final ImageView imgPcos;

  @NonNull
  public final TextView npiNumber;

  @NonNull
  public final TextView patientPhysicianName;

  @NonNull
  public final TextView physicianDesignationName;

  @NonNull
  public final LinearLayout physicianInfoLayout;

  private ListRowPatientPhysiciansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callIcon, @NonNull RelativeLayout clNPI, @NonNull ImageView imgPcos,
      @NonNull TextView npiNumber, @NonNull TextView patientPhysicianName,
      @NonNull TextView physicianDesignationName, @NonNull LinearLayout physicianInfoLayout) {
    this.rootView = rootView;
    this.callIcon = callIcon;
    this.clNPI = clNPI;
    this.imgPcos = imgPcos;
    this.npiNumber = npiNumber;
    this.patientPhysicianName = patientPhysicianName;
    this.physicianDesignationName = physicianDesignationName;
    this.physicianInfoLayout = physicianInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowPatientPhysiciansBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attaching, so the root has no
    // parent-derived layout parameters yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowPatientPhysiciansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here; attachToRoot stays false, and attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.list_row_patient_physicians, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowPatientPhysiciansBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id naming the absent child. Only when all
    // seven are found does control reach the return.
    missingId: {
      id = R.id.callIcon;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.clNPI;
      // The assigned type is RelativeLayout, so a child with this id of another class throws
      // ClassCastException instead of being treated as absent.
      RelativeLayout clNPI = ViewBindings.findChildViewById(rootView, id);
      if (clNPI == null) {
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

      id = R.id.patientPhysicianName;
      TextView patientPhysicianName = ViewBindings.findChildViewById(rootView, id);
      if (patientPhysicianName == null) {
        break missingId;
      }

      id = R.id.physicianDesignationName;
      TextView physicianDesignationName = ViewBindings.findChildViewById(rootView, id);
      if (physicianDesignationName == null) {
        break missingId;
      }

      id = R.id.physician_info_layout;
      LinearLayout physicianInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (physicianInfoLayout == null) {
        break missingId;
      }

      // The cast requires the row's root view to be a ConstraintLayout.
      return new ListRowPatientPhysiciansBinding((ConstraintLayout) rootView, callIcon, clNPI,
          imgPcos, npiNumber, patientPhysicianName, physicianDesignationName, physicianInfoLayout);
    }
    // For the message, the failing id becomes a name such as package:id/clNPI when callIcon was
    // found and clNPI was not. Checks stop at the first absent child, so only that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
