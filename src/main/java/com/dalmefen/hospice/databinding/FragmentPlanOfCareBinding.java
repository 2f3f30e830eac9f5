/*
 * Binds the plan of care layout. inflate builds the view tree and passes its root to bind, which
 * finds the loading include and the recycler view beneath that root. The include is wrapped in its
 * own LayoutHospiceLoadingBinding, so its children are reached through hLoader rather than through
 * this class. A missing view makes bind throw with that view's resource name.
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

public final class FragmentPlanOfCareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for an included layout, reached from this class only through this field.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final RecyclerView rvPocs;

  private FragmentPlanOfCareBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull RecyclerView rvPocs) {
    this.rootView = rootView;
    this.hLoader = hLoader;
    this.rvPocs = rvPocs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanOfCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanOfCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching, so the inflated root, not the
    // parent, reaches bind; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_plan_of_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanOfCareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // The view found for the include is the include's own root, so it is wrapped in that
      // layout's binding class instead of being stored as a plain View.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.rvPocs;
      RecyclerView rvPocs = ViewBindings.findChildViewById(rootView, id);
      if (rvPocs == null) {
        break missingId;
      }

      return new FragmentPlanOfCareBinding((ConstraintLayout) rootView, binding_hLoader, rvPocs);
    }
    // getResourceName turns the numeric ID into its package-qualified name, in the form
    // package:id/entry, so the message is readable; control reaches here only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
