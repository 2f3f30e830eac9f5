/*
 * Binds the list_item_symptom_rating row: a ConstraintLayout root with a divider View and date and
 * visit-by-user TextViews. inflate produces the tree and passes it to bind, which looks up the
 * three children in order and throws naming the first missing id.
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

public final class ListItemSymptomRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Same object as the root view, kept as a named field; bind obtains it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvVisitByUser;

  private ListItemSymptomRatingBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout root, @NonNull TextView tvDate, @NonNull TextView tvVisitByUser) {
    this.rootView = rootView;
    this.divider = divider;
    this.root = root;
    this.tvDate = tvDate;
    this.tvVisitByUser = tvVisitByUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSymptomRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSymptomRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is the separate addView step, so a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.list_item_symptom_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSymptomRatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is taken by casting rootView itself, so unlike the children it never needs a null
      // check. A root that is not a ConstraintLayout throws ClassCastException here, before tvDate
      // is looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvVisitByUser;
      TextView tvVisitByUser = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitByUser == null) {
        break missingId;
      }

      // root and the first constructor argument are the same instance, passed twice.
      return new ListItemSymptomRatingBinding((ConstraintLayout) rootView, divider, root, tvDate,
          tvVisitByUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
