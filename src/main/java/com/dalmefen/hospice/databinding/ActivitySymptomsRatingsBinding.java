/*
 * Binds the symptom ratings screen's layout. It holds a nested container, an info icon, a divider,
 * an expandable ratings list, a date range spinner and two text views. It also holds two included
 * layouts as their own bindings: the loader and the ratings gauge. inflate() creates the tree and
 * delegates to bind(). bind() resolves the nine views by id one after another and either builds
 * the immutable holder or throws naming the first view not found. The root must be a
 * ConstraintLayout.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * A view binding for ActivitySymptomsRatings
 * A public static method inflate(android.view.LayoutInflater) to inflate and bind the objects for the layout file
 * A public static method inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean) to include inflation into a ViewGroup and bind to the objects
 * A public static method bind(android.view.View) to bind to objects contained within an already-inflated view tree
 */
public final class ActivitySymptomsRatingsBinding implements ViewBinding {
  /**
   * bind() casts the given root to ConstraintLayout; constraintLayout2 is a separate view, looked
   * up among the root's children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final ImageView ivInfo;

  /**
   * Included gauge layout, kept as a LayoutRatingsGaugeBinding built from the included view's
   * root.
   */
  @NonNull
  public final LayoutRatingsGaugeBinding llRatingsGauge;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View patientViewForthDivider;

  /**
   * The lookup result is cast to ExpandableListView on assignment, so the view with this id must
   * be one or bind() throws ClassCastException.
   */
  @NonNull
  public final ExpandableListView rvRatings;

  @NonNull
  public final Spinner spDateRange;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvNotFound;

  /**
   * Takes views and nested bindings in field order; only bind() calls it, with every argument
   * non-null.
   */
  private ActivitySymptomsRatingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull ImageView ivInfo, @NonNull LayoutRatingsGaugeBinding llRatingsGauge,
      @NonNull View patientViewForthDivider, @NonNull ExpandableListView rvRatings,
      @NonNull Spinner spDateRange, @NonNull TextView textView16, @NonNull TextView tvNotFound) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.hLoader = hLoader;
    this.ivInfo = ivInfo;
    this.llRatingsGauge = llRatingsGauge;
    this.patientViewForthDivider = patientViewForthDivider;
    this.rvRatings = rvRatings;
    this.spDateRange = spDateRange;
    this.textView16 = textView16;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static ActivitySymptomsRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySymptomsRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but attaches by hand, so bind() always
    // receives the layout root.
    View root = inflater.inflate(R.layout.activity_symptoms_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySymptomsRatingsBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order, and each overwrites id before searching; for example, if
    // spDateRange is absent, id holds R.id.spDateRange at the break and the message names it.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // Each included layout is turned into its own binding right after its root is found.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.llRatingsGauge;
      View llRatingsGauge = ViewBindings.findChildViewById(rootView, id);
      if (llRatingsGauge == null) {
        break missingId;
      }
      LayoutRatingsGaugeBinding binding_llRatingsGauge = LayoutRatingsGaugeBinding.bind(llRatingsGauge);

      // The resource name uses underscores while the field is camelCase; an error message would
      // show patient_view_forth_divider.
      id = R.id.patient_view_forth_divider;
      View patientViewForthDivider = ViewBindings.findChildViewById(rootView, id);
      if (patientViewForthDivider == null) {
        break missingId;
      }

      id = R.id.rvRatings;
      ExpandableListView rvRatings = ViewBindings.findChildViewById(rootView, id);
      if (rvRatings == null) {
        break missingId;
      }

      id = R.id.spDateRange;
      Spinner spDateRange = ViewBindings.findChildViewById(rootView, id);
      if (spDateRange == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      TextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      // Constructed only after all nine lookups returned non-null.
      return new ActivitySymptomsRatingsBinding((ConstraintLayout) rootView, constraintLayout2,
          binding_hLoader, ivInfo, binding_llRatingsGauge, patientViewForthDivider, rvRatings,
          spDateRange, textView16, tvNotFound);
    }
    // Converts the numeric id held at the break back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
