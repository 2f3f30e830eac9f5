/*
 * Binds the fragment_patient_tag layout, whose root must be a ConstraintLayout, to an included
 * offline-indicator binding and a RecyclerView. inflate builds the layout and passes its root to
 * bind, which looks up both ids in order and throws NullPointerException naming the first one not
 * found.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentPatientTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the view with id offlineLayout in a LayoutOfflineIndicatorBinding; it is looked up
   * before tagRecyclerView, so if both are missing, offlineLayout is the one named.
   */
  @NonNull
  public final LayoutOfflineIndicatorBinding offlineLayout;

  @NonNull
  public final RecyclerView tagRecyclerView;

  private FragmentPatientTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutOfflineIndicatorBinding offlineLayout, @NonNull RecyclerView tagRecyclerView) {
    this.rootView = rootView;
    this.offlineLayout = offlineLayout;
    this.tagRecyclerView = tagRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without layout params from a parent container.
   */
  @NonNull
  public static FragmentPatientTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_patient_tag, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.offlineLayout;
      View offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }
      LayoutOfflineIndicatorBinding binding_offlineLayout = LayoutOfflineIndicatorBinding.bind(offlineLayout);

      id = R.id.tagRecyclerView;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      return new FragmentPatientTagBinding((ConstraintLayout) rootView, binding_offlineLayout,
          tagRecyclerView);
    }
    // getResourceName turns the int id into its full resource name, so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
