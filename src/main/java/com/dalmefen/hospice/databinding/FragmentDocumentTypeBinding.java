/*
 * Holds typed references to the two children of the fragment_document_type layout, a text field
 * and a list, under a ConstraintLayout root. Both inflate overloads hand the inflated root to
 * bind. bind finds editDocType and then rvDocType by id and throws, naming the first id not found,
 * if either is absent.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentDocumentTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editDocType;

  @NonNull
  public final RecyclerView rvDocType;

  private FragmentDocumentTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editDocType, @NonNull RecyclerView rvDocType) {
    this.rootView = rootView;
    this.editDocType = editDocType;
    this.rvDocType = rvDocType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind requires;
    // attaching is done separately when requested.
    View root = inflater.inflate(R.layout.fragment_document_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // editDocType is checked first, so it is the one named when both ids are absent.
    missingId: {
      id = R.id.editDocType;
      AppCompatEditText editDocType = ViewBindings.findChildViewById(rootView, id);
      if (editDocType == null) {
        break missingId;
      }

      id = R.id.rvDocType;
      RecyclerView rvDocType = ViewBindings.findChildViewById(rootView, id);
      if (rvDocType == null) {
        break missingId;
      }

      // The root is cast only after both children were found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentDocumentTypeBinding((ConstraintLayout) rootView, editDocType, rvDocType);
    }
    // id keeps the value of the failed step, so the message names that exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
