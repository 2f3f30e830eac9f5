/*
 * Gives typed access to the views of the fragment_patient_settings layout, so callers reach each
 * widget through a field instead of looking it up by id. Calls flow from inflate(inflater) to
 * inflate(inflater, parent, attach) to bind(root): the layout is inflated, optionally added to
 * parent, and then bind resolves every required id under the root. bind wraps the two included
 * layouts in their own binding types and calls the private constructor only when every lookup has
 * succeeded, so a returned instance has no null field. Otherwise bind throws NullPointerException
 * naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentPatientSettingsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the given view to ConstraintLayout
   * before storing it, so the layout's top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoDownloadLabel;

  @NonNull
  public final TextView autoDownloadSubtext;

  /**
   * Looked up under the id autoDownload_switch, not autoDownloadSwitch; biometricSwitch,
   * changePasswordLabel, changePinLabel and fingerprintLabel likewise map to snake_case ids, so
   * renaming an id means editing bind as well as the layout.
   */
  @NonNull
  public final SwitchMaterial autoDownloadSwitch;

  @NonNull
  public final SwitchMaterial biometricSwitch;

  @NonNull
  public final TextView changePasswordLabel;

  @NonNull
  public final TextView changePinLabel;

  @NonNull
  public final ImageView cloudIcon;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final ImageView fingerPrintIcon;

  @NonNull
  public final TextView fingerprintLabel;

  /**
   * Holds the binding that LayoutHospiceLoadingBinding.bind built from the view with id hLoader,
   * not that view itself; offlineLayout is built the same way from its own included view.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final LayoutOfflineIndicatorBinding offlineLayout;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final TextView securityText;

  @NonNull
  public final View separator;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind; it copies each reference into its field without
   * checks and relies on bind to have ruled out every null.
   */
  private FragmentPatientSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoDownloadLabel, @NonNull TextView autoDownloadSubtext,
      @NonNull SwitchMaterial autoDownloadSwitch, @NonNull SwitchMaterial biometricSwitch,
      @NonNull TextView changePasswordLabel, @NonNull TextView changePinLabel,
      @NonNull ImageView cloudIcon, @NonNull TextView downloadText, @NonNull ImageView fingerPrintIcon,
      @NonNull TextView fingerprintLabel, @NonNull LayoutHospiceLoadingBinding hLoader,
      @NonNull LayoutOfflineIndicatorBinding offlineLayout, @NonNull ImageView passwordIcon,
      @NonNull ImageView pinIcon, @NonNull TextView securityText, @NonNull View separator,
      @NonNull View separatorTwo, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.autoDownloadLabel = autoDownloadLabel;
    this.autoDownloadSubtext = autoDownloadSubtext;
    this.autoDownloadSwitch = autoDownloadSwitch;
    this.biometricSwitch = biometricSwitch;
    this.changePasswordLabel = changePasswordLabel;
    this.changePinLabel = changePinLabel;
    this.cloudIcon = cloudIcon;
    this.downloadText = downloadText;
    this.fingerPrintIcon = fingerPrintIcon;
    this.fingerprintLabel = fingerprintLabel;
    this.hLoader = hLoader;
    this.offlineLayout = offlineLayout;
    this.passwordIcon = passwordIcon;
    this.pinIcon = pinIcon;
    this.securityText = securityText;
    this.separator = separator;
    this.separatorTwo = separatorTwo;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout so callers need no cast; it is the
   * same view that was given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root gets no layout params from a container and
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentPatientSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentPatientSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, because with true the inflater would
    // return parent instead of the layout root; parent is still passed so the root's layout params
    // suit that container.
    View root = inflater.inflate(R.layout.fragment_patient_settings, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the view is already inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, not only one from inflate; every lookup
   * searches the views under rootView.
   */
  @NonNull
  public static FragmentPatientSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only the earliest absent view is
    // named: with both separator and toolbar missing, the message names separator.
    missingId: {
      id = R.id.autoDownloadLabel;
      TextView autoDownloadLabel = ViewBindings.findChildViewById(rootView, id);
      if (autoDownloadLabel == null) {
        break missingId;
      }

      id = R.id.autoDownloadSubtext;
      TextView autoDownloadSubtext = ViewBindings.findChildViewById(rootView, id);
      if (autoDownloadSubtext == null) {
        break missingId;
      }

      id = R.id.autoDownload_switch;
      SwitchMaterial autoDownloadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoDownloadSwitch == null) {
        break missingId;
      }

      id = R.id.biometric_switch;
      SwitchMaterial biometricSwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometricSwitch == null) {
        break missingId;
      }

      id = R.id.change_password_label;
      TextView changePasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLabel == null) {
        break missingId;
      }

      id = R.id.change_pin_label;
      TextView changePinLabel = ViewBindings.findChildViewById(rootView, id);
      if (changePinLabel == null) {
        break missingId;
      }

      id = R.id.cloudIcon;
      ImageView cloudIcon = ViewBindings.findChildViewById(rootView, id);
      if (cloudIcon == null) {
        break missingId;
      }

      id = R.id.downloadText;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.fingerPrintIcon;
      ImageView fingerPrintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerPrintIcon == null) {
        break missingId;
      }

      id = R.id.fingerprint_label;
      TextView fingerprintLabel = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintLabel == null) {
        break missingId;
      }

      // An included layout is looked up as a plain View and then wrapped by its own binding class,
      // and that binding is what the constructor receives.
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.offlineLayout;
      View offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }
      LayoutOfflineIndicatorBinding binding_offlineLayout = LayoutOfflineIndicatorBinding.bind(offlineLayout);

      id = R.id.passwordIcon;
      ImageView passwordIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordIcon == null) {
        break missingId;
      }

      id = R.id.pinIcon;
      ImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.securityText;
      TextView securityText = ViewBindings.findChildViewById(rootView, id);
      if (securityText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separatorTwo;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast to ConstraintLayout comes last, so a
      // wrong root type shows up as ClassCastException only once all the views exist.
      return new FragmentPatientSettingsBinding((ConstraintLayout) rootView, autoDownloadLabel,
          autoDownloadSubtext, autoDownloadSwitch, biometricSwitch, changePasswordLabel,
          changePinLabel, cloudIcon, downloadText, fingerPrintIcon, fingerprintLabel,
          binding_hLoader, binding_offlineLayout, passwordIcon, pinIcon, securityText, separator,
          separatorTwo, toolbar);
    }
    // id still holds the last id tried, which is the missing one, since every break follows its
    // assignment directly. The name has the form "com.dalmefen.hospice:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that guards against layout
    // mismatches must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
