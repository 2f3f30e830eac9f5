/*
 * Binds the info-window layout, a ConstraintLayout holding address, name, visit-type and counter
 * text, an arrow layout, and left and right arrow images. bind resolves the seven children one by
 * one by id. It either returns a binding that holds all of them or throws, naming the first
 * missing id, so callers never receive a half-filled binding. inflate builds the view tree from
 * the layout resource and passes it straight to bind.
 */
package com.dalmefen.routing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.routing.R;

public final class InfoWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView counterTextView;

  @NonNull
  public final ImageView leftArrowImageView;

  @NonNull
  public final TextView nameTextView;

  /**
   * The field name matches the resource id R.id.naviagtionArrowLayout exactly, so callers must use
   * this spelling.
   */
  @NonNull
  public final RelativeLayout naviagtionArrowLayout;

  @NonNull
  public final ImageView rightArrowImageView;

  @NonNull
  public final TextView visitTypeTextView;

  private InfoWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTextView, @NonNull TextView counterTextView,
      @NonNull ImageView leftArrowImageView, @NonNull TextView nameTextView,
      @NonNull RelativeLayout naviagtionArrowLayout, @NonNull ImageView rightArrowImageView,
      @NonNull TextView visitTypeTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.counterTextView = counterTextView;
    this.leftArrowImageView = leftArrowImageView;
    this.nameTextView = nameTextView;
    this.naviagtionArrowLayout = naviagtionArrowLayout;
    this.rightArrowImageView = rightArrowImageView;
    this.visitTypeTextView = visitTypeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so root is the info_window layout's own
    // root; bind then casts it, and a root of a different type throws ClassCastException.
    View root = inflater.inflate(R.layout.info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWindowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in alphabetical order of id name, and that order decides which id is reported
    // when several are missing: if counterTextView and nameTextView are both absent,
    // counterTextView is the one named.
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.counterTextView;
      TextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.leftArrowImageView;
      ImageView leftArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.naviagtionArrowLayout;
      RelativeLayout naviagtionArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (naviagtionArrowLayout == null) {
        break missingId;
      }

      id = R.id.rightArrowImageView;
      ImageView rightArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowImageView == null) {
        break missingId;
      }

      id = R.id.visitTypeTextView;
      TextView visitTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitTypeTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so every @NonNull field is set.
      return new InfoWindowBinding((ConstraintLayout) rootView, addressTextView, counterTextView,
          leftArrowImageView, nameTextView, naviagtionArrowLayout, rightArrowImageView,
          visitTypeTextView);
    }
    // getResourceName can itself throw Resources.NotFoundException if id is not a resource in
    // rootView's Resources; otherwise the message ends with the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
