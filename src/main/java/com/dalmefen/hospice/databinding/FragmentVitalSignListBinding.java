/*
 * Keeps typed references to the required views of the fragment_vital_sign_list layout under a
 * RelativeLayout root: two linear layouts, a spinner, a tooltip image, an ExpandableListView, a
 * text view and an included loading layout. Each inflate overload ends in bind, which looks up
 * seven ids in order and either constructs the binding or throws, naming the first id it did not
 * find.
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

public final class FragmentVitalSignListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dateRangeLayout;

  @NonNull
  public final AppCompatSpinner dateRangeSpinner;

  @NonNull
  public final LinearLayout dateRangeTitleLayout;

  /**
   * Binding of the included loader layout rather than a view, so the loader's views come from this
   * field.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView noRecordFoundTextView;

  @NonNull
  public final ImageView toolTipImageView;

  @NonNull
  public final ExpandableListView vitalSignsExpandableListView;

  private FragmentVitalSignListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dateRangeLayout, @NonNull AppCompatSpinner dateRangeSpinner,
      @NonNull LinearLayout dateRangeTitleLayout, @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull TextView noRecordFoundTextView, @NonNull ImageView toolTipImageView,
      @NonNull ExpandableListView vitalSignsExpandableListView) {
    this.rootView = rootView;
    this.dateRangeLayout = dateRangeLayout;
    this.dateRangeSpinner = dateRangeSpinner;
    this.dateRangeTitleLayout = dateRangeTitleLayout;
    this.hLoader = hLoader;
    this.noRecordFoundTextView = noRecordFoundTextView;
    this.toolTipImageView = toolTipImageView;
    this.vitalSignsExpandableListView = vitalSignsExpandableListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind was given, which is the view shown to the user.
    return rootView;
  }

  @NonNull
  public static FragmentVitalSignListBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVitalSignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root, not parent, comes back; attachToParent true
    // then adds the root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_vital_sign_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVitalSignListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block to report its id.
    int id;
    missingId: {
      id = R.id.dateRangeLayout;
      // Each lookup searches only below rootView, so an id on the root itself is not matched.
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
      // The included layout's root is fetched as a plain View and bound as a whole on the next
      // line.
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

      id = R.id.vitalSignsExpandableListView;
      ExpandableListView vitalSignsExpandableListView = ViewBindings.findChildViewById(rootView, id);
      if (vitalSignsExpandableListView == null) {
        break missingId;
      }

      // Runs only once all seven views are found; rootView must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new FragmentVitalSignListBinding((RelativeLayout) rootView, dateRangeLayout,
          dateRangeSpinner, dateRangeTitleLayout, binding_hLoader, noRecordFoundTextView,
          toolTipImageView, vitalSignsExpandableListView);
    }
    // The failing id stays in id: if dateRangeSpinner is absent, the five later ids are skipped
    // and the message gives dateRangeSpinner's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
