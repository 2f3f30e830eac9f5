/*
 * Binds the received file-message row layout to typed view fields. Either inflate overload builds
 * the layout and hands its root to bind. bind looks up every required child by id, wraps the four
 * file tiles and the important-message block in their own binding objects, and passes all of them
 * to the private constructor. Lookups run in a fixed order and stop at the first absent id, which
 * is then named in a thrown NullPointerException. The root is exposed both by getRoot and as
 * fileContainer.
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

/**
 * Instances come only from bind, so each final field points at a view that existed in the root's
 * tree when bind ran.
 */
public final class ListRowFileMessageReceivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView captionTextView;

  /**
   * This view is not found by id: bind assigns the root view itself here, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fileContainer;

  @NonNull
  public final TextView fileCountTextView;

  /**
   * Tiles one to four are each held as a nested binding built from the tile's view, not as the
   * bare view.
   */
  @NonNull
  public final FileAttachmentTileLayoutBinding firstFileLayout;

  @NonNull
  public final FileAttachmentTileLayoutBinding fourthFileLayout;

  @NonNull
  public final LayoutImportantMessageBinding importantLayout;

  @NonNull
  public final ImageView loadingImageView;

  @NonNull
  public final TextView loadingTextView;

  @NonNull
  public final ConstraintLayout multipleFileLayout;

  @NonNull
  public final RelativeLayout retryLayout;

  @NonNull
  public final TextView retryTextView;

  @NonNull
  public final FileAttachmentTileLayoutBinding secondFileLayout;

  @NonNull
  public final LinearLayout secondRowLayout;

  @NonNull
  public final TextView textUsername;

  @NonNull
  public final FileAttachmentTileLayoutBinding thirdFileLayout;

  @NonNull
  public final RelativeLayout viewMoreFileLayout;

  /**
   * The constructor only stores the references. The argument order must match this parameter list,
   * since several adjacent parameters share a type and a swap would still compile.
   */
  private ListRowFileMessageReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView captionTextView, @NonNull ConstraintLayout fileContainer,
      @NonNull TextView fileCountTextView, @NonNull FileAttachmentTileLayoutBinding firstFileLayout,
      @NonNull FileAttachmentTileLayoutBinding fourthFileLayout,
      @NonNull LayoutImportantMessageBinding importantLayout, @NonNull ImageView loadingImageView,
      @NonNull TextView loadingTextView, @NonNull ConstraintLayout multipleFileLayout,
      @NonNull RelativeLayout retryLayout, @NonNull TextView retryTextView,
      @NonNull FileAttachmentTileLayoutBinding secondFileLayout,
      @NonNull LinearLayout secondRowLayout, @NonNull TextView textUsername,
      @NonNull FileAttachmentTileLayoutBinding thirdFileLayout,
      @NonNull RelativeLayout viewMoreFileLayout) {
    this.rootView = rootView;
    this.captionTextView = captionTextView;
    this.fileContainer = fileContainer;
    this.fileCountTextView = fileCountTextView;
    this.firstFileLayout = firstFileLayout;
    this.fourthFileLayout = fourthFileLayout;
    this.importantLayout = importantLayout;
    this.loadingImageView = loadingImageView;
    this.loadingTextView = loadingTextView;
    this.multipleFileLayout = multipleFileLayout;
    this.retryLayout = retryLayout;
    this.retryTextView = retryTextView;
    this.secondFileLayout = secondFileLayout;
    this.secondRowLayout = secondRowLayout;
    this.textUsername = textUsername;
    this.thirdFileLayout = thirdFileLayout;
    this.viewMoreFileLayout = viewMoreFileLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowFileMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowFileMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching is
    // left to the addView below, so the returned root is the row and not the parent.
    View root = inflater.inflate(R.layout.list_row_file_message_received, parent, false);
    // With attachToParent true the parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the row has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ListRowFileMessageReceivedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null lookup breaks out of this block to the throw below, with id still holding the
    // failing lookup; the return inside is reached only when all succeed. Example: if
    // retryTextView is absent, the lookups before it pass, id is R.id.retryTextView, and the
    // message names that resource.
    missingId: {
      id = R.id.captionTextView;
      // findChildViewById returns null when no descendant has the id. The result is cast to the
      // declared type on assignment, so a view of another class throws ClassCastException instead
      // of breaking out.
      TextView captionTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionTextView == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here even if later children are missing too.
      ConstraintLayout fileContainer = (ConstraintLayout) rootView;

      id = R.id.fileCountTextView;
      TextView fileCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileCountTextView == null) {
        break missingId;
      }

      id = R.id.firstFileLayout;
      View firstFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstFileLayout == null) {
        break missingId;
      }
      // The tile binding is made as soon as its view is found, so a failure inside it surfaces
      // before any later lookup.
      FileAttachmentTileLayoutBinding binding_firstFileLayout = FileAttachmentTileLayoutBinding.bind(firstFileLayout);

      id = R.id.fourthFileLayout;
      View fourthFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthFileLayout == null) {
        break missingId;
      }
      FileAttachmentTileLayoutBinding binding_fourthFileLayout = FileAttachmentTileLayoutBinding.bind(fourthFileLayout);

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

      id = R.id.multipleFileLayout;
      ConstraintLayout multipleFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleFileLayout == null) {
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

      id = R.id.secondFileLayout;
      View secondFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFileLayout == null) {
        break missingId;
      }
      FileAttachmentTileLayoutBinding binding_secondFileLayout = FileAttachmentTileLayoutBinding.bind(secondFileLayout);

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

      id = R.id.thirdFileLayout;
      View thirdFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdFileLayout == null) {
        break missingId;
      }
      FileAttachmentTileLayoutBinding binding_thirdFileLayout = FileAttachmentTileLayoutBinding.bind(thirdFileLayout);

      id = R.id.viewMoreFileLayout;
      RelativeLayout viewMoreFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreFileLayout == null) {
        break missingId;
      }

      return new ListRowFileMessageReceivedBinding((ConstraintLayout) rootView, captionTextView,
          fileContainer, fileCountTextView, binding_firstFileLayout, binding_fourthFileLayout,
          binding_importantLayout, loadingImageView, loadingTextView, multipleFileLayout,
          retryLayout, retryTextView, binding_secondFileLayout, secondRowLayout, textUsername,
          binding_thirdFileLayout, viewMoreFileLayout);
    }
    // getResourceName expands the numeric id into the full resource name, so the message is
    // readable without looking the number up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
