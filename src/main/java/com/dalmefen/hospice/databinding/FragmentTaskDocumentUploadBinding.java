/*
 * Inflates or attaches to the fragment_task_document_upload layout and keeps a typed, final
 * reference to each of its required views, so callers reach its buttons, text fields and labels
 * without repeated id lookups. Both inflate overloads end in bind. bind looks up twelve ids under
 * the root in a fixed order, then either builds the binding through the private constructor or
 * throws, naming the first id it could not find. The progressBar slot is an included layout, so it
 * is exposed as a nested LayoutHospiceLoadingBinding rather than as a plain view.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentTaskDocumentUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final ConstraintLayout clDoc;

  @NonNull
  public final TextInputEditText etDocName;

  @NonNull
  public final TextInputEditText etDocType;

  @NonNull
  public final AppCompatEditText etUploadFile;

  /**
   * Not a view but the binding of the layout included under R.id.progressBar, so the loading
   * layout's own views are reached through this field.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding progressBar;

  @NonNull
  public final TextInputLayout textInputDocName;

  @NonNull
  public final TextInputLayout textInputDocType;

  @NonNull
  public final TextView tvDocName;

  @NonNull
  public final TextView tvDocType;

  @NonNull
  public final TextView tvUploadFile;

  private FragmentTaskDocumentUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnUpload, @NonNull ConstraintLayout clDoc,
      @NonNull TextInputEditText etDocName, @NonNull TextInputEditText etDocType,
      @NonNull AppCompatEditText etUploadFile, @NonNull LayoutHospiceLoadingBinding progressBar,
      @NonNull TextInputLayout textInputDocName, @NonNull TextInputLayout textInputDocType,
      @NonNull TextView tvDocName, @NonNull TextView tvDocType, @NonNull TextView tvUploadFile) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpload = btnUpload;
    this.clDoc = clDoc;
    this.etDocName = etDocName;
    this.etDocType = etDocType;
    this.etUploadFile = etUploadFile;
    this.progressBar = progressBar;
    this.textInputDocName = textInputDocName;
    this.textInputDocType = textInputDocType;
    this.tvDocName = tvDocName;
    this.tvDocType = tvDocType;
    this.tvUploadFile = tvUploadFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which is the view callers attach or
    // display.
    return rootView;
  }

  @NonNull
  public static FragmentTaskDocumentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root takes no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskDocumentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root itself rather than the
    // parent, which bind needs; the parent, if any, still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_task_document_upload, parent, false);
    // A true attachToParent needs a non-null parent, since the parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskDocumentUploadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block to report its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById looks only among rootView's descendants; null means none of them carries
      // this id, and the lookups stop here.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.clDoc;
      ConstraintLayout clDoc = ViewBindings.findChildViewById(rootView, id);
      if (clDoc == null) {
        break missingId;
      }

      id = R.id.etDocName;
      TextInputEditText etDocName = ViewBindings.findChildViewById(rootView, id);
      if (etDocName == null) {
        break missingId;
      }

      id = R.id.etDocType;
      TextInputEditText etDocType = ViewBindings.findChildViewById(rootView, id);
      if (etDocType == null) {
        break missingId;
      }

      id = R.id.etUploadFile;
      AppCompatEditText etUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (etUploadFile == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Kept as a plain View because it is the root of the included loading layout, which the next
      // line wraps in its own binding.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_progressBar = LayoutHospiceLoadingBinding.bind(progressBar);

      id = R.id.textInputDocName;
      TextInputLayout textInputDocName = ViewBindings.findChildViewById(rootView, id);
      if (textInputDocName == null) {
        break missingId;
      }

      id = R.id.textInputDocType;
      TextInputLayout textInputDocType = ViewBindings.findChildViewById(rootView, id);
      if (textInputDocType == null) {
        break missingId;
      }

      id = R.id.tvDocName;
      TextView tvDocName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocName == null) {
        break missingId;
      }

      id = R.id.tvDocType;
      TextView tvDocType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocType == null) {
        break missingId;
      }

      id = R.id.tvUploadFile;
      TextView tvUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFile == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentTaskDocumentUploadBinding((ConstraintLayout) rootView, btnCancel, btnUpload,
          clDoc, etDocName, etDocType, etUploadFile, binding_progressBar, textInputDocName,
          textInputDocType, tvDocName, tvDocType, tvUploadFile);
    }
    // id still holds the id that failed, so the message names the first missing view. If etDocType
    // is absent, etUploadFile and the later ids are never tried, and the text ends with
    // etDocType's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
