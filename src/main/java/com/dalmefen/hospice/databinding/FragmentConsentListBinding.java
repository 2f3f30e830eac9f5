/*
 * Gives typed access to the consent-list layout: a RecyclerView, a SwipeRefreshLayout, an
 * empty-state text and a nested loading-overlay binding, all under a ConstraintLayout root.
 * inflate always inflates detached and delegates to bind, which resolves the four children in
 * order and throws on the first missing one, so any returned instance holds all of them.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentConsentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView consentList;

  @NonNull
  public final SwipeRefreshLayout consentRefreshLayout;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView noItemsFound;

  private FragmentConsentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView consentList, @NonNull SwipeRefreshLayout consentRefreshLayout,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull TextView noItemsFound) {
    this.rootView = rootView;
    this.consentList = consentList;
    this.consentRefreshLayout = consentRefreshLayout;
    this.hLoader = hLoader;
    this.noItemsFound = noItemsFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsentListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the addView below is the only attach; attachToParent true with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_consent_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id tracks the current lookup; if consentList and consentRefreshLayout are found but hLoader
    // is not, the break leaves id at R.id.hLoader and the noItemsFound lookup is skipped.
    missingId: {
      id = R.id.consentList;
      RecyclerView consentList = ViewBindings.findChildViewById(rootView, id);
      if (consentList == null) {
        break missingId;
      }

      id = R.id.consentRefreshLayout;
      SwipeRefreshLayout consentRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (consentRefreshLayout == null) {
        break missingId;
      }

      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested binding always gets the found child.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.noItemsFound;
      TextView noItemsFound = ViewBindings.findChildViewById(rootView, id);
      if (noItemsFound == null) {
        break missingId;
      }

      return new FragmentConsentListBinding((ConstraintLayout) rootView, consentList,
          consentRefreshLayout, binding_hLoader, noItemsFound);
    }
    // Builds the message from the resource name of id, and is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
