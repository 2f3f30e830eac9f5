/*
 * Binds the supplies screen's layout, a SwipeRefreshLayout root holding an add button, an
 * active-supplies header with divider and expand icon, a supplies list, an empty-state text and a
 * loading overlay. inflate builds the tree and hands its root to bind. bind looks each child up by
 * id in a fixed order, wraps the loader in its own nested binding, and throws naming the first id
 * that is absent.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentSuppliesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnAddSupplies;

  @NonNull
  public final View dividerActive;

  @NonNull
  public final ImageView imgExpandActive;

  /**
   * A nested binding over the included loading layout rather than a plain progress view.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding progressBar;

  @NonNull
  public final RecyclerView recyclerviewSupplies;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView textViewActiveSupplies;

  @NonNull
  public final TextView textViewNoActiveSupplies;

  private FragmentSuppliesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnAddSupplies, @NonNull View dividerActive, @NonNull ImageView imgExpandActive,
      @NonNull LayoutHospiceLoadingBinding progressBar, @NonNull RecyclerView recyclerviewSupplies,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView textViewActiveSupplies,
      @NonNull TextView textViewNoActiveSupplies) {
    this.rootView = rootView;
    this.btnAddSupplies = btnAddSupplies;
    this.dividerActive = dividerActive;
    this.imgExpandActive = imgExpandActive;
    this.progressBar = progressBar;
    this.recyclerviewSupplies = recyclerviewSupplies;
    this.swipeLayout = swipeLayout;
    this.textViewActiveSupplies = textViewActiveSupplies;
    this.textViewNoActiveSupplies = textViewNoActiveSupplies;
  } 

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuppliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuppliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_supplies, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuppliesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_add_supplies;
      Button btnAddSupplies = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSupplies == null) {
        break missingId;
      }

      id = R.id.divider_active;
      View dividerActive = ViewBindings.findChildViewById(rootView, id);
      if (dividerActive == null) {
        break missingId;
      }

      id = R.id.img_expand_active;
      ImageView imgExpandActive = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandActive == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested bind resolves the loader's own children from the view found here.
      LayoutHospiceLoadingBinding binding_progressBar = LayoutHospiceLoadingBinding.bind(progressBar);

      id = R.id.recyclerview_supplies;
      RecyclerView recyclerviewSupplies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSupplies == null) {
        break missingId;
      }

      // No lookup is done for the swipe layout: the root itself is cast, so a root of any other
      // type fails here with a class cast error rather than a missing-view error.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.textView_active_supplies;
      TextView textViewActiveSupplies = ViewBindings.findChildViewById(rootView, id);
      if (textViewActiveSupplies == null) {
        break missingId;
      }

      id = R.id.textView_no_active_supplies;
      TextView textViewNoActiveSupplies = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoActiveSupplies == null) {
        break missingId;
      }

      // rootView and swipeLayout passed here are the same instance, so getRoot() and the
      // swipeLayout field refer to one view.
      return new FragmentSuppliesBinding((SwipeRefreshLayout) rootView, btnAddSupplies, dividerActive,
          imgExpandActive, binding_progressBar, recyclerviewSupplies, swipeLayout,
          textViewActiveSupplies, textViewNoActiveSupplies);
    }
    // Only reached by a break; e.g. with just the empty-state text missing, id holds
    // R.id.textView_no_active_supplies.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
