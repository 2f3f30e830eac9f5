/*
 * Gives typed access to the patient document upload form: two buttons, a container, two
 * TextInputEditText fields, two TextInputLayout views, an AppCompatEditText, a loading overlay and
 * three TextViews. inflate builds the view tree and hands it to bind, which resolves twelve
 * children by id in declaration order and throws on the first one absent. The loader, looked up
 * under the progressBar id, is the only child held as a nested binding. Every other child is a
 * direct typed view.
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

public final class FragmentPatientDocumentUploadBinding implements ViewBinding {
  /**
   * The root ConstraintLayout; unlike the twelve children, it is not looked up but cast from the
   * view given to bind.
   */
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
   * Holds a LayoutHospiceLoadingBinding, not a progress bar view: bind finds a plain View under
   * the progressBar id and wraps it, so the loader's own children are reached through this
   * binding.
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

  private FragmentPatientDocumentUploadBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static FragmentPatientDocumentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientDocumentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching is
    // done by hand below, which throws NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_patient_document_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientDocumentUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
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
      // Typed as AppCompatEditText, unlike the two fields above; because TextInputEditText extends
      // AppCompatEditText, either kind passes this cast, but a view of an unrelated type under
      // etUploadFile throws ClassCastException.
      AppCompatEditText etUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (etUploadFile == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Found as a plain View, since only its presence is checked here; whatever
      // LayoutHospiceLoadingBinding.bind then does with it runs before the remaining five lookups.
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

      // Reached only when all twelve lookups succeed; the root must also be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new FragmentPatientDocumentUploadBinding((ConstraintLayout) rootView, btnCancel,
          btnUpload, clDoc, etDocName, etDocType, etUploadFile, binding_progressBar,
          textInputDocName, textInputDocType, tvDocName, tvDocType, tvUploadFile);
    }
    // id is the last value assigned before the break; if only tvUploadFile is missing, the eleven
    // earlier lookups pass and the message reports the tvUploadFile resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
