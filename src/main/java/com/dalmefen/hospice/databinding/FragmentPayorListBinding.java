/*
 * Binds the fragment_payor_list layout, with a RelativeLayout root, to an included loading
 * binding, a TextView and a RecyclerView. inflate creates the layout and passes its root to bind,
 * which resolves the three ids in order, builds the instance only if all are found, and otherwise
 * throws NullPointerException naming the missing id.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentPayorListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Produced by LayoutHospiceLoadingBinding.bind from the view with id hLoader rather than holding
   * that view directly.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView noPatientPayorFoundText;

  @NonNull
  public final RecyclerView patientPayorRecyclerView;

  /**
   * Private, so the only way to obtain an instance is bind, which guarantees every argument is
   * non-null.
   */
  private FragmentPayorListBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull TextView noPatientPayorFoundText,
      @NonNull RecyclerView patientPayorRecyclerView) {
    this.rootView = rootView;
    this.hLoader = hLoader;
    this.noPatientPayorFoundText = noPatientPayorFoundText;
    this.patientPayorRecyclerView = patientPayorRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null; the root is inflated unattached and then
   * added, so bind still receives the layout root and not parent.
   */
  @NonNull
  public static FragmentPayorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayorListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.noPatientPayorFoundText;
      TextView noPatientPayorFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noPatientPayorFoundText == null) {
        break missingId;
      }

      id = R.id.patientPayorRecyclerView;
      RecyclerView patientPayorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (patientPayorRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new FragmentPayorListBinding((RelativeLayout) rootView, binding_hLoader,
          noPatientPayorFoundText, patientPayorRecyclerView);
    }
    // If noPatientPayorFoundText is the first view absent, id holds R.id.noPatientPayorFoundText
    // and its resource name follows the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
