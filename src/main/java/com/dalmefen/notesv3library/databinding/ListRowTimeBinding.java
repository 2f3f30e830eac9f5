/*
 * Binds a time-picker row: a ConstraintLayout root holding clear and time icons, a required
 * marker, a divider, a time text view inside a LinearLayout, a time label and a ViewLabel. Inflate
 * builds the row and always passes it to bind. Bind looks up seven children in a fixed order and
 * takes timeLayout from the root itself. It returns an instance only when every lookup succeeds,
 * and otherwise throws naming the first missing id.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.handlers.ViewLabel;

public final class ListRowTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView required;

  @NonNull
  public final View timeDividerView;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView timeInput;

  @NonNull
  public final LinearLayout timeInputLayout;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final ViewLabel viewLabel;

  /**
   * Private, so every public field is filled only after bind has found it.
   */
  private ListRowTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearIcon,
      @NonNull TextView required, @NonNull View timeDividerView, @NonNull ImageView timeIcon,
      @NonNull TextView timeInput, @NonNull LinearLayout timeInputLayout,
      @NonNull TextView timeLabel, @NonNull ConstraintLayout timeLayout,
      @NonNull ViewLabel viewLabel) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.required = required;
    this.timeDividerView = timeDividerView;
    this.timeIcon = timeIcon;
    this.timeInput = timeInput;
    this.timeInputLayout = timeInputLayout;
    this.timeLabel = timeLabel;
    this.timeLayout = timeLayout;
    this.viewLabel = viewLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only contributes layout params at inflation; when attachToParent is true the view is
    // added by addView, so parent must be non-null then.
    View root = inflater.inflate(R.layout.list_row_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The first lookup; id is reassigned before each later lookup so the failure path always
      // knows which one was last tried.
      id = R.id.clearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.required;
      TextView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.timeDividerView;
      // Held as a plain View, so any view type with this id passes.
      View timeDividerView = ViewBindings.findChildViewById(rootView, id);
      if (timeDividerView == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.timeInput;
      // The time value is held in a TextView rather than an EditText, so this row's input is typed
      // as a display label.
      TextView timeInput = ViewBindings.findChildViewById(rootView, id);
      if (timeInput == null) {
        break missingId;
      }

      id = R.id.timeInputLayout;
      LinearLayout timeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeInputLayout == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      // No lookup: the field is rootView cast, so it aliases the root and throws
      // ClassCastException if the root is another type.
      ConstraintLayout timeLayout = (ConstraintLayout) rootView;

      id = R.id.viewLabel;
      // Checked last, after the root cast; its absence still aborts the whole bind.
      ViewLabel viewLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLabel == null) {
        break missingId;
      }

      // Every looked-up view is non-null by this point, and timeLayout and the root argument are
      // one object.
      return new ListRowTimeBinding((ConstraintLayout) rootView, clearIcon, required,
          timeDividerView, timeIcon, timeInput, timeInputLayout, timeLabel, timeLayout, viewLabel);
    }
    // For example, with the icons, required and divider present but timeInput missing, id is
    // R.id.timeInput and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
