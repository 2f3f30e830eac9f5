/*
 * Wraps the received image-message row so row code can read its views through final fields instead
 * of looking them up itself. inflate builds the tree from R.layout.list_row_image_message_received
 * and hands the root to bind. bind looks up fifteen children by id in a fixed order, reuses the
 * root as imageContainer and binds the important-message area through
 * LayoutImportantMessageBinding. It either returns a complete binding or throws, naming the first
 * id it could not find. After construction the binding holds no other state, and each field keeps
 * the same view for the binding's lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ListRowImageMessageReceivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView captionTextView;

  @NonNull
  public final TextView fileCountTextView;

  /**
   * Not found by id: bind stores the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageView imageFirstMessageBody;

  @NonNull
  public final ImageView imageFourthMessageBody;

  @NonNull
  public final ImageView imageSecondMessageBody;

  @NonNull
  public final ImageView imageThirdMessageBody;

  /**
   * Holds a nested binding over the important-message sub-layout rather than the raw view, so that
   * area's children are reached through the nested binding's own fields.
   */
  @NonNull
  public final LayoutImportantMessageBinding importantLayout;

  @NonNull
  public final ImageView loadingImageView;

  @NonNull
  public final TextView loadingTextView;

  @NonNull
  public final ConstraintLayout multipleImageLayout;

  @NonNull
  public final RelativeLayout retryLayout;

  @NonNull
  public final TextView retryTextView;

  @NonNull
  public final LinearLayout secondRowLayout;

  @NonNull
  public final TextView textUsername;

  @NonNull
  public final RelativeLayout viewMoreFileLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ListRowImageMessageReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView captionTextView, @NonNull TextView fileCountTextView,
      @NonNull ConstraintLayout imageContainer, @NonNull ImageView imageFirstMessageBody,
      @NonNull ImageView imageFourthMessageBody, @NonNull ImageView imageSecondMessageBody,
      @NonNull ImageView imageThirdMessageBody, @NonNull LayoutImportantMessageBinding importantLayout,
      @NonNull ImageView loadingImageView, @NonNull TextView loadingTextView,
      @NonNull ConstraintLayout multipleImageLayout, @NonNull RelativeLayout retryLayout,
      @NonNull TextView retryTextView, @NonNull LinearLayout secondRowLayout,
      @NonNull TextView textUsername, @NonNull RelativeLayout viewMoreFileLayout) {
    this.rootView = rootView;
    this.captionTextView = captionTextView;
    this.fileCountTextView = fileCountTextView;
    this.imageContainer = imageContainer;
    this.imageFirstMessageBody = imageFirstMessageBody;
    this.imageFourthMessageBody = imageFourthMessageBody;
    this.imageSecondMessageBody = imageSecondMessageBody;
    this.imageThirdMessageBody = imageThirdMessageBody;
    this.importantLayout = importantLayout;
    this.loadingImageView = loadingImageView;
    this.loadingTextView = loadingTextView;
    this.multipleImageLayout = multipleImageLayout;
    this.retryLayout = retryLayout;
    this.retryTextView = retryTextView;
    this.secondRowLayout = secondRowLayout;
    this.textUsername = textUsername;
    this.viewMoreFileLayout = viewMoreFileLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowImageMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false, so parent only supplies layout parameters
   * for the root. The root is then added by hand when requested, so a true attachToParent needs a
   * non-null parent. The one-argument overload passes null and false, which yields a detached row.
   */
  @NonNull
  public static ListRowImageMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_image_message_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws only after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. For example, if both fileCountTextView
   * and retryLayout are absent, the exception names fileCountTextView because it is checked
   * earlier.
   */
  @NonNull
  public static ListRowImageMessageReceivedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.captionTextView;
      TextView captionTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionTextView == null) {
        break missingId;
      }

      id = R.id.fileCountTextView;
      TextView fileCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileCountTextView == null) {
        break missingId;
      }

      // This cast runs after the two text-view lookups. A root that is not a ConstraintLayout
      // fails here with ClassCastException, unless one of those lookups has already left the
      // block.
      ConstraintLayout imageContainer = (ConstraintLayout) rootView;

      id = R.id.imageFirstMessageBody;
      ImageView imageFirstMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (imageFirstMessageBody == null) {
        break missingId;
      }

      id = R.id.imageFourthMessageBody;
      ImageView imageFourthMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (imageFourthMessageBody == null) {
        break missingId;
      }

      id = R.id.imageSecondMessageBody;
      ImageView imageSecondMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (imageSecondMessageBody == null) {
        break missingId;
      }

      id = R.id.imageThirdMessageBody;
      ImageView imageThirdMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (imageThirdMessageBody == null) {
        break missingId;
      }

      // Fetched as a plain View because the nested LayoutImportantMessageBinding.bind call takes a
      // View and builds the binding that the field stores.
      id = R.id.importantLayout;
      View importantLayout = ViewBindings.findChildViewById(rootView, id);
      if (importantLayout == null) {
        break missingId;
      }
      LayoutImportantMessageBinding binding_importantLayout = LayoutImportantMessageBinding.bind(importantLayout);

      id = R.id.loadingImageView;
      ImageView loadingImageView = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageView == null) {
        break missingId;
      }

      id = R.id.loadingTextView;
      TextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      id = R.id.multipleImageLayout;
      ConstraintLayout multipleImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleImageLayout == null) {
        break missingId;
      }

      id = R.id.retryLayout;
      RelativeLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.retryTextView;
      TextView retryTextView = ViewBindings.findChildViewById(rootView, id);
      if (retryTextView == null) {
        break missingId;
      }

      id = R.id.secondRowLayout;
      LinearLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      id = R.id.textUsername;
      TextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      id = R.id.viewMoreFileLayout;
      RelativeLayout viewMoreFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreFileLayout == null) {
        break missingId;
      }

      // Reaching this point means all fifteen lookups succeeded. The root is cast again for the
      // rootView field; it is the same object already stored as imageContainer.
      return new ListRowImageMessageReceivedBinding((ConstraintLayout) rootView, captionTextView,
          fileCountTextView, imageContainer, imageFirstMessageBody, imageFourthMessageBody,
          imageSecondMessageBody, imageThirdMessageBody, binding_importantLayout, loadingImageView,
          loadingTextView, multipleImageLayout, retryLayout, retryTextView, secondRowLayout,
          textUsername, viewMoreFileLayout);
    }
    // Reached only through a break, so id is the id of the lookup that failed. getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind, and inflate through it, never hands back a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
