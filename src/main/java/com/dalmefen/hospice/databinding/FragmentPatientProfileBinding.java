/*
 * Gives typed access to the views of the fragment_patient_profile layout: a toolbar, agency name
 * and app version text, several icon, label and container groups, and sync and work-offline
 * controls. It also covers three separators and three included sub-layouts, each held as a binding
 * of its own. Either inflate overload builds the tree and passes the root to bind. bind looks up
 * all 33 children in alphabetical field order, binds each included sub-layout as soon as its root
 * is found, and throws on the first one missing. Only bind calls the private constructor, so an
 * instance always has every field set, and all fields are final.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentPatientProfileBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout; the cast in bind means the layout's top element
   * must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agencyName;

  /**
   * One of three fields, with hLoader and offlineIndicator, that hold a nested binding built from
   * an included layout's root, so their inner views are reached through that binding's fields.
   */
  @NonNull
  public final DownloadProgressButtonLayoutBinding downloadProgressButtonLayout;

  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final ImageView helpSupportIcon;

  @NonNull
  public final TextView helpSupportLabel;

  /**
   * helpSupport, logout, myProfile and settings each come as an ImageView icon, a TextView label
   * and a LinearLayoutCompat container; the switch group uses switchIcon and switchLabel with
   * switchAgencyLayout.
   */
  @NonNull
  public final LinearLayoutCompat helpSupportLayout;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final TextView logoutLabel;

  @NonNull
  public final LinearLayoutCompat logoutLayout;

  @NonNull
  public final ImageView myProfileIcon;

  @NonNull
  public final TextView myProfileLabel;

  @NonNull
  public final LinearLayoutCompat myProfileLayout;

  @NonNull
  public final LayoutOfflineIndicatorBinding offlineIndicator;

  /**
   * Backed by the id offline_layout; pendingSyncLayout and syncVisitsImage likewise use snake_case
   * ids, so searching the layout for the field name will not find them.
   */
  @NonNull
  public final LinearLayoutCompat offlineLayout;

  @NonNull
  public final LinearLayoutCompat pendingSyncLayout;

  /**
   * The separators are typed as plain View, so any View subclass carrying these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorThree;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final TextView settingsLabel;

  @NonNull
  public final LinearLayoutCompat settingsLayout;

  @NonNull
  public final LinearLayoutCompat switchAgencyLayout;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final TextView switchLabel;

  /**
   * syncButtonLayout and workOfflineLayout are RelativeLayouts while the other containers are
   * LinearLayoutCompat; changing a container's class in the layout requires changing its field
   * type here too.
   */
  @NonNull
  public final RelativeLayout syncButtonLayout;

  @NonNull
  public final Button syncVisitsButton;

  @NonNull
  public final ImageView syncVisitsImage;

  @NonNull
  public final ImageView toolTipWorkOffline;

  /**
   * This is the androidx.appcompat Toolbar, so the layout element must be that class or a
   * subclass, not android.widget.Toolbar, for the lookup's cast to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final RelativeLayout workOfflineLayout;

  @NonNull
  public final SwitchMaterial workOfflineSwitch;

  @NonNull
  public final TextView workOfflineText;

  /**
   * Arguments are positional and many share a type, so swapping two TextViews or two ImageViews
   * still compiles but binds each field to the other's view; the call in bind must keep this exact
   * order.
   */
  private FragmentPatientProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agencyName,
      @NonNull DownloadProgressButtonLayoutBinding downloadProgressButtonLayout,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull ImageView helpSupportIcon,
      @NonNull TextView helpSupportLabel, @NonNull LinearLayoutCompat helpSupportLayout,
      @NonNull ImageView logoutIcon, @NonNull TextView logoutLabel,
      @NonNull LinearLayoutCompat logoutLayout, @NonNull ImageView myProfileIcon,
      @NonNull TextView myProfileLabel, @NonNull LinearLayoutCompat myProfileLayout,
      @NonNull LayoutOfflineIndicatorBinding offlineIndicator,
      @NonNull LinearLayoutCompat offlineLayout, @NonNull LinearLayoutCompat pendingSyncLayout,
      @NonNull View separatorOne, @NonNull View separatorThree, @NonNull View separatorTwo,
      @NonNull ImageView settingsIcon, @NonNull TextView settingsLabel,
      @NonNull LinearLayoutCompat settingsLayout, @NonNull LinearLayoutCompat switchAgencyLayout,
      @NonNull ImageView switchIcon, @NonNull TextView switchLabel,
      @NonNull RelativeLayout syncButtonLayout, @NonNull Button syncVisitsButton,
      @NonNull ImageView syncVisitsImage, @NonNull ImageView toolTipWorkOffline,
      @NonNull Toolbar toolbar, @NonNull TextView tvAppVersion,
      @NonNull RelativeLayout workOfflineLayout, @NonNull SwitchMaterial workOfflineSwitch,
      @NonNull TextView workOfflineText) {
    // Plain assignments with no checks; the @NonNull annotations rely on bind, which only reaches
    // the constructor after every lookup returned non-null.
    this.rootView = rootView;
    this.agencyName = agencyName;
    this.downloadProgressButtonLayout = downloadProgressButtonLayout;
    this.hLoader = hLoader;
    this.helpSupportIcon = helpSupportIcon;
    this.helpSupportLabel = helpSupportLabel;
    this.helpSupportLayout = helpSupportLayout;
    this.logoutIcon = logoutIcon;
    this.logoutLabel = logoutLabel;
    this.logoutLayout = logoutLayout;
    this.myProfileIcon = myProfileIcon;
    this.myProfileLabel = myProfileLabel;
    this.myProfileLayout = myProfileLayout;
    this.offlineIndicator = offlineIndicator;
    this.offlineLayout = offlineLayout;
    this.pendingSyncLayout = pendingSyncLayout;
    this.separatorOne = separatorOne;
    this.separatorThree = separatorThree;
    this.separatorTwo = separatorTwo;
    this.settingsIcon = settingsIcon;
    this.settingsLabel = settingsLabel;
    this.settingsLayout = settingsLayout;
    this.switchAgencyLayout = switchAgencyLayout;
    this.switchIcon = switchIcon;
    this.switchLabel = switchLabel;
    this.syncButtonLayout = syncButtonLayout;
    this.syncVisitsButton = syncVisitsButton;
    this.syncVisitsImage = syncVisitsImage;
    this.toolTipWorkOffline = toolTipWorkOffline;
    this.toolbar = toolbar;
    this.tvAppVersion = tvAppVersion;
    this.workOfflineLayout = workOfflineLayout;
    this.workOfflineSwitch = workOfflineSwitch;
    this.workOfflineText = workOfflineText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and
    // nothing is attached; the caller places getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root; the parent, when given, only
    // supplies layout parameters before the optional addView below.
    View root = inflater.inflate(R.layout.fragment_patient_profile, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A full pass returns from inside the block; the statements after it are reached only through
    // a break.
    missingId: {
      id = R.id.agencyName;
      TextView agencyName = ViewBindings.findChildViewById(rootView, id);
      if (agencyName == null) {
        break missingId;
      }

      id = R.id.downloadProgressButtonLayout;
      View downloadProgressButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressButtonLayout == null) {
        break missingId;
      }
      // The nested binding is built right away, before later lookups; if a later view is missing,
      // it is discarded along with everything else found so far.
      DownloadProgressButtonLayoutBinding binding_downloadProgressButtonLayout = DownloadProgressButtonLayoutBinding.bind(downloadProgressButtonLayout);

      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.helpSupportIcon;
      ImageView helpSupportIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpSupportIcon == null) {
        break missingId;
      }

      id = R.id.helpSupportLabel;
      TextView helpSupportLabel = ViewBindings.findChildViewById(rootView, id);
      if (helpSupportLabel == null) {
        break missingId;
      }

      id = R.id.helpSupportLayout;
      LinearLayoutCompat helpSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpSupportLayout == null) {
        break missingId;
      }

      id = R.id.logoutIcon;
      ImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = R.id.logoutLabel;
      TextView logoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (logoutLabel == null) {
        break missingId;
      }

      id = R.id.logoutLayout;
      LinearLayoutCompat logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.myProfileIcon;
      ImageView myProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (myProfileIcon == null) {
        break missingId;
      }

      id = R.id.myProfileLabel;
      TextView myProfileLabel = ViewBindings.findChildViewById(rootView, id);
      if (myProfileLabel == null) {
        break missingId;
      }

      id = R.id.myProfileLayout;
      LinearLayoutCompat myProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (myProfileLayout == null) {
        break missingId;
      }

      id = R.id.offlineIndicator;
      // Kept as a plain View because only the nested binding built from it is stored in the field.
      View offlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (offlineIndicator == null) {
        break missingId;
      }
      LayoutOfflineIndicatorBinding binding_offlineIndicator = LayoutOfflineIndicatorBinding.bind(offlineIndicator);

      id = R.id.offline_layout;
      LinearLayoutCompat offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }

      id = R.id.pending_sync_layout;
      LinearLayoutCompat pendingSyncLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingSyncLayout == null) {
        break missingId;
      }

      // Alphabetical order puts separatorThree before separatorTwo, here as well as in the fields
      // and the constructor.
      id = R.id.separatorOne;
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = R.id.separatorThree;
      View separatorThree = ViewBindings.findChildViewById(rootView, id);
      if (separatorThree == null) {
        break missingId;
      }

      id = R.id.separatorTwo;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settingsLabel;
      TextView settingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsLabel == null) {
        break missingId;
      }

      id = R.id.settingsLayout;
      LinearLayoutCompat settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.switchAgencyLayout;
      LinearLayoutCompat switchAgencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchAgencyLayout == null) {
        break missingId;
      }

      id = R.id.switchIcon;
      ImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      id = R.id.switchLabel;
      TextView switchLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchLabel == null) {
        break missingId;
      }

      id = R.id.syncButtonLayout;
      RelativeLayout syncButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (syncButtonLayout == null) {
        break missingId;
      }

      id = R.id.syncVisitsButton;
      Button syncVisitsButton = ViewBindings.findChildViewById(rootView, id);
      if (syncVisitsButton == null) {
        break missingId;
      }

      // Example: if this image is absent, the message ends with id/sync_visits_image, the resource
      // name, even though the field is syncVisitsImage.
      id = R.id.sync_visits_image;
      ImageView syncVisitsImage = ViewBindings.findChildViewById(rootView, id);
      if (syncVisitsImage == null) {
        break missingId;
      }

      id = R.id.toolTipWorkOffline;
      ImageView toolTipWorkOffline = ViewBindings.findChildViewById(rootView, id);
      if (toolTipWorkOffline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.workOfflineLayout;
      RelativeLayout workOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (workOfflineLayout == null) {
        break missingId;
      }

      id = R.id.workOfflineSwitch;
      // findChildViewById returns whatever view has this id, cast to the assigned type, so a view
      // here that is not a SwitchMaterial makes bind fail with ClassCastException instead of the
      // missing-view error.
      SwitchMaterial workOfflineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (workOfflineSwitch == null) {
        break missingId;
      }

      id = R.id.workOfflineText;
      TextView workOfflineText = ViewBindings.findChildViewById(rootView, id);
      if (workOfflineText == null) {
        break missingId;
      }

      // The argument list mirrors the constructor order position by position, passing the three
      // nested bindings in place of their raw Views.
      return new FragmentPatientProfileBinding((ConstraintLayout) rootView, agencyName,
          binding_downloadProgressButtonLayout, binding_hLoader, helpSupportIcon, helpSupportLabel,
          helpSupportLayout, logoutIcon, logoutLabel, logoutLayout, myProfileIcon, myProfileLabel,
          myProfileLayout, binding_offlineIndicator, offlineLayout, pendingSyncLayout, separatorOne,
          separatorThree, separatorTwo, settingsIcon, settingsLabel, settingsLayout,
          switchAgencyLayout, switchIcon, switchLabel, syncButtonLayout, syncVisitsButton,
          syncVisitsImage, toolTipWorkOffline, toolbar, tvAppVersion, workOfflineLayout,
          workOfflineSwitch, workOfflineText);
    }
    // Example: if only workOfflineText is missing, the first 32 lookups succeed and all three
    // nested bindings are built, then id is left as R.id.workOfflineText and the message ends with
    // id/workOfflineText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
