/*
 * Binds the bottom-sheet layout, whose root is a ConstraintLayout, to typed fields for its date
 * row, distance, duration, counts, route-visit layout and directions button. bind looks up each
 * child by id in a fixed order and stops at the first absent one, so the exception names only that
 * view even when later ones are also missing. The same root view serves as both rootView and the
 * bottomSheet field. ActivityVisitsRouteMapBinding reaches this class by calling bind on the
 * included view, and the inflate overloads let it be built on its own.
 */
package com.dalmefen.routing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.routing.R;

public final class BottomsheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  /**
   * Same object as rootView: bind assigns the root view here instead of looking it up, because the
   * lookup only searches the root's children.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final AppCompatButton btnDirections;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final TextView locationCountTextView;

  @NonNull
  public final LinearLayout routeVisitLayout;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final TextView visitCountTextView;

  private BottomsheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull ConstraintLayout bottomSheet,
      @NonNull AppCompatButton btnDirections, @NonNull RelativeLayout dateLayout,
      @NonNull TextView dateTextView, @NonNull TextView distanceTextView,
      @NonNull TextView durationTextView, @NonNull TextView locationCountTextView,
      @NonNull LinearLayout routeVisitLayout, @NonNull AppCompatTextView tvDate,
      @NonNull TextView visitCountTextView) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.bottomSheet = bottomSheet;
    this.btnDirections = btnDirections;
    this.dateLayout = dateLayout;
    this.dateTextView = dateTextView;
    this.distanceTextView = distanceTextView;
    this.durationTextView = durationTextView;
    this.locationCountTextView = locationCountTextView;
    this.routeVisitLayout = routeVisitLayout;
    this.tvDate = tvDate;
    this.visitCountTextView = visitCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which bind
    // requires; adding it to parent is done separately when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // This cast has no type check, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view exception.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.btnDirections;
      AppCompatButton btnDirections = ViewBindings.findChildViewById(rootView, id);
      if (btnDirections == null) {
        break missingId;
      }

      // Example of the ordering: if dateLayout and tvDate are both absent, id holds
      // R.id.dateLayout when the break runs, so only dateLayout is reported and no later lookup
      // happens.
      id = R.id.dateLayout;
      RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.locationCountTextView;
      TextView locationCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationCountTextView == null) {
        break missingId;
      }

      // The resource id is route_visit_layout while the field is routeVisitLayout, so a search of
      // the code for one of these names will not find the other.
      id = R.id.route_visit_layout;
      LinearLayout routeVisitLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeVisitLayout == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.visitCountTextView;
      TextView visitCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitCountTextView == null) {
        break missingId;
      }

      return new BottomsheetLayoutBinding((ConstraintLayout) rootView, arrowImage, bottomSheet,
          btnDirections, dateLayout, dateTextView, distanceTextView, durationTextView,
          locationCountTextView, routeVisitLayout, tvDate, visitCountTextView);
    }
    // Reached only through a break; id then holds the resource id of the failed lookup, and
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
