/*
 * Binds the four TextViews of layout fragment_add_photo_bottom_dialog to typed fields. inflate
 * builds the tree from that layout and hands its root to bind. bind finds addDocument,
 * uploadFromGallery, uploadPDF and useCamera in that order, then either builds the binding or
 * throws, naming the first missing id.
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

/**
 * Every field is a TextView found by id under a root that must be a ConstraintLayout, and there is
 * no nested binding here.
 */
public final class FragmentAddPhotoBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addDocument;

  @NonNull
  public final TextView uploadFromGallery;

  @NonNull
  public final TextView uploadPDF;

  @NonNull
  public final TextView useCamera;

  private FragmentAddPhotoBottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addDocument, @NonNull TextView uploadFromGallery,
      @NonNull TextView uploadPDF, @NonNull TextView useCamera) {
    this.rootView = rootView;
    this.addDocument = addDocument;
    this.uploadFromGallery = uploadFromGallery;
    this.uploadPDF = uploadPDF;
    this.useCamera = useCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPhotoBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPhotoBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout's own root rather than parent;
    // attaching is done by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_photo_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPhotoBottomDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both uploadPDF and useCamera are absent,
      // the error names uploadPDF.
      id = R.id.addDocument;
      TextView addDocument = ViewBindings.findChildViewById(rootView, id);
      if (addDocument == null) {
        break missingId;
      }

      id = R.id.uploadFromGallery;
      TextView uploadFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (uploadFromGallery == null) {
        break missingId;
      }

      id = R.id.uploadPDF;
      TextView uploadPDF = ViewBindings.findChildViewById(rootView, id);
      if (uploadPDF == null) {
        break missingId;
      }

      id = R.id.useCamera;
      TextView useCamera = ViewBindings.findChildViewById(rootView, id);
      if (useCamera == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a missing view is reported before a wrong root
      // type, which would throw ClassCastException.
      return new FragmentAddPhotoBottomDialogBinding((ConstraintLayout) rootView, addDocument,
          uploadFromGallery, uploadPDF, useCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
