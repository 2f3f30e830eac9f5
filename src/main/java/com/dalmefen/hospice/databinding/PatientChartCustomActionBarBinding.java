/*
 * Binds a patient_chart_custom_action_bar view tree to a ConstraintLayout root and seven typed
 * children: one LinearLayout, one ImageView, two RelativeLayouts and three TextViews. inflate
 * creates the tree from the layout, optionally adds it to a parent, then calls bind; bind can also
 * wrap a tree the caller already has. bind looks up the children in a fixed order and returns an
 * instance only when every one exists, otherwise throwing with the first missing id's resource
 * name.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class PatientChartCustomActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBarLayout;

  @NonNull
  public final ImageView backArrow;

  /**
   * Typed as RelativeLayout, so the layout must declare that class or a subclass under this id;
   * otherwise the assignment in bind fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final RelativeLayout gridSelectedItemDetails;

  @NonNull
  public final TextView patientChartTitle;

  @NonNull
  public final RelativeLayout patientDetailsTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, after all seven lookups have returned non-null.
   */
  private PatientChartCustomActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBarLayout, @NonNull ImageView backArrow,
      @NonNull RelativeLayout gridSelectedItemDetails, @NonNull TextView patientChartTitle,
      @NonNull RelativeLayout patientDetailsTitle, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBarLayout = actionBarLayout;
    this.backArrow = backArrow;
    this.gridSelectedItemDetails = gridSelectedItemDetails;
    this.patientChartTitle = patientChartTitle;
    this.patientDetailsTitle = patientDetailsTitle;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientChartCustomActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it without
   * a check.
   */
  @NonNull
  public static PatientChartCustomActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the view is added once, by the addView below, while parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.patient_chart_custom_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if gridSelectedItemDetails is absent, actionBarLayout and backArrow are found,
   * the third lookup breaks, and the message names gridSelectedItemDetails.
   */
  @NonNull
  public static PatientChartCustomActionBarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionBarLayout;
      LinearLayout actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.gridSelectedItemDetails;
      RelativeLayout gridSelectedItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (gridSelectedItemDetails == null) {
        break missingId;
      }

      id = R.id.patientChartTitle;
      TextView patientChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (patientChartTitle == null) {
        break missingId;
      }

      id = R.id.patientDetailsTitle;
      RelativeLayout patientDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (patientDetailsTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of another type raises
      // ClassCastException instead of the missing-id error.
      return new PatientChartCustomActionBarBinding((ConstraintLayout) rootView, actionBarLayout,
          backArrow, gridSelectedItemDetails, patientChartTitle, patientDetailsTitle, subtitle,
          title);
    }
    // id still holds the value assigned just before the failing lookup, because break skips the
    // later assignments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
