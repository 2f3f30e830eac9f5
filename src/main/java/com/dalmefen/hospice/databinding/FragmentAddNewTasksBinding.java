/*
 * Collects the five child views of the fragment_add_new_tasks layout into final public fields: a
 * TabLayout, a ViewPager2, two TextViews and an inner ConstraintLayout, beneath a ConstraintLayout
 * root. inflate always delegates to bind, which looks the ids up in order and builds the binding
 * only once all five are found. The first missing id ends bind with a NullPointerException naming
 * it.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalmefen.hospice.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentAddNewTasksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mandatoryView;

  @NonNull
  public final ConstraintLayout tabLayoutView;

  /**
   * The tabs and the pager are stored separately; nothing in this class links taskTabLayout to
   * taskViewPager, so the caller must connect them.
   */
  @NonNull
  public final TabLayout taskTabLayout;

  @NonNull
  public final TextView taskType;

  @NonNull
  public final ViewPager2 taskViewPager;

  private FragmentAddNewTasksBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mandatoryView, @NonNull ConstraintLayout tabLayoutView,
      @NonNull TabLayout taskTabLayout, @NonNull TextView taskType,
      @NonNull ViewPager2 taskViewPager) {
    this.rootView = rootView;
    this.mandatoryView = mandatoryView;
    this.tabLayoutView = tabLayoutView;
    this.taskTabLayout = taskTabLayout;
    this.taskType = taskType;
    this.taskViewPager = taskViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout root, not parent, is returned and
    // searched by bind; parent only supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_add_new_tasks, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewTasksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A failed lookup breaks out here with id naming it. For example, if task_type is absent,
    // three lookups pass and id ends as R.id.task_type.
    missingId: {
      id = R.id.mandatory_view;
      TextView mandatoryView = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryView == null) {
        break missingId;
      }

      id = R.id.tab_layout_view;
      ConstraintLayout tabLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutView == null) {
        break missingId;
      }

      id = R.id.task_tab_layout;
      TabLayout taskTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskTabLayout == null) {
        break missingId;
      }

      id = R.id.task_type;
      TextView taskType = ViewBindings.findChildViewById(rootView, id);
      if (taskType == null) {
        break missingId;
      }

      id = R.id.task_view_pager;
      ViewPager2 taskViewPager = ViewBindings.findChildViewById(rootView, id);
      if (taskViewPager == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException,
      // and only after all five lookups succeed.
      return new FragmentAddNewTasksBinding((ConstraintLayout) rootView, mandatoryView,
          tabLayoutView, taskTabLayout, taskType, taskViewPager);
    }
    // getResourceName renders the failing id as "package:type/entry" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
