/*
 * Keeps typed references to the five TextViews of the fragment_update_status_bottom_dialog layout,
 * which sit under a ConstraintLayout root. inflate builds the layout and hands its root to bind,
 * which finds the five ids in order and throws, naming the first one that is absent.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentUpdateStatusBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addDocument;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView notSigned;

  @NonNull
  public final TextView patientRefuse;

  @NonNull
  public final TextView signed;

  private FragmentUpdateStatusBottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addDocument, @NonNull TextView cancel, @NonNull TextView notSigned,
      @NonNull TextView patientRefuse, @NonNull TextView signed) {
    this.rootView = rootView;
    this.addDocument = addDocument;
    this.cancel = cancel;
    this.notSigned = notSigned;
    this.patientRefuse = patientRefuse;
    this.signed = signed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is the view callers display.
    return rootView;
  }

  @NonNull
  public static FragmentUpdateStatusBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateStatusBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; with attachToParent true
    // the root is added to parent, which then must be non-null.
    View root = inflater.inflate(R.layout.fragment_update_status_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateStatusBottomDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block to report its id.
    int id;
    missingId: {
      id = R.id.addDocument;
      // A null from findChildViewById means no descendant of rootView has this id, which ends the
      // lookups at once.
      TextView addDocument = ViewBindings.findChildViewById(rootView, id);
      if (addDocument == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.notSigned;
      TextView notSigned = ViewBindings.findChildViewById(rootView, id);
      if (notSigned == null) {
        break missingId;
      }

      id = R.id.patientRefuse;
      TextView patientRefuse = ViewBindings.findChildViewById(rootView, id);
      if (patientRefuse == null) {
        break missingId;
      }

      id = R.id.signed;
      TextView signed = ViewBindings.findChildViewById(rootView, id);
      if (signed == null) {
        break missingId;
      }

      // Needs every lookup to succeed and rootView to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new FragmentUpdateStatusBottomDialogBinding((ConstraintLayout) rootView, addDocument,
          cancel, notSigned, patientRefuse, signed);
    }
    // id is the last one tried, so when notSigned is absent, patientRefuse and signed are skipped
    // and the message names notSigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
