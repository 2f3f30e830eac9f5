/*
 * Gives typed access to a single text view inside a LinearLayout-rooted row layout. Both inflate
 * overloads end in bind. bind looks the text view up by id below the root and fails with the
 * resource name if it is absent.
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

public final class RowAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAttachmentName;

  private RowAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAttachmentName) {
    this.rootView = rootView;
    this.tvAttachmentName = tvAttachmentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens at the addView below. A null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.row_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAttachmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.tvAttachmentName;
      TextView tvAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new RowAttachmentBinding((LinearLayout) rootView, tvAttachmentName);
    }
    // id still holds the failed lookup's id, which getResourceName turns into the readable name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
