/*
 * Holds typed references to the views of the fragment_diagnoses layout, whose root is a
 * SwipeRefreshLayout. Callers either inflate the layout through one of the two inflate overloads
 * or pass an already inflated root to bind. Both routes end in bind, which looks up each required
 * child by id in a fixed order. It either builds the holder or throws, naming the first id it
 * could not find. The loading child is wrapped in its own LayoutHospiceLoadingBinding, and
 * swipeLayout is taken from the root itself rather than found as a child.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentDiagnosesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind stores the same cast root here and in swipeLayout, so both
   * fields point at one object.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnAddDiagnoses;

  @NonNull
  public final TextView currentDiagnoses;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgExpandDiagnoses;

  /**
   * Holds the binding of the included loading layout rather than a raw View, so its inner views
   * are reached through this nested object.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding progressBar;

  @NonNull
  public final RecyclerView recyclerViewDiagnoses;

  /**
   * Not looked up by id: bind fills it with the root view, so refresh calls made on it and on
   * getRoot act on the same widget.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView textViewNoDiagnoses;

  private FragmentDiagnosesBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Barrier barrier,
      @NonNull MaterialButton btnAddDiagnoses, @NonNull TextView currentDiagnoses,
      @NonNull View divider, @NonNull ImageView imgExpandDiagnoses,
      @NonNull LayoutHospiceLoadingBinding progressBar,
      @NonNull RecyclerView recyclerViewDiagnoses, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView textViewNoDiagnoses) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnAddDiagnoses = btnAddDiagnoses;
    this.currentDiagnoses = currentDiagnoses;
    this.divider = divider;
    this.imgExpandDiagnoses = imgExpandDiagnoses;
    this.progressBar = progressBar;
    this.recyclerViewDiagnoses = recyclerViewDiagnoses;
    this.swipeLayout = swipeLayout;
    this.textViewNoDiagnoses = textViewNoDiagnoses;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiagnosesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater gives the root no layout params from a container and
    // nothing attaches it; the caller must add the result itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiagnosesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root rather than the
    // parent, which is what bind needs. Passing parent still lets the inflater build layout params
    // for that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_diagnoses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiagnosesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in this order, so when several ids are absent only the first of them in this
    // sequence is reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_add_diagnoses;
      MaterialButton btnAddDiagnoses = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDiagnoses == null) {
        break missingId;
      }

      id = R.id.currentDiagnoses;
      TextView currentDiagnoses = ViewBindings.findChildViewById(rootView, id);
      if (currentDiagnoses == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_expand_diagnoses;
      ImageView imgExpandDiagnoses = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandDiagnoses == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The found view is handed straight to LayoutHospiceLoadingBinding.bind, before
      // recyclerView_diagnoses is checked.
      LayoutHospiceLoadingBinding binding_progressBar = LayoutHospiceLoadingBinding.bind(progressBar);

      id = R.id.recyclerView_diagnoses;
      RecyclerView recyclerViewDiagnoses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDiagnoses == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a SwipeRefreshLayout throws
      // ClassCastException here, after the earlier children were already found.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.textView_no_diagnoses;
      TextView textViewNoDiagnoses = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoDiagnoses == null) {
        break missingId;
      }

      return new FragmentDiagnosesBinding((SwipeRefreshLayout) rootView, barrier, btnAddDiagnoses,
          currentDiagnoses, divider, imgExpandDiagnoses, binding_progressBar,
          recyclerViewDiagnoses, swipeLayout, textViewNoDiagnoses);
    }
    // id still holds the value set just before the failed lookup. For example, if only
    // textView_no_diagnoses is absent, every earlier check passes and the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
