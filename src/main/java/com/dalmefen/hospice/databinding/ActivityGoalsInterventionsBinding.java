/*
 * Inflates or adopts the goals-and-interventions layout and gathers six of its views, two
 * RecyclerViews, three TextViews and a NestedScrollView, into one holder whose fields are all
 * final. Both inflate overloads end in bind, which looks each view up by id in a fixed order. It
 * reaches the private constructor only when every lookup finds a view. If any lookup comes back
 * null, bind throws instead of returning a partly filled holder, and the message names the first
 * id it could not find.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * Instances come only from bind, because the constructor is private; getRoot hands back the same
 * ConstraintLayout that bind received.
 */
public final class ActivityGoalsInterventionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goalTitle;

  @NonNull
  public final RecyclerView goalsRecyclerView;

  @NonNull
  public final RecyclerView interventionRecyclerView;

  @NonNull
  public final TextView interventionTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView statementTitle;

  private ActivityGoalsInterventionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goalTitle, @NonNull RecyclerView goalsRecyclerView,
      @NonNull RecyclerView interventionRecyclerView, @NonNull TextView interventionTitle,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView statementTitle) {
    this.rootView = rootView;
    this.goalTitle = goalTitle;
    this.goalsRecyclerView = goalsRecyclerView;
    this.interventionRecyclerView = interventionRecyclerView;
    this.interventionTitle = interventionTitle;
    this.nestedScrollView = nestedScrollView;
    this.statementTitle = statementTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoalsInterventionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root returned by getRoot has no
    // parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoalsInterventionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and bind always sees that root. Attaching is done by hand afterwards; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_goals_interventions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoalsInterventionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, skips the
    // constructor and falls through to the throw.
    missingId: {
      id = R.id.goalTitle;
      TextView goalTitle = ViewBindings.findChildViewById(rootView, id);
      if (goalTitle == null) {
        break missingId;
      }

      id = R.id.goalsRecyclerView;
      RecyclerView goalsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goalsRecyclerView == null) {
        break missingId;
      }

      id = R.id.interventionRecyclerView;
      RecyclerView interventionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (interventionRecyclerView == null) {
        break missingId;
      }

      id = R.id.interventionTitle;
      TextView interventionTitle = ViewBindings.findChildViewById(rootView, id);
      if (interventionTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.statementTitle;
      TextView statementTitle = ViewBindings.findChildViewById(rootView, id);
      if (statementTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a ConstraintLayout, even
      // if every child lookup succeeded.
      return new ActivityGoalsInterventionsBinding((ConstraintLayout) rootView, goalTitle,
          goalsRecyclerView, interventionRecyclerView, interventionTitle, nestedScrollView,
          statementTitle);
    }
    // For example, if goalTitle is found but goalsRecyclerView is not, id still holds
    // R.id.goalsRecyclerView here, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
