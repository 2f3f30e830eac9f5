/*
 * Holds typed references for a layout with a Toolbar, a search view, two FragmentContainerViews
 * and an included loading layout, plus a LinearLayout that may be absent. The root is kept as a
 * plain View, so bind does no root cast and accepts any root type. bind checks the required views
 * in order and throws on the first missing one; the optional view is stored as null instead.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public final class FragmentMessagesPageBinding implements ViewBinding {
  /**
   * Typed as View rather than a specific layout class, so getRoot also returns a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final FragmentContainerView messageFragmentContainer;

  @NonNull
  public final FragmentContainerView messageRightFragmentContainer;

  @NonNull
  public final MaterialSearchView messagesSearchView;

  /**
   * Nullable because bind stores whatever the lookup returns without checking it. Callers must
   * null-check it before use.
   */
  @Nullable
  public final LinearLayout tabletLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentMessagesPageBinding(@NonNull View rootView, @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull FragmentContainerView messageFragmentContainer,
      @NonNull FragmentContainerView messageRightFragmentContainer,
      @NonNull MaterialSearchView messagesSearchView, @Nullable LinearLayout tabletLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.hLoader = hLoader;
    this.messageFragmentContainer = messageFragmentContainer;
    this.messageRightFragmentContainer = messageRightFragmentContainer;
    this.messagesSearchView = messagesSearchView;
    this.tabletLayout = tabletLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root. With attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_messages_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Same break-to-throw pattern: a null required view exits the block with id still naming it.
    missingId: {
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.messageFragmentContainer;
      FragmentContainerView messageFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageFragmentContainer == null) {
        break missingId;
      }

      id = R.id.messageRightFragmentContainer;
      FragmentContainerView messageRightFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageRightFragmentContainer == null) {
        break missingId;
      }

      id = R.id.messagesSearchView;
      MaterialSearchView messagesSearchView = ViewBindings.findChildViewById(rootView, id);
      if (messagesSearchView == null) {
        break missingId;
      }

      // This view has no null check: if it is absent it stays null. id is overwritten on the next
      // line, so the throw below can never report a missing tabletLayout.
      id = R.id.tabletLayout;
      LinearLayout tabletLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is passed through without a cast, matching the View-typed field.
      return new FragmentMessagesPageBinding(rootView, binding_hLoader, messageFragmentContainer,
          messageRightFragmentContainer, messagesSearchView, tabletLayout, toolbar);
    }
    // Example: if toolbar is missing, the message ends with the package:id/toolbar resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
