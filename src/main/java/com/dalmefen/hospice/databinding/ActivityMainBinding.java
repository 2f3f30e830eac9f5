/*
 * Inflates or adopts the main screen layout and binds six of its views, three TextViews, two
 * ImageViews and one plain View, into a holder of final fields. Each inflate overload funnels into
 * bind, which resolves the ids one after another and builds the holder only after all six are
 * found. The first missing id ends the search and is reported in the thrown exception.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appNameTextView;

  @NonNull
  public final ImageView dalmefenImageView;

  /**
   * Declared as plain View, so bind accepts any widget class under eclipse_background without a
   * narrowing cast.
   */
  @NonNull
  public final View eclipseBackground;

  @NonNull
  public final TextView loginTextView;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final ImageView welcomeTo;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appNameTextView,
      @NonNull ImageView dalmefenImageView, @NonNull View eclipseBackground,
      @NonNull TextView loginTextView, @NonNull TextView tvAppVersion,
      @NonNull ImageView welcomeTo) {
    this.rootView = rootView;
    this.appNameTextView = appNameTextView;
    this.dalmefenImageView = dalmefenImageView;
    this.eclipseBackground = eclipseBackground;
    this.loginTextView = loginTextView;
    this.tvAppVersion = tvAppVersion;
    this.welcomeTo = welcomeTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done here rather than by the inflater, so inflate's return value is the
    // layout root that bind expects. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.appNameTextView;
      TextView appNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (appNameTextView == null) {
        break missingId;
      }

      id = R.id.dalmefenImageView;
      ImageView dalmefenImageView = ViewBindings.findChildViewById(rootView, id);
      if (dalmefenImageView == null) {
        break missingId;
      }

      // Ids here mix underscore names such as eclipse_background and welcome_to with camel-case
      // ones, while every field is camel-case. Renaming an id in the layout changes the R.id
      // constant this line needs.
      id = R.id.eclipse_background;
      View eclipseBackground = ViewBindings.findChildViewById(rootView, id);
      if (eclipseBackground == null) {
        break missingId;
      }

      id = R.id.loginTextView;
      TextView loginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.welcome_to;
      ImageView welcomeTo = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTo == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's root is not a
      // ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, appNameTextView, dalmefenImageView,
          eclipseBackground, loginTextView, tvAppVersion, welcomeTo);
    }
    // Only the first missing id is named; lookups after it never ran, so further missing views
    // stay unreported until this one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
