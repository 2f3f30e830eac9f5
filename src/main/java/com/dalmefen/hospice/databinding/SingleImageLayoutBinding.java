/*
 * Binds single_image_layout, a RelativeLayout with a caption, an image container, an image view
 * and an included layout that is wrapped in its own binding. inflate builds the tree and passes
 * its root to bind. bind checks four ids in order and returns the binding only when each one is
 * found. The first id not found is turned into its resource name for the NullPointerException, so
 * the message points at the layout element to check.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * SingleImageLayoutBinding.java
 * inflates or binds the layout from single_image_layout.xml
 */
public final class SingleImageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutImportantMessageBinding importantLayout;

  @NonNull
  public final TextView singleCaptionTextView;

  /**
   * Found by its own id, separately from singleImageView; bind never checks that the image view
   * sits inside this container, since each lookup searches under the root on its own.
   */
  @NonNull
  public final LinearLayout singleImageLayout;

  @NonNull
  public final ImageView singleImageView;

  private SingleImageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutImportantMessageBinding importantLayout,
      @NonNull TextView singleCaptionTextView, @NonNull LinearLayout singleImageLayout,
      @NonNull ImageView singleImageView) {
    this.rootView = rootView;
    this.importantLayout = importantLayout;
    this.singleCaptionTextView = singleCaptionTextView;
    this.singleImageLayout = singleImageLayout;
    this.singleImageView = singleImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.single_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleImageLayoutBinding bind(@NonNull View rootView) {
    // Each step sets the ID reported in the error if its view is missing.
    int id;
    missingId: {
      id = R.id.importantLayout;
      View importantLayout = ViewBindings.findChildViewById(rootView, id);
      if (importantLayout == null) {
        break missingId;
      }
      // The included view is wrapped before the caption lookup, so a missing caption still throws
      // after this nested binding has been built.
      LayoutImportantMessageBinding binding_importantLayout = LayoutImportantMessageBinding.bind(importantLayout);

      id = R.id.singleCaptionTextView;
      TextView singleCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleCaptionTextView == null) {
        break missingId;
      }

      id = R.id.singleImageLayout;
      // The generic lookup is cast to the declared local type, so a view with this id that is not
      // a LinearLayout fails with ClassCastException rather than the missing-view error.
      LinearLayout singleImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleImageLayout == null) {
        break missingId;
      }

      id = R.id.singleImageView;
      ImageView singleImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleImageView == null) {
        break missingId;
      }

      return new SingleImageLayoutBinding((RelativeLayout) rootView, binding_importantLayout,
          singleCaptionTextView, singleImageLayout, singleImageView);
    }
    // id here is whichever of the four lookups failed first; any ids after it were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
