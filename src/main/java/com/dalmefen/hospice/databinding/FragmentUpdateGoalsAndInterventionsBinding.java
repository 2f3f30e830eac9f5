/*
 * Keeps typed, final references to the required views of the
 * fragment_update_goals_and_interventions layout, whose root is a NestedScrollView. These include
 * three buttons, two RecyclerViews, four text views and a divider. Each inflate overload ends in
 * bind, which resolves eleven ids under the root one after another and either passes them to the
 * private constructor or throws for the first id not found. The progressBar entry is an included
 * layout exposed as a nested LayoutHospiceLoadingBinding, so its inner views need no second
 * lookup.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * Built only through bind, because the constructor is private; the fields never change after that.
 */
public final class FragmentUpdateGoalsAndInterventionsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnChangeOrder;

  @NonNull
  public final Button btnReturnToOrder;

  @NonNull
  public final Button btnSave;

  /**
   * Typed as plain View, so any view class placed under R.id.divider_statement satisfies the
   * lookup.
   */
  @NonNull
  public final View dividerStatement;

  @NonNull
  public final LayoutHospiceLoadingBinding progressBar;

  @NonNull
  public final RecyclerView recyclerViewGoals;

  @NonNull
  public final RecyclerView recyclerViewInterventions;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewStatement;

  @NonNull
  public final TextView textViewStatementName;

  @NonNull
  public final TextView textViewUpdates;

  private FragmentUpdateGoalsAndInterventionsBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnChangeOrder, @NonNull Button btnReturnToOrder, @NonNull Button btnSave,
      @NonNull View dividerStatement, @NonNull LayoutHospiceLoadingBinding progressBar,
      @NonNull RecyclerView recyclerViewGoals, @NonNull RecyclerView recyclerViewInterventions,
      @NonNull TextView textViewDescription, @NonNull TextView textViewStatement,
      @NonNull TextView textViewStatementName, @NonNull TextView textViewUpdates) {
    this.rootView = rootView;
    this.btnChangeOrder = btnChangeOrder;
    this.btnReturnToOrder = btnReturnToOrder;
    this.btnSave = btnSave;
    this.dividerStatement = dividerStatement;
    this.progressBar = progressBar;
    this.recyclerViewGoals = recyclerViewGoals;
    this.recyclerViewInterventions = recyclerViewInterventions;
    this.textViewDescription = textViewDescription;
    this.textViewStatement = textViewStatement;
    this.textViewStatementName = textViewStatementName;
    this.textViewUpdates = textViewUpdates;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the scroll container itself; the other views are its descendants, found by bind.
    return rootView;
  }

  @NonNull
  public static FragmentUpdateGoalsAndInterventionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateGoalsAndInterventionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the scroll view and not the parent;
    // attaching is done by hand below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_update_goals_and_interventions, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateGoalsAndInterventionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block to report its id.
    int id;
    missingId: {
      id = R.id.btn_change_order;
      Button btnChangeOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeOrder == null) {
        break missingId;
      }

      id = R.id.btn_return_to_order;
      Button btnReturnToOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnToOrder == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.divider_statement;
      View dividerStatement = ViewBindings.findChildViewById(rootView, id);
      if (dividerStatement == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The included loading layout is found by its include id and then bound as a whole on the
      // next line.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_progressBar = LayoutHospiceLoadingBinding.bind(progressBar);

      id = R.id.recyclerView_goals;
      RecyclerView recyclerViewGoals = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGoals == null) {
        break missingId;
      }

      id = R.id.recyclerView_interventions;
      RecyclerView recyclerViewInterventions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInterventions == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewStatement;
      TextView textViewStatement = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatement == null) {
        break missingId;
      }

      id = R.id.textViewStatementName;
      TextView textViewStatementName = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatementName == null) {
        break missingId;
      }

      id = R.id.textViewUpdates;
      TextView textViewUpdates = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdates == null) {
        break missingId;
      }

      // Runs only after all eleven lookups return a view; if the root passed in is not a
      // NestedScrollView, the cast throws ClassCastException instead.
      return new FragmentUpdateGoalsAndInterventionsBinding((NestedScrollView) rootView,
          btnChangeOrder, btnReturnToOrder, btnSave, dividerStatement, binding_progressBar,
          recyclerViewGoals, recyclerViewInterventions, textViewDescription, textViewStatement,
          textViewStatementName, textViewUpdates);
    }
    // Each step assigns id before its lookup, so id here is the one that failed. For example, a
    // missing recyclerView_interventions stops the search before textViewDescription and is the
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
