/*
 * Holds typed references for a form layout in a NestedScrollView root. It covers two Buttons, a
 * divider View, an EditText, three MaterialAutoCompleteTextViews, three TextInputLayouts, a
 * Spinner, a ConstraintLayout and seven TextViews. All nineteen children are required, and none is
 * an included-layout binding, so every field is a direct view reference. Both inflate overloads
 * end in bind. bind resolves the nineteen children in declaration order and throws a
 * NullPointerException naming the first one it cannot find; otherwise it builds a holder whose
 * fields never change.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentMissedVisitBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as NestedScrollView. bind casts the root to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnComplete;

  /**
   * Declared as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final EditText editNarrativeTitle;

  /**
   * Looked up separately from the TextInputLayout fields below, so each of these ids must exist on
   * its own in the layout. The same holds for editSearchProvider and editSearchTemplate.
   */
  @NonNull
  public final MaterialAutoCompleteTextView editSearchManager;

  @NonNull
  public final MaterialAutoCompleteTextView editSearchProvider;

  @NonNull
  public final MaterialAutoCompleteTextView editSearchTemplate;

  @NonNull
  public final ConstraintLayout notifications;

  @NonNull
  public final TextInputLayout searchManager;

  @NonNull
  public final TextInputLayout searchProvider;

  @NonNull
  public final TextInputLayout searchTemplate;

  /**
   * A Spinner, so any value choice comes through its adapter rather than through text entry.
   */
  @NonNull
  public final Spinner selectReason;

  @NonNull
  public final TextView tvCaseManagerNotified;

  @NonNull
  public final TextView tvCharsRemaining;

  @NonNull
  public final TextView tvNarrative;

  @NonNull
  public final TextView tvNarrativeError;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvProvidedNotified;

  @NonNull
  public final TextView tvReason;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * and typed every argument.
   */
  private FragmentMissedVisitBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnComplete, @NonNull View divider2, @NonNull EditText editNarrativeTitle,
      @NonNull MaterialAutoCompleteTextView editSearchManager,
      @NonNull MaterialAutoCompleteTextView editSearchProvider,
      @NonNull MaterialAutoCompleteTextView editSearchTemplate,
      @NonNull ConstraintLayout notifications, @NonNull TextInputLayout searchManager,
      @NonNull TextInputLayout searchProvider, @NonNull TextInputLayout searchTemplate,
      @NonNull Spinner selectReason, @NonNull TextView tvCaseManagerNotified,
      @NonNull TextView tvCharsRemaining, @NonNull TextView tvNarrative,
      @NonNull TextView tvNarrativeError, @NonNull TextView tvNotificationTitle,
      @NonNull TextView tvProvidedNotified, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnComplete = btnComplete;
    this.divider2 = divider2;
    this.editNarrativeTitle = editNarrativeTitle;
    this.editSearchManager = editSearchManager;
    this.editSearchProvider = editSearchProvider;
    this.editSearchTemplate = editSearchTemplate;
    this.notifications = notifications;
    this.searchManager = searchManager;
    this.searchProvider = searchProvider;
    this.searchTemplate = searchTemplate;
    this.selectReason = selectReason;
    this.tvCaseManagerNotified = tvCaseManagerNotified;
    this.tvCharsRemaining = tvCharsRemaining;
    this.tvNarrative = tvNarrative;
    this.tvNarrativeError = tvNarrativeError;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvProvidedNotified = tvProvidedNotified;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissedVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissedVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the layout root, which bind needs, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_missed_visit, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissedVisitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block. Only a full pass reaches the return, so the
    // throw after the block runs only when a view is missing.
    missingId: {
      // Lookups go by resource id, here btn_cancel, not by the field name btnCancel. Setting id
      // first lets the throw name this view if it is missing.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnComplete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.editNarrativeTitle;
      EditText editNarrativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (editNarrativeTitle == null) {
        break missingId;
      }

      id = R.id.editSearchManager;
      MaterialAutoCompleteTextView editSearchManager = ViewBindings.findChildViewById(rootView, id);
      if (editSearchManager == null) {
        break missingId;
      }

      id = R.id.editSearchProvider;
      MaterialAutoCompleteTextView editSearchProvider = ViewBindings.findChildViewById(rootView, id);
      if (editSearchProvider == null) {
        break missingId;
      }

      id = R.id.editSearchTemplate;
      MaterialAutoCompleteTextView editSearchTemplate = ViewBindings.findChildViewById(rootView, id);
      if (editSearchTemplate == null) {
        break missingId;
      }

      id = R.id.notifications;
      ConstraintLayout notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      // A missing TextInputLayout is reported even if its text field was found, because each id is
      // checked independently.
      id = R.id.searchManager;
      TextInputLayout searchManager = ViewBindings.findChildViewById(rootView, id);
      if (searchManager == null) {
        break missingId;
      }

      id = R.id.searchProvider;
      TextInputLayout searchProvider = ViewBindings.findChildViewById(rootView, id);
      if (searchProvider == null) {
        break missingId;
      }

      id = R.id.searchTemplate;
      TextInputLayout searchTemplate = ViewBindings.findChildViewById(rootView, id);
      if (searchTemplate == null) {
        break missingId;
      }

      id = R.id.selectReason;
      Spinner selectReason = ViewBindings.findChildViewById(rootView, id);
      if (selectReason == null) {
        break missingId;
      }

      id = R.id.tvCaseManagerNotified;
      TextView tvCaseManagerNotified = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseManagerNotified == null) {
        break missingId;
      }

      id = R.id.tvCharsRemaining;
      TextView tvCharsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvCharsRemaining == null) {
        break missingId;
      }

      id = R.id.tvNarrative;
      TextView tvNarrative = ViewBindings.findChildViewById(rootView, id);
      if (tvNarrative == null) {
        break missingId;
      }

      id = R.id.tvNarrativeError;
      TextView tvNarrativeError = ViewBindings.findChildViewById(rootView, id);
      if (tvNarrativeError == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tvProvidedNotified;
      TextView tvProvidedNotified = ViewBindings.findChildViewById(rootView, id);
      if (tvProvidedNotified == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FragmentMissedVisitBinding((NestedScrollView) rootView, btnCancel, btnComplete,
          divider2, editNarrativeTitle, editSearchManager, editSearchProvider, editSearchTemplate,
          notifications, searchManager, searchProvider, searchTemplate, selectReason,
          tvCaseManagerNotified, tvCharsRemaining, tvNarrative, tvNarrativeError,
          tvNotificationTitle, tvProvidedNotified, tvReason);
    }
    // Example: if tvReason, the last lookup, is absent, every earlier view was found and id still
    // equals R.id.tvReason. The message then ends with the package:id/tvReason resource name. With
    // several views missing, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
