/*
 * Wraps the additional-measures list layout: it inflates fragment_additional_measures_list, finds
 * seven required views by id and keeps them in final fields. Control runs from inflate to bind to
 * the private constructor, and bind can also be called on a view that is already inflated. The
 * first id that cannot be found stops the lookups and is reported by resource name as a
 * NullPointerException. The root must be a RelativeLayout, and hLoader holds an included loading
 * layout as its own binding.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentAdditionalMeasuresListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view passed to it to RelativeLayout, so a layout with
   * another root type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView additionalMeasuresExpandableListView;

  @NonNull
  public final LinearLayout dateRangeLayout;

  @NonNull
  public final AppCompatSpinner dateRangeSpinner;

  @NonNull
  public final LinearLayout dateRangeTitleLayout;

  /**
   * This is the included loading layout under the hLoader id, held as a
   * LayoutHospiceLoadingBinding rather than as a bare View.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView noRecordFoundTextView;

  @NonNull
  public final ImageView toolTipImageView;

  /**
   * Private, so bind is the only way an instance is built, and only after all seven lookups have
   * returned a view.
   */
  private FragmentAdditionalMeasuresListBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView additionalMeasuresExpandableListView,
      @NonNull LinearLayout dateRangeLayout, @NonNull AppCompatSpinner dateRangeSpinner,
      @NonNull LinearLayout dateRangeTitleLayout, @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull TextView noRecordFoundTextView, @NonNull ImageView toolTipImageView) {
    this.rootView = rootView;
    this.additionalMeasuresExpandableListView = additionalMeasuresExpandableListView;
    this.dateRangeLayout = dateRangeLayout;
    this.dateRangeSpinner = dateRangeSpinner;
    this.dateRangeTitleLayout = dateRangeTitleLayout;
    this.hLoader = hLoader;
    this.noRecordFoundTextView = noRecordFoundTextView;
    this.toolTipImageView = toolTipImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdditionalMeasuresListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionalMeasuresListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done below, so bind always gets the inflated root;
    // a parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_additional_measures_list, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdditionalMeasuresListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.additionalMeasuresExpandableListView;
      ExpandableListView additionalMeasuresExpandableListView = ViewBindings.findChildViewById(rootView, id);
      if (additionalMeasuresExpandableListView == null) {
        break missingId;
      }

      id = R.id.dateRangeLayout;
      LinearLayout dateRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeLayout == null) {
        break missingId;
      }

      id = R.id.dateRangeSpinner;
      AppCompatSpinner dateRangeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeSpinner == null) {
        break missingId;
      }

      id = R.id.dateRangeTitleLayout;
      LinearLayout dateRangeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeTitleLayout == null) {
        break missingId;
      }

      id = R.id.hLoader;
      // Found as a plain View because it is an included layout; the binding made below gives typed
      // access to its inner views.
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.noRecordFoundTextView;
      TextView noRecordFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noRecordFoundTextView == null) {
        break missingId;
      }

      id = R.id.toolTipImageView;
      ImageView toolTipImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolTipImageView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast to RelativeLayout is the last check.
      return new FragmentAdditionalMeasuresListBinding((RelativeLayout) rootView,
          additionalMeasuresExpandableListView, dateRangeLayout, dateRangeSpinner,
          dateRangeTitleLayout, binding_hLoader, noRecordFoundTextView, toolTipImageView);
    }
    // getResourceName turns the numeric id into the package:type/entry form for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
