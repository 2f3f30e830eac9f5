/*
 * Binds a payer_type_list_item view tree to a LinearLayout root and its one TextView child,
 * typeNameTextView. inflate creates the tree and calls bind, which throws with that id's resource
 * name if the text view is absent.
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

public final class PayerTypeListItemBinding implements ViewBinding {
  /**
   * Unlike most row bindings here, the root is a LinearLayout, so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeNameTextView;

  private PayerTypeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView typeNameTextView) {
    this.rootView = rootView;
    this.typeNameTextView = typeNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayerTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayerTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because it receives addView without a
    // check.
    View root = inflater.inflate(R.layout.payer_type_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The text view is the only lookup, so the missing-id error can only name typeNameTextView.
   */
  @NonNull
  public static PayerTypeListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.typeNameTextView;
      TextView typeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise,
      // after the child lookup has succeeded.
      return new PayerTypeListItemBinding((LinearLayout) rootView, typeNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
