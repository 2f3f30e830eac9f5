/*
 * Holds typed references to the views of R.layout.fragment_orders, whose root is a pull-to-refresh
 * container. Both inflate overloads create the view tree and pass it to bind. bind looks up each
 * required child by id and builds the object only when all of them are found. The instance holds
 * nothing but these final references, so getRoot and the fields never change after construction.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Wrapper binding for an included layout; its root is the view found under the progressBar id.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding progressBar;

  @NonNull
  public final RecyclerView recyclerViewPhysicianOrders;

  @NonNull
  public final Spinner spinnerBenefitPeriod;

  /**
   * This is the same object as rootView, because bind fills it by casting the root itself, so
   * swipeLayout and getRoot() are interchangeable.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView textViewNoPhysicianOrders;

  private FragmentOrdersBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutHospiceLoadingBinding progressBar,
      @NonNull RecyclerView recyclerViewPhysicianOrders, @NonNull Spinner spinnerBenefitPeriod,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView textViewNoPhysicianOrders) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerViewPhysicianOrders = recyclerViewPhysicianOrders;
    this.spinnerBenefitPeriod = spinnerBenefitPeriod;
    this.swipeLayout = swipeLayout;
    this.textViewNoPhysicianOrders = textViewNoPhysicianOrders;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since with true it is dereferenced
   * directly. The layout is always inflated detached and then added by hand, so parent only
   * supplies layout params.
   */
  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out leaves id naming the first
    // required view that is missing. Checks run in field order, starting with progressBar.
    missingId: {
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_progressBar = LayoutHospiceLoadingBinding.bind(progressBar);

      id = R.id.recyclerView_physician_orders;
      RecyclerView recyclerViewPhysicianOrders = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhysicianOrders == null) {
        break missingId;
      }

      id = R.id.spinner_benefit_period;
      Spinner spinnerBenefitPeriod = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBenefitPeriod == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another type fails here with ClassCastException
      // instead of the missing-view error.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.textView_no_physician_orders;
      TextView textViewNoPhysicianOrders = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoPhysicianOrders == null) {
        break missingId;
      }

      return new FragmentOrdersBinding((SwipeRefreshLayout) rootView, binding_progressBar,
          recyclerViewPhysicianOrders, spinnerBenefitPeriod, swipeLayout, textViewNoPhysicianOrders
          );
    }
    // getResourceName gives the full package:type/entry name, which makes the exception identify
    // the absent view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
