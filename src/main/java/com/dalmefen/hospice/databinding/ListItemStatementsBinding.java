/*
 * Binds the list_item_statements row, a RelativeLayout with an arrow ImageView and date and name
 * TextViews for a problem statement. inflate creates the view tree and forwards it to bind, and
 * bind can also be called directly on an existing row view. The returned binding only exists once
 * all three children have been found, so callers can use its fields without null checks.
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

public final class ListItemStatementsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView problemStatementDate;

  @NonNull
  public final TextView problemStatementName;

  private ListItemStatementsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull TextView problemStatementDate,
      @NonNull TextView problemStatementName) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.problemStatementDate = problemStatementDate;
    this.problemStatementName = problemStatementName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStatementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params only. Attaching happens through
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_statements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStatementsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run arrowIcon, then date, then name. The first null breaks out with id still set to
    // that view's id, so a layout lacking both the icon and the date reports only arrowIcon.
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.problemStatementDate;
      TextView problemStatementDate = ViewBindings.findChildViewById(rootView, id);
      if (problemStatementDate == null) {
        break missingId;
      }

      id = R.id.problemStatementName;
      TextView problemStatementName = ViewBindings.findChildViewById(rootView, id);
      if (problemStatementName == null) {
        break missingId;
      }

      return new ListItemStatementsBinding((RelativeLayout) rootView, arrowIcon, problemStatementDate,
          problemStatementName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
