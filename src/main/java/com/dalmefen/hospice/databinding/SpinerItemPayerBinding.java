/*
 * Binds spiner_item_payer, a LinearLayout holding one text view for the payer name. inflate
 * creates the views, and bind finds the name view by id and stores it with the root. If that id is
 * absent, bind throws instead of returning a binding with a null field.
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
 * SpinerItemPayerBinding.java
 * inflates or binds the layout from spiner_item_payer.xml
 */
public final class SpinerItemPayerBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts the given view to that type before storing
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payerName;

  private SpinerItemPayerBinding(@NonNull LinearLayout rootView, @NonNull TextView payerName) {
    this.rootView = rootView;
    this.payerName = payerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinerItemPayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerItemPayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in addView and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.spiner_item_payer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerItemPayerBinding bind(@NonNull View rootView) {
    // Each step sets the ID reported in the error if its view is missing.
    int id;
    // With a single lookup, the break can only come from payerName, so a failed bind always names
    // R.id.payerName.
    missingId: {
      id = R.id.payerName;
      TextView payerName = ViewBindings.findChildViewById(rootView, id);
      if (payerName == null) {
        break missingId;
      }

      return new SpinerItemPayerBinding((LinearLayout) rootView, payerName);
    }
    // Turns the numeric id into its resource name, so the message shows the id as written in the
    // layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
