/*
 * Binds a patient_info_item view tree to its ConstraintLayout root, an ImageView, a TextView, and
 * menuItemLayout, which is the root itself under another name. inflate builds the tree from that
 * layout and hands it to bind; bind can also wrap an existing tree. bind resolves the two children
 * by id and throws with the missing id's resource name if either is absent.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class PatientInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView label;

  /**
   * The same object as rootView: bind assigns it from the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout menuItemLayout;

  private PatientInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull TextView label, @NonNull ConstraintLayout menuItemLayout) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.label = label;
    this.menuItemLayout = menuItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The detached root gets no LayoutParams from a parent, so its size attributes apply only after
   * a caller adds it to one.
   */
  @NonNull
  public static PatientInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, since addView is called on it
   * directly.
   */
  @NonNull
  public static PatientInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.patient_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if label is absent, arrowIcon is found, the second lookup breaks, and the message
   * names label.
   */
  @NonNull
  public static PatientInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Taken from the root after both lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException, not through the missing-id path.
      ConstraintLayout menuItemLayout = (ConstraintLayout) rootView;

      return new PatientInfoItemBinding((ConstraintLayout) rootView, arrowIcon, label,
          menuItemLayout);
    }
    // Reached only via break, with id holding the resource id of arrowIcon or label, whichever was
    // missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
