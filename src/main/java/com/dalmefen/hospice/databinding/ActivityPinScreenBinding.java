/*
 * Binds the PIN entry screen's inflated layout to typed fields. Both inflate() overloads inflate
 * the layout without attaching it, optionally add it to a parent by hand, and pass the root to
 * bind(). bind() looks up each required child by id and either builds the binding or throws. The
 * loading indicator is held as its own LayoutHospiceLoadingBinding instead of a plain view. Every
 * field is final and set once in the private constructor, so bind() is the only way to obtain an
 * instance.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

/**
 * A view binding for ActivityPinScreen
 * A public static method inflate(android.view.LayoutInflater) to inflate and bind the objects for the layout file
 * A public static method inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean) to include inflation into a ViewGroup and bind to the objects
 * A public static method bind(android.view.View) to bind to objects contained within an already-inflated view tree
 */
public final class ActivityPinScreenBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot(); bind() casts its argument to LinearLayout, so the layout's
   * top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView logoutTextView;

  @NonNull
  public final TextView pinLabel;

  @NonNull
  public final EditText pinText1;

  @NonNull
  public final EditText pinText2;

  @NonNull
  public final EditText pinText3;

  @NonNull
  public final EditText pinText4;

  /**
   * Only bind() calls this, and only after every lookup returned non-null.
   */
  private ActivityPinScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull TextView logoutTextView,
      @NonNull TextView pinLabel, @NonNull EditText pinText1, @NonNull EditText pinText2,
      @NonNull EditText pinText3, @NonNull EditText pinText4) {
    this.rootView = rootView;
    this.hLoader = hLoader;
    this.logoutTextView = logoutTextView;
    this.pinLabel = pinLabel;
    this.pinText1 = pinText1;
    this.pinText2 = pinText2;
    this.pinText3 = pinText3;
    this.pinText4 = pinText4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static ActivityPinScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from the parent
    // while still returning the layout's own root, which is what bind() needs; attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout.activity_pin_screen, parent, false);
    // With attachToParent true, a null parent would throw at addView, so callers passing true must
    // also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id naming
    // the first view not found, in this fixed order.
    missingId: {
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // The loader's root view is wrapped by its own binding class, and the nested binding, not
      // the view, is stored.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.logoutTextView;
      TextView logoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (logoutTextView == null) {
        break missingId;
      }

      id = R.id.pin_label;
      TextView pinLabel = ViewBindings.findChildViewById(rootView, id);
      if (pinLabel == null) {
        break missingId;
      }

      // The four PIN boxes are found one by one; missing any of them aborts the whole bind.
      id = R.id.pinText1;
      EditText pinText1 = ViewBindings.findChildViewById(rootView, id);
      if (pinText1 == null) {
        break missingId;
      }

      id = R.id.pinText2;
      EditText pinText2 = ViewBindings.findChildViewById(rootView, id);
      if (pinText2 == null) {
        break missingId;
      }

      id = R.id.pinText3;
      EditText pinText3 = ViewBindings.findChildViewById(rootView, id);
      if (pinText3 == null) {
        break missingId;
      }

      id = R.id.pinText4;
      EditText pinText4 = ViewBindings.findChildViewById(rootView, id);
      if (pinText4 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the LinearLayout cast happens here, so a
      // wrong root type throws ClassCastException instead of the missing-view error.
      return new ActivityPinScreenBinding((LinearLayout) rootView, binding_hLoader, logoutTextView,
          pinLabel, pinText1, pinText2, pinText3, pinText4);
    }
    // getResourceName gives the full package:id/name form, e.g. com.dalmefen.hospice:id/pinText3.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
