/*
 * Exposes the ConstraintLayout root of the list_row_supply layout and its seven required children
 * as final fields: six TextViews and one ImageView, imgEditSupply. The inflate overloads inflate
 * the layout and then call bind. bind checks the children in field order and builds the object
 * only when all seven are present. Otherwise it throws with the name of the first id it could not
 * find.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ListRowSupplyBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView formularyText;

  @NonNull
  public final ImageView imgEditSupply;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView supplyName;

  @NonNull
  public final TextView tvRelated;

  @NonNull
  public final TextView unitCostText;

  /**
   * Only bind calls this, so every field is non-null once the object exists.
   */
  private ListRowSupplyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView endDate,
      @NonNull TextView formularyText, @NonNull ImageView imgEditSupply,
      @NonNull TextView startDate, @NonNull TextView supplyName, @NonNull TextView tvRelated,
      @NonNull TextView unitCostText) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.formularyText = formularyText;
    this.imgEditSupply = imgEditSupply;
    this.startDate = startDate;
    this.supplyName = supplyName;
    this.tvRelated = tvRelated;
    this.unitCostText = unitCostText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowSupplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach request.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the return value is the row and not parent. parent, if
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.list_row_supply, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent, which the Nullable mark does not enforce.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowSupplyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    // For example, if only tvRelated is absent, the five lookups from endDate to supplyName
    // succeed, and the sixth breaks out with id equal to R.id.tvRelated.
    missingId: {
      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.formularyText;
      TextView formularyText = ViewBindings.findChildViewById(rootView, id);
      if (formularyText == null) {
        break missingId;
      }

      id = R.id.imgEditSupply;
      // The only ImageView lookup here: a view with this id of another type throws
      // ClassCastException on assignment instead of being reported as missing.
      ImageView imgEditSupply = ViewBindings.findChildViewById(rootView, id);
      if (imgEditSupply == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.supplyName;
      TextView supplyName = ViewBindings.findChildViewById(rootView, id);
      if (supplyName == null) {
        break missingId;
      }

      id = R.id.tvRelated;
      TextView tvRelated = ViewBindings.findChildViewById(rootView, id);
      if (tvRelated == null) {
        break missingId;
      }

      id = R.id.unitCostText;
      TextView unitCostText = ViewBindings.findChildViewById(rootView, id);
      if (unitCostText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException at the cast.
      return new ListRowSupplyBinding((ConstraintLayout) rootView, endDate, formularyText,
          imgEditSupply, startDate, supplyName, tvRelated, unitCostText);
    }
    // getResourceName maps the failing id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
