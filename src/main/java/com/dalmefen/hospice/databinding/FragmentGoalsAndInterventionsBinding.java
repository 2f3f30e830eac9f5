/*
 * Binds the fragment_goals_and_interventions layout to typed fields under a NestedScrollView root.
 * inflate builds the tree, bind looks up nine children by id in a fixed order, and only then does
 * the private constructor store them. A missing child stops bind with an exception that names its
 * id, so an instance never holds a null reference.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * Holds only final view references and no logic or listeners.
 */
public final class FragmentGoalsAndInterventionsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the root to NestedScrollView, so the layout
   * must use one at its top.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The first three fields are plain Views, so any View under these ids passes the lookup. Only
   * their general View properties, such as visibility or background, are reachable through them.
   */
  @NonNull
  public final View bgWhite;

  @NonNull
  public final View dividerGoals;

  @NonNull
  public final View dividerInterventions;

  @NonNull
  public final RecyclerView recyclerViewGoals;

  @NonNull
  public final RecyclerView recyclerViewInterventions;

  @NonNull
  public final TextView textViewArea;

  /**
   * The ids mix styles (textView_goals_label versus textViewArea and textViewName), and the field
   * names follow each id as it stands.
   */
  @NonNull
  public final TextView textViewGoalsLabel;

  @NonNull
  public final TextView textViewInterventionsLabel;

  @NonNull
  public final TextView textViewName;

  /**
   * Private, so bind, which checks every lookup first, is the only way an instance is made.
   */
  private FragmentGoalsAndInterventionsBinding(@NonNull NestedScrollView rootView,
      @NonNull View bgWhite, @NonNull View dividerGoals, @NonNull View dividerInterventions,
      @NonNull RecyclerView recyclerViewGoals, @NonNull RecyclerView recyclerViewInterventions,
      @NonNull TextView textViewArea, @NonNull TextView textViewGoalsLabel,
      @NonNull TextView textViewInterventionsLabel, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.bgWhite = bgWhite;
    this.dividerGoals = dividerGoals;
    this.dividerInterventions = dividerInterventions;
    this.recyclerViewGoals = recyclerViewGoals;
    this.recyclerViewInterventions = recyclerViewInterventions;
    this.textViewArea = textViewArea;
    this.textViewGoalsLabel = textViewGoalsLabel;
    this.textViewInterventionsLabel = textViewInterventionsLabel;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The NestedScrollView root that a fragment hands back as its view. All nine fields lie
    // beneath it.
    return rootView;
  }

  @NonNull
  public static FragmentGoalsAndInterventionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoalsAndInterventionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the root. attachToRoot
    // stays false so that root is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_goals_and_interventions, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoalsAndInterventionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks here to the throw below, with id holding the id that was just tried.
    missingId: {
      id = R.id.bg_white;
      View bgWhite = ViewBindings.findChildViewById(rootView, id);
      if (bgWhite == null) {
        break missingId;
      }

      id = R.id.divider_goals;
      View dividerGoals = ViewBindings.findChildViewById(rootView, id);
      if (dividerGoals == null) {
        break missingId;
      }

      id = R.id.divider_interventions;
      View dividerInterventions = ViewBindings.findChildViewById(rootView, id);
      if (dividerInterventions == null) {
        break missingId;
      }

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

      id = R.id.textViewArea;
      TextView textViewArea = ViewBindings.findChildViewById(rootView, id);
      if (textViewArea == null) {
        break missingId;
      }

      id = R.id.textView_goals_label;
      TextView textViewGoalsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoalsLabel == null) {
        break missingId;
      }

      id = R.id.textView_interventions_label;
      TextView textViewInterventionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewInterventionsLabel == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. A root of any other class throws
      // ClassCastException at this cast.
      return new FragmentGoalsAndInterventionsBinding((NestedScrollView) rootView, bgWhite,
          dividerGoals, dividerInterventions, recyclerViewGoals, recyclerViewInterventions,
          textViewArea, textViewGoalsLabel, textViewInterventionsLabel, textViewName);
    }
    // Produces a name in package:type/entry form, such as com.dalmefen.hospice:id/divider_goals,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
