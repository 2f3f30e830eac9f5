/*
 * Binds the fragment_activity layout: a ConstraintLayout with save and cancel buttons, a radio
 * group, a prompt text view, an "other" text input with its TextInputLayout, and a view under the
 * progressBar ID. Both inflate overloads end in bind, which looks up the seven children in order
 * and throws naming the first missing one. The progressBar view is wrapped in its own
 * LayoutHospiceLoadingBinding, so callers reach it through that nested binding instead of as a raw
 * View.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputLayout layoutOther;

  @NonNull
  public final TextInputEditText other;

  /**
   * Holds a binding, not a view: the view found under the progressBar ID is passed to
   * LayoutHospiceLoadingBinding.bind, and the result is stored here.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding progressBar;

  @NonNull
  public final RadioGroup radioGroupActivity;

  @NonNull
  public final TextView textViewChooseActivityOrder;

  private FragmentActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull TextInputLayout layoutOther,
      @NonNull TextInputEditText other, @NonNull LayoutHospiceLoadingBinding progressBar,
      @NonNull RadioGroup radioGroupActivity, @NonNull TextView textViewChooseActivityOrder) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.layoutOther = layoutOther;
    this.other = other;
    this.progressBar = progressBar;
    this.radioGroupActivity = radioGroupActivity;
    this.textViewChooseActivityOrder = textViewChooseActivityOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching the view, and addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.layout_other;
      TextInputLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.other;
      TextInputEditText other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The view is typed as a plain View. The null check here reports progressBar itself as
      // missing, while checking its contents is left to LayoutHospiceLoadingBinding.bind.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested bind runs mid-sequence, before radio_group_activity and
      // textView_choose_activity_order are checked, so any exception it throws propagates before
      // either of those is looked up.
      LayoutHospiceLoadingBinding binding_progressBar = LayoutHospiceLoadingBinding.bind(progressBar);

      id = R.id.radio_group_activity;
      RadioGroup radioGroupActivity = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupActivity == null) {
        break missingId;
      }

      id = R.id.textView_choose_activity_order;
      TextView textViewChooseActivityOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewChooseActivityOrder == null) {
        break missingId;
      }

      return new FragmentActivityBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          layoutOther, other, binding_progressBar, radioGroupActivity, textViewChooseActivityOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
