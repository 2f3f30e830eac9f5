/*
 * Binds the list_row_document_type layout, exposing the document type name text view as a final
 * field. Both inflate overloads end in bind. bind can also be called directly on a view that
 * already holds this layout.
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

public final class ListRowDocumentTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView docTypeName;

  private ListRowDocumentTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView docTypeName) {
    this.rootView = rootView;
    this.docTypeName = docTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowDocumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowDocumentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view itself. The explicit addView below attaches
    // it only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.list_row_document_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowDocumentTypeBinding bind(@NonNull View rootView) {
    int id;
    // If docTypeName is absent, the block is left with id still set to R.id.docTypeName, which the
    // throw below reports.
    missingId: {
      id = R.id.docTypeName;
      TextView docTypeName = ViewBindings.findChildViewById(rootView, id);
      if (docTypeName == null) {
        break missingId;
      }

      return new ListRowDocumentTypeBinding((ConstraintLayout) rootView, docTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
