/*
 * Inflates or adopts the document-upload layout, whose only bound child is a
 * FragmentContainerView. Either inflate overload ends in bind, which looks up fragmentContainer
 * and builds the holder, or throws naming that id when it is absent.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ActivityPatientDocumentUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The single child reference. Its type is checked when bind assigns the lookup result, so a
   * different widget under this id throws ClassCastException.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityPatientDocumentUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientDocumentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientDocumentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_patient_document_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientDocumentUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new ActivityPatientDocumentUploadBinding((ConstraintLayout) rootView,
          fragmentContainer);
    }
    // With one lookup, id can only be R.id.fragmentContainer here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
