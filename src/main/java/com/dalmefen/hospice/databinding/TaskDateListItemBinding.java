/*
 * Binds task_date_list_item, a CardView holding a text view with id dateHolder and a LinearLayout
 * with id removeDate. inflate builds the views, and bind finds both by id in that order. The
 * constructor keeps both views together with the root, and bind throws naming the first id it
 * cannot find.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * TaskDateListItemBinding.java
 * inflates or binds the layout from task_date_list_item.xml
 */
public final class TaskDateListItemBinding implements ViewBinding {
  /**
   * bind casts the given root to CardView, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dateHolder;

  @NonNull
  public final LinearLayout removeDate;

  private TaskDateListItemBinding(@NonNull CardView rootView, @NonNull TextView dateHolder,
      @NonNull LinearLayout removeDate) {
    this.rootView = rootView;
    this.dateHolder = dateHolder;
    this.removeDate = removeDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.task_date_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDateListItemBinding bind(@NonNull View rootView) {
    // Each step sets the ID reported in the error if its view is missing.
    int id;
    missingId: {
      id = R.id.dateHolder;
      TextView dateHolder = ViewBindings.findChildViewById(rootView, id);
      if (dateHolder == null) {
        break missingId;
      }

      // Checked only after dateHolder is found, so if both views are missing the error names
      // dateHolder, not removeDate.
      id = R.id.removeDate;
      LinearLayout removeDate = ViewBindings.findChildViewById(rootView, id);
      if (removeDate == null) {
        break missingId;
      }

      return new TaskDateListItemBinding((CardView) rootView, dateHolder, removeDate);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
