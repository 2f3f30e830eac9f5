/*
 * Binds the referral information layout to eleven typed fields under a ConstraintLayout root.
 * inflate creates the tree from the layout resource and passes the root to bind. bind finds two
 * divider views and, for each of three groups (date, name and source), a label, a title and a
 * LinearLayout. Lookups run in field order and stop at the first view not found, so one failed
 * call reports only one missing ID. This class sets no text itself; it only holds references for
 * callers to fill and show.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentReferralInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View, because bind only checks that it exists and applies no widget-specific type.
   */
  @NonNull
  public final View dividerLine1;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final TextView referralDateLabel;

  /**
   * One of three LinearLayout fields, one for each group, found by ID like the text views and
   * typed so callers can use LinearLayout methods on it.
   */
  @NonNull
  public final LinearLayout referralDateLayout;

  @NonNull
  public final TextView referralDateTitle;

  @NonNull
  public final TextView referralNameLabel;

  @NonNull
  public final LinearLayout referralNameLayout;

  @NonNull
  public final TextView referralNameTitle;

  @NonNull
  public final TextView referralSourceLabel;

  @NonNull
  public final LinearLayout referralSourceLayout;

  @NonNull
  public final TextView referralSourceTitle;

  /**
   * Private, so instances come only from bind, after every field has been found non-null.
   */
  private FragmentReferralInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine1, @NonNull View dividerLine2, @NonNull TextView referralDateLabel,
      @NonNull LinearLayout referralDateLayout, @NonNull TextView referralDateTitle,
      @NonNull TextView referralNameLabel, @NonNull LinearLayout referralNameLayout,
      @NonNull TextView referralNameTitle, @NonNull TextView referralSourceLabel,
      @NonNull LinearLayout referralSourceLayout, @NonNull TextView referralSourceTitle) {
    this.rootView = rootView;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.referralDateLabel = referralDateLabel;
    this.referralDateLayout = referralDateLayout;
    this.referralDateTitle = referralDateTitle;
    this.referralNameLabel = referralNameLabel;
    this.referralNameLayout = referralNameLayout;
    this.referralNameTitle = referralNameTitle;
    this.referralSourceLabel = referralSourceLabel;
    this.referralSourceLayout = referralSourceLayout;
    this.referralSourceTitle = referralSourceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root its layout parameters, while
    // the value returned is still the root itself; attaching happens by hand afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_referral_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralInfoBinding bind(@NonNull View rootView) {
    int id;
    // Trace of a failure: if referralNameLayout were absent, the six lookups before it succeed, id
    // then holds R.id.referralNameLayout, the break skips the return, and the exception names
    // referralNameLayout.
    missingId: {
      id = R.id.dividerLine1;
      View dividerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine1 == null) {
        break missingId;
      }

      id = R.id.dividerLine2;
      View dividerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine2 == null) {
        break missingId;
      }

      id = R.id.referralDateLabel;
      TextView referralDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (referralDateLabel == null) {
        break missingId;
      }

      id = R.id.referralDateLayout;
      LinearLayout referralDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralDateLayout == null) {
        break missingId;
      }

      id = R.id.referralDateTitle;
      TextView referralDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (referralDateTitle == null) {
        break missingId;
      }

      id = R.id.referralNameLabel;
      TextView referralNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (referralNameLabel == null) {
        break missingId;
      }

      id = R.id.referralNameLayout;
      LinearLayout referralNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralNameLayout == null) {
        break missingId;
      }

      id = R.id.referralNameTitle;
      TextView referralNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (referralNameTitle == null) {
        break missingId;
      }

      id = R.id.referralSourceLabel;
      TextView referralSourceLabel = ViewBindings.findChildViewById(rootView, id);
      if (referralSourceLabel == null) {
        break missingId;
      }

      id = R.id.referralSourceLayout;
      LinearLayout referralSourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralSourceLayout == null) {
        break missingId;
      }

      id = R.id.referralSourceTitle;
      TextView referralSourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (referralSourceTitle == null) {
        break missingId;
      }

      // Reaching here means all eleven lookups succeeded, so every field is non-null as its
      // annotation says; the argument order must match the constructor's parameter order.
      return new FragmentReferralInfoBinding((ConstraintLayout) rootView, dividerLine1, dividerLine2,
          referralDateLabel, referralDateLayout, referralDateTitle, referralNameLabel,
          referralNameLayout, referralNameTitle, referralSourceLabel, referralSourceLayout,
          referralSourceTitle);
    }
    // getResourceName gives the ID's name in the form package:id/entry, so the message shows which
    // layout element is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
