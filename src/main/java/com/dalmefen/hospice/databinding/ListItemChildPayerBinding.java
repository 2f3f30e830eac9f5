/*
 * Exposes the payer-name text view of one child-payer row as a typed field. inflate builds the row
 * and hands its root to bind. bind finds the single child by id and throws with the resource name
 * if it is absent, so a returned binding carries a non-null payerNameTextView and a LinearLayout
 * root.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * A view binding class for the views in list_item_child_payer.xml
 */
public final class ListItemChildPayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payerNameTextView;

  private ListItemChildPayerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView payerNameTextView) {
    this.rootView = rootView;
    this.payerNameTextView = payerNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChildPayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChildPayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row root so that bind receives it; when attachToParent is true the
    // root is then added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_child_payer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChildPayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.payerNameTextView;
      TextView payerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (payerNameTextView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, else it throws
      // ClassCastException.
      return new ListItemChildPayerBinding((LinearLayout) rootView, payerNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
