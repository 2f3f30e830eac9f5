/*
 * Gives typed access to the attachment scroll-view layout. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each required child by id and either builds the
 * binding or throws naming the first id it could not find. hLoader is an included layout, so its
 * view is wrapped in its own LayoutHospiceLoadingBinding.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ActivityAttachmentScrollViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final RecyclerView recycleView;

  private ActivityAttachmentScrollViewBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.hLoader = hLoader;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attaching. This way root is the layout's own root and not the
    // parent that an attached inflate would return, and it is added to the parent just below.
    View root = inflater.inflate(R.layout.activity_attachment_scroll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentScrollViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up. After a break it names the missing view
    // for the exception.
    missingId: {
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // The nested binding runs its own lookups and can throw for views missing inside the
      // included layout.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityAttachmentScrollViewBinding((ConstraintLayout) rootView, binding_hLoader, recycleView);
    }
    // getResourceName gives the full "package:id/name" form, for example ending in
    // ":id/recycleView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
