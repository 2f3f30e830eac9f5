/*
 * Holds typed references to the views of the patient filter layout: an apply button, three
 * MultiSelectSpinner filters and a toolbar. Callers get an instance from inflate, which inflates
 * the layout resource and hands the result to bind, or they call bind on a view tree they already
 * have. The private constructor is called only from bind. bind looks up all five views before it
 * builds the object, so an instance exists only when every one was found; otherwise bind throws on
 * the first missing view.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.dalmefen.hospice.util.multi_select_spinner.MultiSelectSpinner;

public final class FragmentPatientFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyFilterButton;

  @NonNull
  public final MultiSelectSpinner branchFilterSpinner;

  @NonNull
  public final MultiSelectSpinner levelOfCareFilterSpinner;

  @NonNull
  public final MultiSelectSpinner statusFilterSpinner;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPatientFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button applyFilterButton, @NonNull MultiSelectSpinner branchFilterSpinner,
      @NonNull MultiSelectSpinner levelOfCareFilterSpinner,
      @NonNull MultiSelectSpinner statusFilterSpinner, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.applyFilterButton = applyFilterButton;
    this.branchFilterSpinner = branchFilterSpinner;
    this.levelOfCareFilterSpinner = levelOfCareFilterSpinner;
    this.statusFilterSpinner = statusFilterSpinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without attaching; attaching happens separately below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_patient_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so a null result that breaks out of this labeled
    // block leaves id naming the absent view; lookups run in field order and only the first absent
    // view is reported.
    missingId: {
      id = R.id.applyFilterButton;
      Button applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.branchFilterSpinner;
      MultiSelectSpinner branchFilterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (branchFilterSpinner == null) {
        break missingId;
      }

      id = R.id.levelOfCareFilterSpinner;
      MultiSelectSpinner levelOfCareFilterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (levelOfCareFilterSpinner == null) {
        break missingId;
      }

      id = R.id.statusFilterSpinner;
      MultiSelectSpinner statusFilterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusFilterSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout, even
      // when all five children exist.
      return new FragmentPatientFilterBinding((ConstraintLayout) rootView, applyFilterButton,
          branchFilterSpinner, levelOfCareFilterSpinner, statusFilterSpinner, toolbar);
    }
    // Example: with statusFilterSpinner absent, id still holds R.id.statusFilterSpinner, and
    // getResourceName turns it into the package-qualified "id/statusFilterSpinner" name that ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
