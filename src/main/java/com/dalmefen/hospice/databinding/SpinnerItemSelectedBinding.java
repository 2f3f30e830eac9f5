/*
 * Binds spinner_item_selected, a LinearLayout wrapping a text view with id customSpinner. In
 * spinner_item, customSpinner is the root itself, but here bind must find it as a child. inflate
 * builds the tree and passes the root to bind, which throws if that id is absent.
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
 * SpinnerItemSelectedBinding.java
 * inflates or binds the layout from spinner_item_selected.xml
 */
public final class SpinnerItemSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child of the root found by id, unlike SpinnerItemBinding, where the field of the same name is
   * the root itself.
   */
  @NonNull
  public final TextView customSpinner;

  private SpinnerItemSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customSpinner) {
    this.rootView = rootView;
    this.customSpinner = customSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.spinner_item_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemSelectedBinding bind(@NonNull View rootView) {
    // Each step sets the ID reported in the error if its view is missing.
    int id;
    missingId: {
      // This is the only lookup, so when binding fails on a missing view, the error always names
      // customSpinner.
      id = R.id.customSpinner;
      TextView customSpinner = ViewBindings.findChildViewById(rootView, id);
      if (customSpinner == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new SpinnerItemSelectedBinding((LinearLayout) rootView, customSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
