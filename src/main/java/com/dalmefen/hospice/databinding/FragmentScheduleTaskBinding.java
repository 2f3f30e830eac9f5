/*
 * Binds the fragment_schedule_task layout: a toolbar, a FrameLayout container and a guideline that
 * may be null. inflate creates the layout and passes its root to bind. bind requires mainContainer
 * and toolbar, throwing a NullPointerException naming the first one missing, but stores a null
 * guideLine without failing.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentScheduleTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike every other field here, this one may be null, so callers must check it before use.
   */
  @Nullable
  public final Guideline guideLine;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes guideLine through as found, null
   * included.
   */
  private FragmentScheduleTaskBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline guideLine, @NonNull FrameLayout mainContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.mainContainer = mainContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, not parent. attachToParent true
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_schedule_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleTaskBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The guideline is optional and may be absent from some layout variants.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, R.id.guide_line);

      // The guideline lookup never sets id or breaks, so its absence cannot trigger the throw. id
      // is first assigned here.
      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentScheduleTaskBinding((ConstraintLayout) rootView, guideLine, mainContainer,
          toolbar);
    }
    // By this point id names either mainContainer or toolbar, the only lookups that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
