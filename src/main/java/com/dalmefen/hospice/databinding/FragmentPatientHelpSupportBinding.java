/*
 * Holds typed references to the fourteen views of the help and support layout: text labels, action
 * buttons, a toolbar and an embedded offline indicator, all under a RelativeLayout root. inflate
 * inflates the layout resource and passes the root to bind. bind resolves each child by id in
 * field order, wraps the included offline indicator in its own LayoutOfflineIndicatorBinding, and
 * builds the object only when every lookup succeeds. A single absent view makes bind throw a
 * NullPointerException naming that view, so the layout file and this class must declare the same
 * set of ids.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class FragmentPatientHelpSupportBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout, which matches the cast performed in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final Button callUs;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView days;

  @NonNull
  public final Button emailUs;

  @NonNull
  public final Button faq;

  @NonNull
  public final Button helpCenter;

  @NonNull
  public final TextView hours;

  @NonNull
  public final TextView keepUp;

  @NonNull
  public final TextView needHelp;

  /**
   * A nested binding for the included offline indicator layout, not a View; its children are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutOfflineIndicatorBinding offlineLayout;

  @NonNull
  public final TextView readBlog;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button whatIsNew;

  /**
   * Stores its arguments without checking them; the non-null guarantee comes from bind, which is
   * the only caller.
   */
  private FragmentPatientHelpSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appVersion, @NonNull Button callUs, @NonNull TextView contact,
      @NonNull TextView days, @NonNull Button emailUs, @NonNull Button faq,
      @NonNull Button helpCenter, @NonNull TextView hours, @NonNull TextView keepUp,
      @NonNull TextView needHelp, @NonNull LayoutOfflineIndicatorBinding offlineLayout,
      @NonNull TextView readBlog, @NonNull Toolbar toolbar, @NonNull Button whatIsNew) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.callUs = callUs;
    this.contact = contact;
    this.days = days;
    this.emailUs = emailUs;
    this.faq = faq;
    this.helpCenter = helpCenter;
    this.hours = hours;
    this.keepUp = keepUp;
    this.needHelp = needHelp;
    this.offlineLayout = offlineLayout;
    this.readBlog = readBlog;
    this.toolbar = toolbar;
    this.whatIsNew = whatIsNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientHelpSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result has no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientHelpSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view while still letting it derive layout params
    // from parent; attaching is left to the explicit addView below, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_patient_help_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientHelpSupportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id and then looks it up; a null result breaks out of this labeled block with
    // id still naming the missing view, so the first absent view in field order is the one
    // reported.
    missingId: {
      // Ids follow the layout's own names, some snake_case such as app_version and some camelCase
      // such as helpCenter, and are mapped to camelCase fields; an id renamed in the layout must
      // be changed here too.
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.call_us;
      Button callUs = ViewBindings.findChildViewById(rootView, id);
      if (callUs == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.email_us;
      Button emailUs = ViewBindings.findChildViewById(rootView, id);
      if (emailUs == null) {
        break missingId;
      }

      id = R.id.faq;
      Button faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.helpCenter;
      Button helpCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }

      id = R.id.hours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.keep_up;
      TextView keepUp = ViewBindings.findChildViewById(rootView, id);
      if (keepUp == null) {
        break missingId;
      }

      id = R.id.need_help;
      TextView needHelp = ViewBindings.findChildViewById(rootView, id);
      if (needHelp == null) {
        break missingId;
      }

      id = R.id.offlineLayout;
      // Found as a generic View because it is the root of an included layout; the null check must
      // come before wrapping it.
      View offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }
      // An exception thrown by the nested bind leaves this method before read_blog, toolbar and
      // whatIsNew are checked.
      LayoutOfflineIndicatorBinding binding_offlineLayout = LayoutOfflineIndicatorBinding.bind(offlineLayout);

      id = R.id.read_blog;
      TextView readBlog = ViewBindings.findChildViewById(rootView, id);
      if (readBlog == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.whatIsNew;
      Button whatIsNew = ViewBindings.findChildViewById(rootView, id);
      if (whatIsNew == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when all fourteen
      // children were found.
      return new FragmentPatientHelpSupportBinding((RelativeLayout) rootView, appVersion, callUs,
          contact, days, emailUs, faq, helpCenter, hours, keepUp, needHelp, binding_offlineLayout,
          readBlog, toolbar, whatIsNew);
    }
    // Example: with whatIsNew missing, id equals R.id.whatIsNew, and the message ends with its
    // package-qualified "id/whatIsNew" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
