/*
 * Gives typed access to the patient documents screen, whose root is a CoordinatorLayout. It holds
 * an attachment bottom sheet and a loading overlay as nested bindings, plus a facesheet container,
 * an icon, three TextViews, a swipe-to-refresh container, a list, a scrim view and a toolbar.
 * inflate builds the tree and passes it to bind, which resolves each child in declaration order
 * and throws on the first one missing. The constraintLayout field is not looked up at all: it is
 * the root itself, so it and getRoot refer to the same object.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentPatientDocumentsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A binding for the included attachment layout, made by
   * ItemAttachmentBottomsheetLayoutBinding.bind on the view found under bottom_sheet_attechment.
   */
  @NonNull
  public final ItemAttachmentBottomsheetLayoutBinding bottomSheetAttechment;

  @NonNull
  public final ConstraintLayout clFacesheet;

  /**
   * Typed as CoordinatorLayout and set in bind to the root view itself rather than found by id; it
   * is the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout constraintLayout;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final ImageView imgMimetypeIcon;

  @NonNull
  public final TextView noPatientDocumentsFoundText;

  @NonNull
  public final TextView patientDocumentUploadType;

  @NonNull
  public final TextView patientDocumentUploadedDate;

  @NonNull
  public final SwipeRefreshLayout patientDocumentsListSwipeToRefresh;

  @NonNull
  public final RecyclerView patientDocumentsRecyclerView;

  /**
   * Declared as a plain View, so any view type under the scrimView id passes the lookup.
   */
  @NonNull
  public final View scrimView;

  /**
   * This is the androidx.appcompat Toolbar; a platform android.widget.Toolbar under this id would
   * fail the cast in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentPatientDocumentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ItemAttachmentBottomsheetLayoutBinding bottomSheetAttechment,
      @NonNull ConstraintLayout clFacesheet, @NonNull CoordinatorLayout constraintLayout,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull ImageView imgMimetypeIcon,
      @NonNull TextView noPatientDocumentsFoundText,
      @NonNull TextView patientDocumentUploadType,
      @NonNull TextView patientDocumentUploadedDate,
      @NonNull SwipeRefreshLayout patientDocumentsListSwipeToRefresh,
      @NonNull RecyclerView patientDocumentsRecyclerView, @NonNull View scrimView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomSheetAttechment = bottomSheetAttechment;
    this.clFacesheet = clFacesheet;
    this.constraintLayout = constraintLayout;
    this.hLoader = hLoader;
    this.imgMimetypeIcon = imgMimetypeIcon;
    this.noPatientDocumentsFoundText = noPatientDocumentsFoundText;
    this.patientDocumentUploadType = patientDocumentUploadType;
    this.patientDocumentUploadedDate = patientDocumentUploadedDate;
    this.patientDocumentsListSwipeToRefresh = patientDocumentsListSwipeToRefresh;
    this.patientDocumentsRecyclerView = patientDocumentsRecyclerView;
    this.scrimView = scrimView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_patient_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientDocumentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_sheet_attechment;
      View bottomSheetAttechment = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAttechment == null) {
        break missingId;
      }
      // Bound right after its lookup, so anything ItemAttachmentBottomsheetLayoutBinding.bind does
      // with the bottom sheet runs before the other children are checked.
      ItemAttachmentBottomsheetLayoutBinding binding_bottomSheetAttechment = ItemAttachmentBottomsheetLayoutBinding.bind(bottomSheetAttechment);

      id = R.id.clFacesheet;
      ConstraintLayout clFacesheet = ViewBindings.findChildViewById(rootView, id);
      if (clFacesheet == null) {
        break missingId;
      }

      // There is no lookup and no id update here, so this step cannot take the break; a root that
      // is not a CoordinatorLayout throws ClassCastException at this point, before the remaining
      // nine lookups.
      CoordinatorLayout constraintLayout = (CoordinatorLayout) rootView;

      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.imgMimetypeIcon;
      ImageView imgMimetypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMimetypeIcon == null) {
        break missingId;
      }

      id = R.id.noPatientDocumentsFoundText;
      TextView noPatientDocumentsFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noPatientDocumentsFoundText == null) {
        break missingId;
      }

      id = R.id.patientDocumentUploadType;
      TextView patientDocumentUploadType = ViewBindings.findChildViewById(rootView, id);
      if (patientDocumentUploadType == null) {
        break missingId;
      }

      id = R.id.patientDocumentUploadedDate;
      TextView patientDocumentUploadedDate = ViewBindings.findChildViewById(rootView, id);
      if (patientDocumentUploadedDate == null) {
        break missingId;
      }

      id = R.id.patientDocumentsListSwipeToRefresh;
      SwipeRefreshLayout patientDocumentsListSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (patientDocumentsListSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.patientDocumentsRecyclerView;
      RecyclerView patientDocumentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (patientDocumentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrimView;
      View scrimView = ViewBindings.findChildViewById(rootView, id);
      if (scrimView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // constraintLayout and the first argument are the same root object cast twice; the first
      // cast has already succeeded by this point, so this one cannot fail.
      return new FragmentPatientDocumentsBinding((CoordinatorLayout) rootView,
          binding_bottomSheetAttechment, clFacesheet, constraintLayout, binding_hLoader,
          imgMimetypeIcon, noPatientDocumentsFoundText, patientDocumentUploadType,
          patientDocumentUploadedDate, patientDocumentsListSwipeToRefresh,
          patientDocumentsRecyclerView, scrimView, toolbar);
    }
    // id can name any of the eleven looked-up children but never the root, because the cast step
    // takes no break; for example, with only toolbar missing, every earlier lookup passes and the
    // message names the toolbar resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
