/*
 * Binds the complete_note_summary_activity layout to 29 typed view references plus its
 * ConstraintLayout root, one of them a nested LayoutHospiceLoadingBinding for an included loading
 * layout. The inflate overloads create the view tree and pass it to bind, and a caller holding an
 * existing tree can call bind directly. Bind checks every ID in a fixed order, calls the private
 * constructor only when all checks pass, and otherwise throws an exception naming the first ID it
 * could not find. After construction the public final fields are read directly and never change,
 * and holding the binding keeps the whole view tree reachable.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class CompleteNoteSummaryActivityBinding implements ViewBinding {
  /**
   * Private root of the tree, returned by getRoot as a ConstraintLayout so callers can use it
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clinicianName;

  @NonNull
  public final TextView dobLabel;

  @NonNull
  public final LinearLayoutCompat dobLayout;

  @NonNull
  public final TextView dobText;

  /**
   * Nested binding for the included loading layout; its inner views are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final LinearLayoutCompat llSignature;

  @NonNull
  public final LinearLayoutCompat llVerified;

  @NonNull
  public final TextView mrnLabel;

  @NonNull
  public final LinearLayoutCompat mrnLayout;

  @NonNull
  public final TextView mrnText;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view with this ID must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView noSignatureFound;

  @NonNull
  public final LinearLayoutCompat patientDetailsLayout;

  @NonNull
  public final TextView patientName;

  /**
   * Typed as a plain View, so any widget class satisfies the lookup; bind checks only that a view
   * with this ID exists.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatImageView showSignatureIcon;

  @NonNull
  public final AppCompatImageView signatureImage;

  @NonNull
  public final RelativeLayout signatureLabelLayout;

  @NonNull
  public final View signatureSeparator;

  @NonNull
  public final TextView signaturesLabel;

  @NonNull
  public final View timeSeparator;

  @NonNull
  public final TextView tvSignatureDate;

  @NonNull
  public final TextView tvSignatureTime;

  @NonNull
  public final TextView verifiedTimeInLabel;

  @NonNull
  public final LinearLayoutCompat verifiedTimeInLayout;

  @NonNull
  public final TextView verifiedTimeInText;

  @NonNull
  public final TextView verifiedTimeOutLabel;

  @NonNull
  public final LinearLayoutCompat verifiedTimeOutLayout;

  @NonNull
  public final TextView verifiedTimeOutText;

  /**
   * Typed as AppCompatButton, so a plain Button with this ID would fail the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final AppCompatButton viewDocument;

  /**
   * Private, so every instance comes from bind; the 30 parameters include long runs of TextView
   * and LinearLayoutCompat, so swapping two arguments of the same type in the bind call would
   * compile and mis-wire fields silently.
   */
  private CompleteNoteSummaryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clinicianName, @NonNull TextView dobLabel,
      @NonNull LinearLayoutCompat dobLayout, @NonNull TextView dobText,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull LinearLayoutCompat llSignature,
      @NonNull LinearLayoutCompat llVerified, @NonNull TextView mrnLabel,
      @NonNull LinearLayoutCompat mrnLayout, @NonNull TextView mrnText,
      @NonNull AppCompatTextView noSignatureFound,
      @NonNull LinearLayoutCompat patientDetailsLayout, @NonNull TextView patientName,
      @NonNull View separator, @NonNull AppCompatImageView showSignatureIcon,
      @NonNull AppCompatImageView signatureImage, @NonNull RelativeLayout signatureLabelLayout,
      @NonNull View signatureSeparator, @NonNull TextView signaturesLabel,
      @NonNull View timeSeparator, @NonNull TextView tvSignatureDate,
      @NonNull TextView tvSignatureTime, @NonNull TextView verifiedTimeInLabel,
      @NonNull LinearLayoutCompat verifiedTimeInLayout, @NonNull TextView verifiedTimeInText,
      @NonNull TextView verifiedTimeOutLabel, @NonNull LinearLayoutCompat verifiedTimeOutLayout,
      @NonNull TextView verifiedTimeOutText, @NonNull AppCompatButton viewDocument) {
    this.rootView = rootView;
    this.clinicianName = clinicianName;
    this.dobLabel = dobLabel;
    this.dobLayout = dobLayout;
    this.dobText = dobText;
    this.hLoader = hLoader;
    this.llSignature = llSignature;
    this.llVerified = llVerified;
    this.mrnLabel = mrnLabel;
    this.mrnLayout = mrnLayout;
    this.mrnText = mrnText;
    this.noSignatureFound = noSignatureFound;
    this.patientDetailsLayout = patientDetailsLayout;
    this.patientName = patientName;
    this.separator = separator;
    this.showSignatureIcon = showSignatureIcon;
    this.signatureImage = signatureImage;
    this.signatureLabelLayout = signatureLabelLayout;
    this.signatureSeparator = signatureSeparator;
    this.signaturesLabel = signaturesLabel;
    this.timeSeparator = timeSeparator;
    this.tvSignatureDate = tvSignatureDate;
    this.tvSignatureTime = tvSignatureTime;
    this.verifiedTimeInLabel = verifiedTimeInLabel;
    this.verifiedTimeInLayout = verifiedTimeInLayout;
    this.verifiedTimeInText = verifiedTimeInText;
    this.verifiedTimeOutLabel = verifiedTimeOutLabel;
    this.verifiedTimeOutLayout = verifiedTimeOutLayout;
    this.verifiedTimeOutText = verifiedTimeOutText;
    this.viewDocument = viewDocument;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteNoteSummaryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteNoteSummaryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; when attachToParent is true the root is added to parent
    // below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.complete_note_summary_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteNoteSummaryActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks out of this labeled block to the throw at its end; falling
    // through every check reaches the return, so the constructor never sees a null view.
    missingId: {
      id = R.id.clinicianName;
      // The search covers only rootView's descendants, not rootView itself; if rootView is not a
      // ViewGroup every lookup returns null, so this first check fails and the exception names
      // clinicianName.
      TextView clinicianName = ViewBindings.findChildViewById(rootView, id);
      if (clinicianName == null) {
        break missingId;
      }

      id = R.id.dob_label;
      TextView dobLabel = ViewBindings.findChildViewById(rootView, id);
      if (dobLabel == null) {
        break missingId;
      }

      id = R.id.dob_layout;
      LinearLayoutCompat dobLayout = ViewBindings.findChildViewById(rootView, id);
      if (dobLayout == null) {
        break missingId;
      }

      id = R.id.dob_text;
      TextView dobText = ViewBindings.findChildViewById(rootView, id);
      if (dobText == null) {
        break missingId;
      }

      id = R.id.hLoader;
      // Fetched as a plain View because it is only handed to the nested binding's bind, which
      // looks up the included layout's children.
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.llSignature;
      LinearLayoutCompat llSignature = ViewBindings.findChildViewById(rootView, id);
      if (llSignature == null) {
        break missingId;
      }

      id = R.id.llVerified;
      LinearLayoutCompat llVerified = ViewBindings.findChildViewById(rootView, id);
      if (llVerified == null) {
        break missingId;
      }

      id = R.id.mrn_label;
      TextView mrnLabel = ViewBindings.findChildViewById(rootView, id);
      if (mrnLabel == null) {
        break missingId;
      }

      id = R.id.mrn_layout;
      LinearLayoutCompat mrnLayout = ViewBindings.findChildViewById(rootView, id);
      if (mrnLayout == null) {
        break missingId;
      }

      id = R.id.mrn_text;
      TextView mrnText = ViewBindings.findChildViewById(rootView, id);
      if (mrnText == null) {
        break missingId;
      }

      id = R.id.noSignatureFound;
      // The generic lookup result is cast on assignment, so a view with this ID of another class
      // throws ClassCastException here instead of being reported as missing.
      AppCompatTextView noSignatureFound = ViewBindings.findChildViewById(rootView, id);
      if (noSignatureFound == null) {
        break missingId;
      }

      id = R.id.patientDetailsLayout;
      LinearLayoutCompat patientDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (patientDetailsLayout == null) {
        break missingId;
      }

      id = R.id.patientName;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.separator;
      // Any view class is accepted here, since the local is typed View and no narrower cast is
      // applied.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.showSignatureIcon;
      AppCompatImageView showSignatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (showSignatureIcon == null) {
        break missingId;
      }

      id = R.id.signatureImage;
      AppCompatImageView signatureImage = ViewBindings.findChildViewById(rootView, id);
      if (signatureImage == null) {
        break missingId;
      }

      id = R.id.signatureLabelLayout;
      RelativeLayout signatureLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureLabelLayout == null) {
        break missingId;
      }

      id = R.id.signatureSeparator;
      View signatureSeparator = ViewBindings.findChildViewById(rootView, id);
      if (signatureSeparator == null) {
        break missingId;
      }

      id = R.id.signaturesLabel;
      TextView signaturesLabel = ViewBindings.findChildViewById(rootView, id);
      if (signaturesLabel == null) {
        break missingId;
      }

      id = R.id.timeSeparator;
      View timeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (timeSeparator == null) {
        break missingId;
      }

      id = R.id.tvSignatureDate;
      TextView tvSignatureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureDate == null) {
        break missingId;
      }

      id = R.id.tvSignatureTime;
      TextView tvSignatureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureTime == null) {
        break missingId;
      }

      id = R.id.verifiedTimeInLabel;
      TextView verifiedTimeInLabel = ViewBindings.findChildViewById(rootView, id);
      if (verifiedTimeInLabel == null) {
        break missingId;
      }

      id = R.id.verifiedTimeInLayout;
      LinearLayoutCompat verifiedTimeInLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifiedTimeInLayout == null) {
        break missingId;
      }

      id = R.id.verifiedTimeInText;
      TextView verifiedTimeInText = ViewBindings.findChildViewById(rootView, id);
      if (verifiedTimeInText == null) {
        break missingId;
      }

      id = R.id.verifiedTimeOutLabel;
      TextView verifiedTimeOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (verifiedTimeOutLabel == null) {
        break missingId;
      }

      id = R.id.verifiedTimeOutLayout;
      LinearLayoutCompat verifiedTimeOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifiedTimeOutLayout == null) {
        break missingId;
      }

      id = R.id.verifiedTimeOutText;
      TextView verifiedTimeOutText = ViewBindings.findChildViewById(rootView, id);
      if (verifiedTimeOutText == null) {
        break missingId;
      }

      id = R.id.viewDocument;
      // Last check; if this view is missing, id is already R.id.viewDocument, which is why each ID
      // is assigned before its lookup rather than after.
      AppCompatButton viewDocument = ViewBindings.findChildViewById(rootView, id);
      if (viewDocument == null) {
        break missingId;
      }

      // The root cast happens only after all 29 child lookups pass, so a root of the wrong class
      // throws ClassCastException rather than the missing-view exception.
      return new CompleteNoteSummaryActivityBinding((ConstraintLayout) rootView, clinicianName,
          dobLabel, dobLayout, dobText, binding_hLoader, llSignature, llVerified, mrnLabel,
          mrnLayout, mrnText, noSignatureFound, patientDetailsLayout, patientName, separator,
          showSignatureIcon, signatureImage, signatureLabelLayout, signatureSeparator,
          signaturesLabel, timeSeparator, tvSignatureDate, tvSignatureTime, verifiedTimeInLabel,
          verifiedTimeInLayout, verifiedTimeInText, verifiedTimeOutLabel, verifiedTimeOutLayout,
          verifiedTimeOutText, viewDocument);
    }
    // Example: if every lookup through tvSignatureDate succeeds but tvSignatureTime is absent, id
    // is R.id.tvSignatureTime here and getResourceName yields its full package:type/entry name,
    // ending in id/tvSignatureTime.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are absent, only the first one in bind's order appears in this message;
    // later ones surface only after that one is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
