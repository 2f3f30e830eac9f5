/*
 * Binds the form builder screen: save and complete buttons in a button row, a container for form
 * content, a loading overlay, and an error navigator made of a count, position, message, icon, and
 * previous/next arrows. inflate creates the tree and delegates to bind. bind requires four
 * children and the overlay, and lets the error-navigator views come back null. Callers must
 * null-check the @Nullable fields before use, while the @NonNull ones are guaranteed once bind
 * returns.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ActivityFormbuilderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonControlLayout;

  @NonNull
  public final Button completeButton;

  /**
   * This is the same object as the root, not a separate child view; bind assigns it by casting
   * rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @Nullable
  public final TextView errorCount;

  @Nullable
  public final RelativeLayout errorNavigator;

  @Nullable
  public final TextView errorPosition;

  @Nullable
  public final TextView errorTextView;

  @Nullable
  public final ImageView exclamationIcon;

  @NonNull
  public final LinearLayout formBuilderContainer;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @Nullable
  public final ImageView nextArrow;

  @Nullable
  public final LinearLayout nextPreviousArrows;

  @Nullable
  public final ImageView previousArrow;

  @NonNull
  public final Button saveButton;

  private ActivityFormbuilderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonControlLayout, @NonNull Button completeButton,
      @NonNull ConstraintLayout constraintLayout, @Nullable TextView errorCount,
      @Nullable RelativeLayout errorNavigator, @Nullable TextView errorPosition,
      @Nullable TextView errorTextView, @Nullable ImageView exclamationIcon,
      @NonNull LinearLayout formBuilderContainer, @NonNull LayoutHospiceLoadingBinding hLoader,
      @Nullable ImageView nextArrow, @Nullable LinearLayout nextPreviousArrows,
      @Nullable ImageView previousArrow, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.buttonControlLayout = buttonControlLayout;
    this.completeButton = completeButton;
    this.constraintLayout = constraintLayout;
    this.errorCount = errorCount;
    this.errorNavigator = errorNavigator;
    this.errorPosition = errorPosition;
    this.errorTextView = errorTextView;
    this.exclamationIcon = exclamationIcon;
    this.formBuilderContainer = formBuilderContainer;
    this.hLoader = hLoader;
    this.nextArrow = nextArrow;
    this.nextPreviousArrows = nextPreviousArrows;
    this.previousArrow = previousArrow;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormbuilderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormbuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; a non-null parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_formbuilder, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormbuilderBinding bind(@NonNull View rootView) {
    int id;
    // Only required lookups assign id before searching. If one returns null, the break skips to
    // the throw, which names that view.
    missingId: {
      id = R.id.buttonControlLayout;
      LinearLayout buttonControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonControlLayout == null) {
        break missingId;
      }

      id = R.id.completeButton;
      Button completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout, before any optional lookup runs.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // These views are optional and may be absent from some layout variants.
      TextView errorCount = ViewBindings.findChildViewById(rootView, R.id.errorCount);

      RelativeLayout errorNavigator = ViewBindings.findChildViewById(rootView, R.id.errorNavigator);

      TextView errorPosition = ViewBindings.findChildViewById(rootView, R.id.errorPosition);

      TextView errorTextView = ViewBindings.findChildViewById(rootView, R.id.errorTextView);

      ImageView exclamationIcon = ViewBindings.findChildViewById(rootView, R.id.exclamationIcon);

      // The required checks resume here, so id again tracks the view being sought.
      id = R.id.formBuilderContainer;
      LinearLayout formBuilderContainer = ViewBindings.findChildViewById(rootView, id);
      if (formBuilderContainer == null) {
        break missingId;
      }

      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // The overlay's root is wrapped in its own binding, which resolves its inner views
      // separately.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      // The arrow views and their row are looked up independently of each other, so any
      // combination of them can be present or null.
      ImageView nextArrow = ViewBindings.findChildViewById(rootView, R.id.nextArrow);

      LinearLayout nextPreviousArrows = ViewBindings.findChildViewById(rootView,
          R.id.nextPreviousArrows);

      ImageView previousArrow = ViewBindings.findChildViewById(rootView, R.id.previousArrow);

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as constraintLayout, so getRoot() and the
      // constraintLayout field return the same object.
      return new ActivityFormbuilderBinding((ConstraintLayout) rootView, buttonControlLayout,
          completeButton, constraintLayout, errorCount, errorNavigator, errorPosition, errorTextView,
          exclamationIcon, formBuilderContainer, binding_hLoader, nextArrow, nextPreviousArrows,
          previousArrow, saveButton);
    }
    // Reached only after a required lookup failed; getResourceName supplies the readable ID for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
