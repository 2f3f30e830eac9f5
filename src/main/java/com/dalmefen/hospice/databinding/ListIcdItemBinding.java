/*
 * Wraps one inflated list row showing a code text and an arrow image, exposing them as final typed
 * fields. inflate creates the view tree and hands it to bind, which checks the two children by id
 * before building the instance. The root is exposed twice, through getRoot and as the rootLayout
 * field, and both hold the same object.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * A view binding class for the views in list_icd_item.xml
 */
public final class ListIcdItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView IcdTextView;

  @NonNull
  public final ImageView arrowImageView;

  /**
   * Assigned from a cast of the root rather than a child lookup, so no missing-view check applies
   * to it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private ListIcdItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView IcdTextView,
      @NonNull ImageView arrowImageView, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.IcdTextView = IcdTextView;
    this.arrowImageView = arrowImageView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListIcdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListIcdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the row's root instead of parent; when attachToParent
    // is true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_icd_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListIcdItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.IcdTextView;
      TextView IcdTextView = ViewBindings.findChildViewById(rootView, id);
      if (IcdTextView == null) {
        break missingId;
      }

      // A missing arrow is reported by its own id because id was updated just before this lookup;
      // the text view, checked first, is the one named if both are absent.
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ListIcdItemBinding((RelativeLayout) rootView, IcdTextView, arrowImageView,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
