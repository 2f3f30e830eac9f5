/*
 * Holds typed references for a layout whose ConstraintLayout root holds a TextView, a
 * FloatingActionButton, a FrameLayout, a ViewPager, a TabLayout and an included loading layout.
 * Both inflate overloads end in bind. bind resolves each child by id in declaration order and
 * throws on the first one that is absent; otherwise it builds a holder whose fields never change.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalmefen.hospice.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMessagesChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agencyName;

  @NonNull
  public final FloatingActionButton composeMessageFab;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Nested binding for an included layout; use hLoader.getRoot() for its top view.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final ViewPager messagesViewPager;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentMessagesChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agencyName, @NonNull FloatingActionButton composeMessageFab,
      @NonNull FrameLayout fragmentContainer, @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull ViewPager messagesViewPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.agencyName = agencyName;
    this.composeMessageFab = composeMessageFab;
    this.fragmentContainer = fragmentContainer;
    this.hLoader = hLoader;
    this.messagesViewPager = messagesViewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root, which bind needs. Attaching,
    // when requested, happens next and requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_messages_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesChatListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup leaves id set to the failing view's id and jumps past the return to the throw.
    missingId: {
      id = R.id.agencyName;
      TextView agencyName = ViewBindings.findChildViewById(rootView, id);
      if (agencyName == null) {
        break missingId;
      }

      id = R.id.composeMessageFab;
      FloatingActionButton composeMessageFab = ViewBindings.findChildViewById(rootView, id);
      if (composeMessageFab == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // Binding the included layout here can itself throw if its own required children are
      // missing.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.messagesViewPager;
      ViewPager messagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (messagesViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMessagesChatListBinding((ConstraintLayout) rootView, agencyName,
          composeMessageFab, fragmentContainer, binding_hLoader, messagesViewPager, tabLayout);
    }
    // Example: for a missing tabLayout, id still equals R.id.tabLayout and the message ends with
    // its package:id/tabLayout resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
