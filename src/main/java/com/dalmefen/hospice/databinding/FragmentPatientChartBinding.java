/*
 * Binds the patient chart layout: a RelativeLayout root with a toolbar, two fragment container
 * slots, an included loading layout and two views that only some layout variants contain. inflate
 * builds the tree from R.layout.fragment_patient_chart and passes it to bind. bind requires four
 * children and throws when one is absent. It accepts a missing imgEdit or tabletLayout and stores
 * null for them. Callers must therefore null-check those two fields, while the rest are guaranteed
 * present.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentPatientChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  /**
   * Null when the inflated layout lacks this view, so check it before every use.
   */
  @Nullable
  public final ImageView imgEdit;

  @NonNull
  public final FragmentContainerView patientChartFragmentContainer;

  @NonNull
  public final FragmentContainerView patientChartRightFragmentContainer;

  /**
   * Null whenever the inflated layout has no view with this id.
   */
  @Nullable
  public final LinearLayout tabletLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPatientChartBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutHospiceLoadingBinding hLoader, @Nullable ImageView imgEdit,
      @NonNull FragmentContainerView patientChartFragmentContainer,
      @NonNull FragmentContainerView patientChartRightFragmentContainer,
      @Nullable LinearLayout tabletLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.hLoader = hLoader;
    this.imgEdit = imgEdit;
    this.patientChartFragmentContainer = patientChartFragmentContainer;
    this.patientChartRightFragmentContainer = patientChartRightFragmentContainer;
    this.tabletLayout = tabletLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it unchecked.
   * Inflation always passes false so that bind receives the layout's own root.
   */
  @NonNull
  public static FragmentPatientChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_patient_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Required lookups run hLoader, patientChartFragmentContainer,
    // patientChartRightFragmentContainer, then toolbar. The first missing one is what the
    // exception reports.
    missingId: {
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      // Optional view, may be absent in some layout variants
      id = R.id.imgEdit;
      // No null check follows, so a missing imgEdit never ends the block. The next required lookup
      // overwrites id before it could be reported.
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);

      id = R.id.patientChartFragmentContainer;
      FragmentContainerView patientChartFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (patientChartFragmentContainer == null) {
        break missingId;
      }

      id = R.id.patientChartRightFragmentContainer;
      FragmentContainerView patientChartRightFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (patientChartRightFragmentContainer == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      id = R.id.tabletLayout;
      // A null result is kept as is and handed to the constructor.
      LinearLayout tabletLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and imgEdit and tabletLayout may be null when passed
      // here.
      return new FragmentPatientChartBinding((RelativeLayout) rootView, binding_hLoader, imgEdit,
          patientChartFragmentContainer, patientChartRightFragmentContainer, tabletLayout, toolbar);
    }
    // id can only hold one of the four required ids here, because the optional lookups never
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
