/*
 * Binds the sent file-message row layout to typed view fields. Either inflate overload builds the
 * layout and hands its root to bind. bind finds each required child by id in a fixed order, wraps
 * the four file tiles and the important-message block in their own binding objects, and builds the
 * instance through the private constructor. The first absent id ends the lookups and is named in a
 * thrown NullPointerException. The root is exposed only through getRoot, with no public field for
 * it.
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
 * Every public field is final and set once from bind, so a live instance holds only views that
 * were found.
 */
public final class ListRowFileMessageSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView captionTextView;

  @NonNull
  public final TextView fileCountTextView;

  /**
   * Each of the four tiles is kept as a nested binding made from the tile's view rather than as
   * the view itself.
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
   * The constructor stores the references unchanged. Callers must keep argument order in step with
   * this list, since neighbouring TextView and tile-binding parameters would accept each other's
   * values without a compile error.
   */
  private ListRowFileMessageSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView captionTextView, @NonNull TextView fileCountTextView,
      @NonNull FileAttachmentTileLayoutBinding firstFileLayout,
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
  public static ListRowFileMessageSentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container resolves the root's layout attributes and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowFileMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching stays false here and is done by
    // addView below, so this call returns the row rather than the parent.
    View root = inflater.inflate(R.layout.list_row_file_message_sent, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the attach, so a failed lookup leaves the row already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ListRowFileMessageSentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup jumps past the return to the throw, with id left at the failing view. Example:
    // with fourthFileLayout absent, captionTextView through firstFileLayout pass, id is
    // R.id.fourthFileLayout, and no later view is checked.
    missingId: {
      id = R.id.captionTextView;
      // The generic result is cast on assignment, so a matching id on a view of another class
      // throws ClassCastException rather than yielding null.
      TextView captionTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionTextView == null) {
        break missingId;
      }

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
      // The nested tile binding is built immediately, so errors inside it appear before the later
      // lookups run.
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

      // The root cast happens only after every child was found, so a missing child is reported
      // ahead of a root that is not a ConstraintLayout.
      return new ListRowFileMessageSentBinding((ConstraintLayout) rootView, captionTextView,
          fileCountTextView, binding_firstFileLayout, binding_fourthFileLayout,
          binding_importantLayout, loadingImageView, loadingTextView, multipleFileLayout,
          retryLayout, retryTextView, binding_secondFileLayout, secondRowLayout, textUsername,
          binding_thirdFileLayout, viewMoreFileLayout);
    }
    // getResourceName gives the full resource name for the failing id, making the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
