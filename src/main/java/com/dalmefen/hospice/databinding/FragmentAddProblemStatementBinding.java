/*
 * Binds layout fragment_add_problem_statement to typed fields: two buttons, a
 * MaterialAutoCompleteTextView, a title TextView, and an included loading layout wrapped in
 * LayoutHospiceLoadingBinding. inflate creates the tree and passes its root to bind. bind checks
 * each id in a fixed order, then either calls the private constructor or throws, naming the first
 * missing one.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class FragmentAddProblemStatementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final MaterialAutoCompleteTextView editArea;

  /**
   * Holds the nested binding for the view with id progressBar, not the view itself.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding progressBar;

  @NonNull
  public final TextView textViewAddProblemStatement;

  private FragmentAddProblemStatementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAdd, @NonNull Button btnCancel,
      @NonNull MaterialAutoCompleteTextView editArea,
      @NonNull LayoutHospiceLoadingBinding progressBar,
      @NonNull TextView textViewAddProblemStatement) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.editArea = editArea;
    this.progressBar = progressBar;
    this.textViewAddProblemStatement = textViewAddProblemStatement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddProblemStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddProblemStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind always gets the layout's own root; when
    // attachToParent is true, parent must be non-null because the root is attached by hand.
    View root = inflater.inflate(R.layout.fragment_add_problem_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddProblemStatementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.edit_area;
      // Stored with its Material subtype, so callers can use its autocomplete features without a
      // cast.
      MaterialAutoCompleteTextView editArea = ViewBindings.findChildViewById(rootView, id);
      if (editArea == null) {
        break missingId;
      }

      // Checked for null before LayoutHospiceLoadingBinding.bind is called, so the nested bind
      // never receives null; if the view is absent, the error names progressBar.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_progressBar = LayoutHospiceLoadingBinding.bind(progressBar);

      id = R.id.textView_add_problem_statement;
      TextView textViewAddProblemStatement = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddProblemStatement == null) {
        break missingId;
      }

      // This line is reached only after all five lookups succeed; the ConstraintLayout cast then
      // throws ClassCastException if the root is another view type.
      return new FragmentAddProblemStatementBinding((ConstraintLayout) rootView, btnAdd, btnCancel,
          editArea, binding_progressBar, textViewAddProblemStatement);
    }
    // The name is resolved only on the failure path, so a successful bind never pays for the
    // resource name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
