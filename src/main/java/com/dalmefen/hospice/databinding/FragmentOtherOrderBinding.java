/*
 * Collects the views of a form layout inside a ConstraintLayout root. These are a text input with
 * its container, an auto-complete field, two buttons, a label, two message text views, a layout
 * barrier and an included loading layout. inflate builds the tree from
 * R.layout.fragment_other_order and passes it to bind. bind resolves all ten children by id and
 * returns a binding only if every one exists. Callers reach the tree through getRoot and the
 * widgets through the final public fields.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentOtherOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that positions other views rather than drawing anything. It is still
   * required, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputEditText editOtherOrder;

  @NonNull
  public final TextInputLayout layoutOtherOrder;

  /**
   * The field type is the auto-complete text view itself, unlike layoutOtherOrder, which is the
   * TextInputLayout container.
   */
  @NonNull
  public final MaterialAutoCompleteTextView layoutTemplate;

  /**
   * Wrapper binding for the included loading layout found under the progressBar id, not a raw
   * ProgressBar view.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding progressBar;

  @NonNull
  public final TextView textViewOtherOrderLabel;

  @NonNull
  public final TextView textViewWarning;

  @NonNull
  public final TextView tvError;

  private FragmentOtherOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2, @NonNull Button btnCancel, @NonNull Button btnSave,
      @NonNull TextInputEditText editOtherOrder, @NonNull TextInputLayout layoutOtherOrder,
      @NonNull MaterialAutoCompleteTextView layoutTemplate,
      @NonNull LayoutHospiceLoadingBinding progressBar,
      @NonNull TextView textViewOtherOrderLabel, @NonNull TextView textViewWarning,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.editOtherOrder = editOtherOrder;
    this.layoutOtherOrder = layoutOtherOrder;
    this.layoutTemplate = layoutTemplate;
    this.progressBar = progressBar;
    this.textViewOtherOrderLabel = textViewOtherOrderLabel;
    this.textViewWarning = textViewWarning;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it without a check.
   * Inflating with attachToRoot false and adding afterwards means the returned root is always the
   * layout's own root, not the parent.
   */
  @NonNull
  public static FragmentOtherOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_other_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from barrier2 to tvError, and the first failure ends the block. For example, if
    // both btn_save and tvError are absent, the break happens at the btn_save step, so id still
    // holds R.id.btn_save and tvError is never searched.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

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

      id = R.id.edit_other_order;
      TextInputEditText editOtherOrder = ViewBindings.findChildViewById(rootView, id);
      if (editOtherOrder == null) {
        break missingId;
      }

      id = R.id.layout_other_order;
      TextInputLayout layoutOtherOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherOrder == null) {
        break missingId;
      }

      id = R.id.layout_template;
      MaterialAutoCompleteTextView layoutTemplate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemplate == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // This runs only after the null check passes, so the nested bind always receives a found
      // view.
      LayoutHospiceLoadingBinding binding_progressBar = LayoutHospiceLoadingBinding.bind(progressBar);

      id = R.id.textView_other_order_label;
      TextView textViewOtherOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtherOrderLabel == null) {
        break missingId;
      }

      id = R.id.textView_warning;
      TextView textViewWarning = ViewBindings.findChildViewById(rootView, id);
      if (textViewWarning == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException even
      // though every lookup succeeded.
      return new FragmentOtherOrderBinding((ConstraintLayout) rootView, barrier2, btnCancel,
          btnSave, editOtherOrder, layoutOtherOrder, layoutTemplate, binding_progressBar,
          textViewOtherOrderLabel, textViewWarning, tvError);
    }
    // The message uses the full resource name, e.g. "Missing required view with ID:
    // com.dalmefen.hospice:id/tvError" when tvError is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
