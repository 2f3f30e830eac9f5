/*
 * Binds the fragment_pending_sync layout, with a ConstraintLayout root, to two included bindings
 * (loading and offline indicator), a Button, a TextView, a RecyclerView and a Toolbar. inflate
 * builds the layout, optionally adds it to a parent and passes the root to bind. bind resolves the
 * six ids in order, wraps the two included views in their binding classes, and calls the private
 * constructor only if every id was found; otherwise it throws NullPointerException naming the
 * first missing id.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentPendingSyncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the view with id hLoader by LayoutHospiceLoadingBinding.bind; offlineLayout is
   * built the same way by LayoutOfflineIndicatorBinding.bind.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final LayoutOfflineIndicatorBinding offlineLayout;

  @NonNull
  public final Button pendingSyncButton;

  @NonNull
  public final TextView pendingSyncMessage;

  @NonNull
  public final RecyclerView pendingSyncVisits;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and check-free: bind is the only caller and has already rejected every null.
   */
  private FragmentPendingSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull LayoutOfflineIndicatorBinding offlineLayout, @NonNull Button pendingSyncButton,
      @NonNull TextView pendingSyncMessage, @NonNull RecyclerView pendingSyncVisits,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.hLoader = hLoader;
    this.offlineLayout = offlineLayout;
    this.pendingSyncButton = pendingSyncButton;
    this.pendingSyncMessage = pendingSyncMessage;
    this.pendingSyncVisits = pendingSyncVisits;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is required to be non-null when attachToParent is true; attachToRoot stays false so the
   * inflater returns the layout root that bind needs.
   */
  @NonNull
  public static FragmentPendingSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pending_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all six ids; the cast happens only after every
   * lookup has passed.
   */
  @NonNull
  public static FragmentPendingSyncBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // The included view is wrapped immediately after its null check, so a later missing id is
      // still reported even after this binding was built.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.offlineLayout;
      View offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }
      LayoutOfflineIndicatorBinding binding_offlineLayout = LayoutOfflineIndicatorBinding.bind(offlineLayout);

      id = R.id.pendingSyncButton;
      Button pendingSyncButton = ViewBindings.findChildViewById(rootView, id);
      if (pendingSyncButton == null) {
        break missingId;
      }

      id = R.id.pendingSyncMessage;
      TextView pendingSyncMessage = ViewBindings.findChildViewById(rootView, id);
      if (pendingSyncMessage == null) {
        break missingId;
      }

      id = R.id.pendingSyncVisits;
      RecyclerView pendingSyncVisits = ViewBindings.findChildViewById(rootView, id);
      if (pendingSyncVisits == null) {
        break missingId;
      }

      // Toolbar is checked last, so it is named only when every earlier view exists.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new FragmentPendingSyncBinding((ConstraintLayout) rootView, binding_hLoader,
          binding_offlineLayout, pendingSyncButton, pendingSyncMessage, pendingSyncVisits, toolbar);
    }
    // For example, if pendingSyncButton is the first view absent, id holds R.id.pendingSyncButton
    // and its resource name appears after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
