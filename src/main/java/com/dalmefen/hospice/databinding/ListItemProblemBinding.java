/*
 * Binds the list_item_problem layout, exposing its single problemName TextView alongside the
 * ConstraintLayout root. inflate builds the view tree and hands it to bind, while bind alone can
 * wrap a view inflated elsewhere. Either way the lookup must succeed or no binding is returned.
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

public final class ListItemProblemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView problemName;

  private ListItemProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView problemName) {
    this.rootView = rootView;
    this.problemName = problemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the explicit addView afterwards is
    // what attaches it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProblemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.problemName;
      TextView problemName = ViewBindings.findChildViewById(rootView, id);
      // With only one required view, reaching the break always means problemName was not found, so
      // the error names R.id.problemName.
      if (problemName == null) {
        break missingId;
      }

      return new ListItemProblemBinding((ConstraintLayout) rootView, problemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
