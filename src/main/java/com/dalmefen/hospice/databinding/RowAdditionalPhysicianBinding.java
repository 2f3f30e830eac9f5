/*
 * Wraps a layout whose root is a RecyclerView and which has no id-bound children, so the holder
 * carries only the root. Both inflate overloads end in bind.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalmefen.hospice.R;

public final class RowAdditionalPhysicianBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private RowAdditionalPhysicianBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAdditionalPhysicianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAdditionalPhysicianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_additional_physician, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAdditionalPhysicianBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check bind makes before casting.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException instead of a missing-view error.
    return new RowAdditionalPhysicianBinding((RecyclerView) rootView);
  }
}
