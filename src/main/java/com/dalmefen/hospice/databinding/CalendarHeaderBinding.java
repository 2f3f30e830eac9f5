/*
 * Binds the calendar_header layout, whose root is a single TextView exposed both as the root and
 * as weekDay. inflate builds the view, optionally adds it to the parent and calls bind, which only
 * checks and casts the root.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalmefen.hospice.R;

/**
 * Creates a binding object for the correlating layout xml
 */
@SuppressWarnings("ALL")
public final class CalendarHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView weekDay;

  private CalendarHeaderBinding(@NonNull TextView rootView, @NonNull TextView weekDay) {
    this.rootView = rootView;
    this.weekDay = weekDay;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarHeaderBinding bind(@NonNull View rootView) {
    // With no children to find there is no missing-ID path; the only check is this explicit null
    // test, which throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // weekDay and rootView end up referring to the same TextView.
    TextView weekDay = (TextView) rootView;

    return new CalendarHeaderBinding((TextView) rootView, weekDay);
  }
}
