/*
 * Gives typed access to the fourteen TextViews of the list_row_screening_item layout. The views
 * are named as seven Title and Text pairs: enteredBy, personScreened, riskLevel, screenedName,
 * screeningDate, screeningResults and screeningType. inflate inflates the layout and passes its
 * root to bind. bind resolves each child by id in field order and constructs the object only once
 * all fourteen are found. The first missing child, or a root that is not a ConstraintLayout, ends
 * the call with an exception, so no instance ever holds a null field.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ListRowScreeningItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the fourteen fields are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each Text field here has a Title field of the same prefix, and bind requires both members of
   * every pair.
   */
  @NonNull
  public final TextView enteredByText;

  @NonNull
  public final TextView enteredByTitle;

  @NonNull
  public final TextView personScreenedText;

  @NonNull
  public final TextView personScreenedTitle;

  @NonNull
  public final TextView riskLevelText;

  @NonNull
  public final TextView riskLevelTitle;

  @NonNull
  public final TextView screenedNameText;

  @NonNull
  public final TextView screenedNameTitle;

  @NonNull
  public final TextView screeningDateText;

  @NonNull
  public final TextView screeningDateTitle;

  @NonNull
  public final TextView screeningResultsText;

  @NonNull
  public final TextView screeningResultsTitle;

  @NonNull
  public final TextView screeningTypeText;

  @NonNull
  public final TextView screeningTypeTitle;

  /**
   * All fourteen parameters share the type TextView, so only their position ties each one to its
   * field. Two arguments swapped in the call from bind would still compile but would bind the
   * wrong views.
   */
  private ListRowScreeningItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView enteredByText, @NonNull TextView enteredByTitle,
      @NonNull TextView personScreenedText, @NonNull TextView personScreenedTitle,
      @NonNull TextView riskLevelText, @NonNull TextView riskLevelTitle,
      @NonNull TextView screenedNameText, @NonNull TextView screenedNameTitle,
      @NonNull TextView screeningDateText, @NonNull TextView screeningDateTitle,
      @NonNull TextView screeningResultsText, @NonNull TextView screeningResultsTitle,
      @NonNull TextView screeningTypeText, @NonNull TextView screeningTypeTitle) {
    this.rootView = rootView;
    this.enteredByText = enteredByText;
    this.enteredByTitle = enteredByTitle;
    this.personScreenedText = personScreenedText;
    this.personScreenedTitle = personScreenedTitle;
    this.riskLevelText = riskLevelText;
    this.riskLevelTitle = riskLevelTitle;
    this.screenedNameText = screenedNameText;
    this.screenedNameTitle = screenedNameTitle;
    this.screeningDateText = screeningDateText;
    this.screeningDateTitle = screeningDateTitle;
    this.screeningResultsText = screeningResultsText;
    this.screeningResultsTitle = screeningResultsTitle;
    this.screeningTypeText = screeningTypeText;
    this.screeningTypeTitle = screeningTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowScreeningItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the row has no layout params until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowScreeningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the value returned is the row's root even when a parent is given.
    // Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.list_row_screening_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the row already sits in parent.
    return bind(root);
  }

  @NonNull
  public static ListRowScreeningItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    // For example, if screeningDateTitle is the only id missing, the nine lookups from
    // enteredByText to screeningDateText succeed, the tenth breaks out, and the message names
    // screeningDateTitle.
    missingId: {
      id = R.id.enteredByText;
      // findChildViewById searches the views under rootView, returning null when rootView is not a
      // ViewGroup. A view with this id that is not a TextView throws ClassCastException at this
      // assignment instead of taking the break.
      TextView enteredByText = ViewBindings.findChildViewById(rootView, id);
      if (enteredByText == null) {
        break missingId;
      }

      id = R.id.enteredByTitle;
      TextView enteredByTitle = ViewBindings.findChildViewById(rootView, id);
      if (enteredByTitle == null) {
        break missingId;
      }

      id = R.id.personScreenedText;
      TextView personScreenedText = ViewBindings.findChildViewById(rootView, id);
      if (personScreenedText == null) {
        break missingId;
      }

      id = R.id.personScreenedTitle;
      TextView personScreenedTitle = ViewBindings.findChildViewById(rootView, id);
      if (personScreenedTitle == null) {
        break missingId;
      }

      id = R.id.riskLevelText;
      TextView riskLevelText = ViewBindings.findChildViewById(rootView, id);
      if (riskLevelText == null) {
        break missingId;
      }

      id = R.id.riskLevelTitle;
      TextView riskLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (riskLevelTitle == null) {
        break missingId;
      }

      id = R.id.screenedNameText;
      TextView screenedNameText = ViewBindings.findChildViewById(rootView, id);
      if (screenedNameText == null) {
        break missingId;
      }

      id = R.id.screenedNameTitle;
      TextView screenedNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenedNameTitle == null) {
        break missingId;
      }

      id = R.id.screeningDateText;
      TextView screeningDateText = ViewBindings.findChildViewById(rootView, id);
      if (screeningDateText == null) {
        break missingId;
      }

      id = R.id.screeningDateTitle;
      TextView screeningDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (screeningDateTitle == null) {
        break missingId;
      }

      id = R.id.screeningResultsText;
      TextView screeningResultsText = ViewBindings.findChildViewById(rootView, id);
      if (screeningResultsText == null) {
        break missingId;
      }

      id = R.id.screeningResultsTitle;
      TextView screeningResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (screeningResultsTitle == null) {
        break missingId;
      }

      id = R.id.screeningTypeText;
      TextView screeningTypeText = ViewBindings.findChildViewById(rootView, id);
      if (screeningTypeText == null) {
        break missingId;
      }

      id = R.id.screeningTypeTitle;
      TextView screeningTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (screeningTypeTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen checks pass. The arguments must follow the constructor's
      // parameter order by hand, and the cast requires a ConstraintLayout root.
      return new ListRowScreeningItemBinding((ConstraintLayout) rootView, enteredByText,
          enteredByTitle, personScreenedText, personScreenedTitle, riskLevelText, riskLevelTitle,
          screenedNameText, screenedNameTitle, screeningDateText, screeningDateTitle,
          screeningResultsText, screeningResultsTitle, screeningTypeText, screeningTypeTitle);
    }
    // The failing id is turned into its package:type/entry name, giving one message format for any
    // of the fourteen children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
