/*
 * Binds list_row_score_table_input, exposing a LinearLayout, an instruction TextView, a
 * RecyclerView and a score TextView found under the root ConstraintLayout. Unlike the dropdown
 * rows, no field aliases the root; it is reached only through getRoot. Both inflate methods end in
 * bind, which finds the four children in order and throws on the first one it cannot find. Only
 * then does bind build the binding.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;

public final class ListRowScoreTableInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout scoreMessageLayout;

  @NonNull
  public final TextView scoreTableInstructionTextView;

  @NonNull
  public final RecyclerView scoreTableRecyclerView;

  @NonNull
  public final TextView scoreTextView;

  private ListRowScoreTableInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout scoreMessageLayout,
      @NonNull TextView scoreTableInstructionTextView,
      @NonNull RecyclerView scoreTableRecyclerView,
      @NonNull TextView scoreTextView) {
    this.rootView = rootView;
    this.scoreMessageLayout = scoreMessageLayout;
    this.scoreTableInstructionTextView = scoreTableInstructionTextView;
    this.scoreTableRecyclerView = scoreTableRecyclerView;
    this.scoreTextView = scoreTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the row is built detached, without parent layout
   * params.
   */
  @NonNull
  public static ListRowScoreTableInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attaching is a separate addView call
   * that needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ListRowScoreTableInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_score_table_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowScoreTableInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // All four children are found by id. Every step can break out, so id always holds the child
    // that was being looked for when the block ended.
    missingId: {
      id = R.id.scoreMessageLayout;
      LinearLayout scoreMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreMessageLayout == null) {
        break missingId;
      }

      id = R.id.scoreTableInstructionTextView;
      TextView scoreTableInstructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTableInstructionTextView == null) {
        break missingId;
      }

      id = R.id.scoreTableRecyclerView;
      RecyclerView scoreTableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTableRecyclerView == null) {
        break missingId;
      }

      id = R.id.scoreTextView;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded. A root of another type therefore
      // throws ClassCastException only when all four children exist.
      return new ListRowScoreTableInputBinding((ConstraintLayout) rootView, scoreMessageLayout,
          scoreTableInstructionTextView, scoreTableRecyclerView, scoreTextView);
    }
    // For example, a layout lacking the score TextView produces a message ending in
    // id/scoreTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
