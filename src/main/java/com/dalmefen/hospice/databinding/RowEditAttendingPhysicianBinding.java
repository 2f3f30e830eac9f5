/*
 * Gives typed access to the children of a LinearLayout-rooted row layout: two image views, six
 * text views and a nested LinearLayout. Both inflate overloads end in bind, which looks up each
 * child by id in the order of the fields. The first lookup that comes back empty stops
 * construction, and its id is reported in the exception. The holder's final fields keep the views
 * found at bind time.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class RowEditAttendingPhysicianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attendingPhysicianEdit;

  @NonNull
  public final TextView attendingPhysicianName;

  @NonNull
  public final ImageView imgPcosAttending;

  /**
   * This is a LinearLayout found by id below the root, a separate view from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llAttendingPhysician;

  @NonNull
  public final TextView npiNumberAttending;

  @NonNull
  public final TextView tvAttendingPhysicianType;

  @NonNull
  public final TextView tvContactInfoAttending;

  @NonNull
  public final TextView tvFaxAttending;

  @NonNull
  public final TextView tvPhoneAttending;

  private RowEditAttendingPhysicianBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attendingPhysicianEdit, @NonNull TextView attendingPhysicianName,
      @NonNull ImageView imgPcosAttending, @NonNull LinearLayout llAttendingPhysician,
      @NonNull TextView npiNumberAttending, @NonNull TextView tvAttendingPhysicianType,
      @NonNull TextView tvContactInfoAttending, @NonNull TextView tvFaxAttending,
      @NonNull TextView tvPhoneAttending) {
    this.rootView = rootView;
    this.attendingPhysicianEdit = attendingPhysicianEdit;
    this.attendingPhysicianName = attendingPhysicianName;
    this.imgPcosAttending = imgPcosAttending;
    this.llAttendingPhysician = llAttendingPhysician;
    this.npiNumberAttending = npiNumberAttending;
    this.tvAttendingPhysicianType = tvAttendingPhysicianType;
    this.tvContactInfoAttending = tvContactInfoAttending;
    this.tvFaxAttending = tvFaxAttending;
    this.tvPhoneAttending = tvPhoneAttending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEditAttendingPhysicianBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not turned into layout params and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEditAttendingPhysicianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the inflater a container to build layout params from without
    // attaching. The addView below does the attaching, and it fails if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.row_edit_attending_physician, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEditAttendingPhysicianBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    missingId: {
      // Order matters only for error reporting: with several views missing, the message names the
      // earliest one checked here.
      id = R.id.attendingPhysicianEdit;
      ImageView attendingPhysicianEdit = ViewBindings.findChildViewById(rootView, id);
      if (attendingPhysicianEdit == null) {
        break missingId;
      }

      id = R.id.attendingPhysicianName;
      TextView attendingPhysicianName = ViewBindings.findChildViewById(rootView, id);
      if (attendingPhysicianName == null) {
        break missingId;
      }

      id = R.id.imgPcosAttending;
      ImageView imgPcosAttending = ViewBindings.findChildViewById(rootView, id);
      if (imgPcosAttending == null) {
        break missingId;
      }

      id = R.id.llAttendingPhysician;
      // The declared type decides the cast from the generic lookup. A view with this id of a class
      // other than LinearLayout throws ClassCastException rather than the missing-view error.
      LinearLayout llAttendingPhysician = ViewBindings.findChildViewById(rootView, id);
      if (llAttendingPhysician == null) {
        break missingId;
      }

      id = R.id.npiNumberAttending;
      TextView npiNumberAttending = ViewBindings.findChildViewById(rootView, id);
      if (npiNumberAttending == null) {
        break missingId;
      }

      id = R.id.tvAttendingPhysicianType;
      TextView tvAttendingPhysicianType = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendingPhysicianType == null) {
        break missingId;
      }

      id = R.id.tvContactInfoAttending;
      TextView tvContactInfoAttending = ViewBindings.findChildViewById(rootView, id);
      if (tvContactInfoAttending == null) {
        break missingId;
      }

      id = R.id.tvFaxAttending;
      TextView tvFaxAttending = ViewBindings.findChildViewById(rootView, id);
      if (tvFaxAttending == null) {
        break missingId;
      }

      id = R.id.tvPhoneAttending;
      TextView tvPhoneAttending = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneAttending == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views. The cast requires the root itself to
      // be a LinearLayout.
      return new RowEditAttendingPhysicianBinding((LinearLayout) rootView, attendingPhysicianEdit,
          attendingPhysicianName, imgPcosAttending, llAttendingPhysician, npiNumberAttending,
          tvAttendingPhysicianType, tvContactInfoAttending, tvFaxAttending, tvPhoneAttending);
    }
    // id was overwritten before each lookup, so it holds the one that failed; getResourceName
    // gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
