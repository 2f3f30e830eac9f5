/*
 * Gives typed access to the attachment-type dialog layout: a RecyclerView and a prompt TextView
 * under a ConstraintLayout root. Both inflate overloads end in bind, which looks up each required
 * child by id and throws on the first one that is absent, so any returned instance holds every
 * view.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentAttachmentTypeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attachmentTypeRecyclerView;

  @NonNull
  public final TextView chooseAttachmentText;

  private FragmentAttachmentTypeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachmentTypeRecyclerView,
      @NonNull TextView chooseAttachmentText) {
    this.rootView = rootView;
    this.attachmentTypeRecyclerView = attachmentTypeRecyclerView;
    this.chooseAttachmentText = chooseAttachmentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachmentTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false, so parent only supplies layout params; the attaching
    // happens below, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_attachment_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentTypeDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is set before each lookup so that a break leaves it naming the missing view; if the list
    // is found but chooseAttachmentText is not, the message names chooseAttachmentText.
    missingId: {
      id = R.id.attachmentTypeRecyclerView;
      RecyclerView attachmentTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.chooseAttachmentText;
      TextView chooseAttachmentText = ViewBindings.findChildViewById(rootView, id);
      if (chooseAttachmentText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentAttachmentTypeDialogBinding((ConstraintLayout) rootView,
          attachmentTypeRecyclerView, chooseAttachmentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
