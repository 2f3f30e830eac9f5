/*
 * Holds typed references to the views of the fragment_diet layout, rooted at a ConstraintLayout:
 * two buttons, a text field inside its TextInputLayout, two labels and a nested loading layout.
 * Both inflate overloads funnel into bind. bind looks up each child by id in a fixed order and
 * either returns the filled holder or throws a NullPointerException naming the first id that was
 * not found.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDietBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputEditText editDiet;

  @NonNull
  public final TextInputLayout layoutDiet;

  /**
   * Holds the binding of the included loading layout rather than the raw view found under
   * progressBar.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding progressBar;

  @NonNull
  public final TextView textViewDietLabel;

  @NonNull
  public final TextView textViewEnterDiet;

  private FragmentDietBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull TextInputEditText editDiet,
      @NonNull TextInputLayout layoutDiet, @NonNull LayoutHospiceLoadingBinding progressBar,
      @NonNull TextView textViewDietLabel, @NonNull TextView textViewEnterDiet) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.editDiet = editDiet;
    // layoutDiet and editDiet are separate lookups, so both ids must exist in the layout even
    // though one field normally sits inside the other.
    this.layoutDiet = layoutDiet;
    this.progressBar = progressBar;
    this.textViewDietLabel = textViewDietLabel;
    this.textViewEnterDiet = textViewEnterDiet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDietBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root instead of
    // the parent, so bind below searches the right view. Attaching, when asked, happens manually
    // afterwards.
    View root = inflater.inflate(R.layout.fragment_diet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDietBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order of these checks decides which id the error names when more than one is absent;
    // btn_cancel is tried first.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_diet;
      TextInputEditText editDiet = ViewBindings.findChildViewById(rootView, id);
      if (editDiet == null) {
        break missingId;
      }

      id = R.id.layout_diet;
      TextInputLayout layoutDiet = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiet == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The included layout's root is bound at once, before textView_diet_label is checked.
      LayoutHospiceLoadingBinding binding_progressBar = LayoutHospiceLoadingBinding.bind(progressBar);

      id = R.id.textView_diet_label;
      TextView textViewDietLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDietLabel == null) {
        break missingId;
      }

      id = R.id.textView_enter_diet;
      TextView textViewEnterDiet = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnterDiet == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found, so a root of
      // another type fails with ClassCastException here rather than with the missing-view message.
      return new FragmentDietBinding((ConstraintLayout) rootView, btnCancel, btnSave, editDiet,
          layoutDiet, binding_progressBar, textViewDietLabel, textViewEnterDiet);
    }
    // getResourceName turns the int id kept from the failed step into its resource name. For
    // example, a missing edit_diet yields a message ending in that name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
