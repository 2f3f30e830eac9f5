/*
 * Binds the fragment_infectious_disease_profile layout under a ConstraintLayout root to five
 * fields: an empty-state text, a nested loading binding, a swipe-to-refresh container, a list and
 * a toolbar. inflate builds the tree and bind checks each child by id before the private
 * constructor stores it. Each field is therefore non-null once built, and a missing view ends bind
 * with an exception naming its id.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentInfectiousDiseaseProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  /**
   * Holds the nested LayoutHospiceLoadingBinding built in bind from the view with id hLoader, not
   * the raw View.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final SwipeRefreshLayout screeningListSwipeToRefresh;

  @NonNull
  public final RecyclerView screeningRecyclerView;

  /**
   * The androidx.appcompat Toolbar, not android.widget.Toolbar, so the lookup in bind fails with
   * ClassCastException if the layout uses the platform class.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after confirming each view exists.
   */
  private FragmentInfectiousDiseaseProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyText, @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull SwipeRefreshLayout screeningListSwipeToRefresh,
      @NonNull RecyclerView screeningRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.hLoader = hLoader;
    this.screeningListSwipeToRefresh = screeningListSwipeToRefresh;
    this.screeningRecyclerView = screeningRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfectiousDiseaseProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfectiousDiseaseProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout root that bind casts. parent is still
    // passed so the root gets LayoutParams from it.
    View root = inflater.inflate(R.layout.fragment_infectious_disease_profile, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfectiousDiseaseProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the throw at the end, with id naming the view that was just
    // tried.
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.hLoader;
      // Found as a plain View first, so its absence is reported by the missing-id path before any
      // nested binding is made.
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.screeningListSwipeToRefresh;
      SwipeRefreshLayout screeningListSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (screeningListSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.screeningRecyclerView;
      RecyclerView screeningRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (screeningRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new FragmentInfectiousDiseaseProfileBinding((ConstraintLayout) rootView, emptyText,
          binding_hLoader, screeningListSwipeToRefresh, screeningRecyclerView, toolbar);
    }
    // The message carries the full resource name, for example com.dalmefen.hospice:id/toolbar if
    // the toolbar is the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
