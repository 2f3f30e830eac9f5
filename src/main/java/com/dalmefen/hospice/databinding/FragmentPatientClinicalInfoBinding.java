/*
 * Wraps the inflated clinical-info layout, a ConstraintLayout root, in an object whose public
 * final fields point straight at each label TextView, name TextView and call ImageView, plus a
 * nested LayoutHospiceLoadingBinding. Callers either go through inflate, which builds the view
 * tree and hands it to bind, or call bind directly on an existing tree. bind looks up every child
 * by id in a fixed order and calls the private constructor only after all of them are found. A
 * returned instance therefore never holds a null field: either every lookup succeeds, or bind
 * throws and names the id of the first view it could not find.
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

/**
 * Instances come only from bind, because the constructor is private, and each one holds references
 * into the single view tree passed to bind.
 */
public final class FragmentPatientClinicalInfoBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout. It is kept private and exposed through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field below, this is a final public reference fixed at construction. This class
   * sets no text, listeners or visibility on any of them.
   */
  @NonNull
  public final TextView admittingRnLabel;

  @NonNull
  public final ImageView bereavementCallImageView;

  @NonNull
  public final TextView bereavementCoordinatorLabel;

  @NonNull
  public final TextView bereavementTv;

  @NonNull
  public final TextView careTeamNameLabel;

  @NonNull
  public final TextView careTeamTv;

  @NonNull
  public final ImageView caseManagerCallImageView;

  @NonNull
  public final TextView caseManagerLabel;

  @NonNull
  public final TextView caseManagerTv;

  @NonNull
  public final ImageView clinicalManagerCallImageView;

  @NonNull
  public final TextView clinicalManagerLabel;

  @NonNull
  public final TextView clinicalManagerTv;

  /**
   * Holds the LayoutHospiceLoadingBinding built over the view with id hLoader, not that view
   * itself, so the included layout is reached through that binding object.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final TextView hospiceAideLabel;

  @NonNull
  public final TextView hospiceAideTv;

  @NonNull
  public final ImageView hospieAideCallImageView;

  @NonNull
  public final ImageView rnCallImageView;

  @NonNull
  public final TextView rnTv;

  @NonNull
  public final ImageView socialWorkerCallImageView;

  @NonNull
  public final TextView socialWorkerLabel;

  @NonNull
  public final TextView socialWorkerTv;

  @NonNull
  public final ImageView spiritualCounselorCallImageView;

  @NonNull
  public final TextView spiritualCounselorLabel;

  @NonNull
  public final TextView spritualTv;

  @NonNull
  public final TextView volunteeTv;

  @NonNull
  public final ImageView volunteerCallImageView;

  @NonNull
  public final TextView volunteerCoordinatorLabel;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already checked every argument against null. The parameters arrive in the same order as the
   * fields are declared.
   */
  private FragmentPatientClinicalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView admittingRnLabel, @NonNull ImageView bereavementCallImageView,
      @NonNull TextView bereavementCoordinatorLabel, @NonNull TextView bereavementTv,
      @NonNull TextView careTeamNameLabel, @NonNull TextView careTeamTv,
      @NonNull ImageView caseManagerCallImageView, @NonNull TextView caseManagerLabel,
      @NonNull TextView caseManagerTv, @NonNull ImageView clinicalManagerCallImageView,
      @NonNull TextView clinicalManagerLabel, @NonNull TextView clinicalManagerTv,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull TextView hospiceAideLabel,
      @NonNull TextView hospiceAideTv, @NonNull ImageView hospieAideCallImageView,
      @NonNull ImageView rnCallImageView, @NonNull TextView rnTv,
      @NonNull ImageView socialWorkerCallImageView, @NonNull TextView socialWorkerLabel,
      @NonNull TextView socialWorkerTv, @NonNull ImageView spiritualCounselorCallImageView,
      @NonNull TextView spiritualCounselorLabel, @NonNull TextView spritualTv,
      @NonNull TextView volunteeTv, @NonNull ImageView volunteerCallImageView,
      @NonNull TextView volunteerCoordinatorLabel) {
    // These are plain assignments with no checks. All the null checks happen in bind before this
    // runs.
    this.rootView = rootView;
    this.admittingRnLabel = admittingRnLabel;
    this.bereavementCallImageView = bereavementCallImageView;
    this.bereavementCoordinatorLabel = bereavementCoordinatorLabel;
    this.bereavementTv = bereavementTv;
    this.careTeamNameLabel = careTeamNameLabel;
    this.careTeamTv = careTeamTv;
    this.caseManagerCallImageView = caseManagerCallImageView;
    this.caseManagerLabel = caseManagerLabel;
    this.caseManagerTv = caseManagerTv;
    this.clinicalManagerCallImageView = clinicalManagerCallImageView;
    this.clinicalManagerLabel = clinicalManagerLabel;
    this.clinicalManagerTv = clinicalManagerTv;
    this.hLoader = hLoader;
    this.hospiceAideLabel = hospiceAideLabel;
    this.hospiceAideTv = hospiceAideTv;
    this.hospieAideCallImageView = hospieAideCallImageView;
    this.rnCallImageView = rnCallImageView;
    this.rnTv = rnTv;
    this.socialWorkerCallImageView = socialWorkerCallImageView;
    this.socialWorkerLabel = socialWorkerLabel;
    this.socialWorkerTv = socialWorkerTv;
    this.spiritualCounselorCallImageView = spiritualCounselorCallImageView;
    this.spiritualCounselorLabel = spiritualCounselorLabel;
    this.spritualTv = spritualTv;
    this.volunteeTv = volunteeTv;
    this.volunteerCallImageView = volunteerCallImageView;
    this.volunteerCoordinatorLabel = volunteerCoordinatorLabel;
  }

  /**
   * Returns the ConstraintLayout given to bind, which is the top of the view tree that every field
   * belongs to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and without attaching, so the inflater builds no layout
   * params for the root from a parent.
   */
  @NonNull
  public static FragmentPatientClinicalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and, if asked, added afterwards. Passing
   * the parent still lets the inflater build the root's layout params from the parent's type. When
   * attachToParent is true the parent must not be null, because parent.addView is called on it
   * with no check.
   */
  @NonNull
  public static FragmentPatientClinicalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_patient_clinical_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups. If it throws for a missing view, a root already added to the parent
    // above stays added.
    return bind(root);
  }

  /**
   * Each step writes the id it is about to search for into id, so a null result and the break
   * leave id on the missing view. Example: if admitting_rn_label is found but
   * bereavementCallImageView is not, the block is left with id equal to
   * R.id.bereavementCallImageView, and the message names that resource. Reaching the return at the
   * end of the block means every view was found.
   */
  @NonNull
  public static FragmentPatientClinicalInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labeled block lets any break jump past the return straight to the throw below. The block
    // cannot be left by falling off its end, because it ends in a return.
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent,
      // since only the first missing one is ever named.
      id = R.id.admitting_rn_label;
      // findChildViewById is generic, so its result is typed by the variable it is assigned to. A
      // view that has this id but a different class fails with ClassCastException here rather than
      // producing null.
      TextView admittingRnLabel = ViewBindings.findChildViewById(rootView, id);
      if (admittingRnLabel == null) {
        break missingId;
      }

      id = R.id.bereavementCallImageView;
      ImageView bereavementCallImageView = ViewBindings.findChildViewById(rootView, id);
      if (bereavementCallImageView == null) {
        break missingId;
      }

      id = R.id.bereavement_coordinator_label;
      TextView bereavementCoordinatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (bereavementCoordinatorLabel == null) {
        break missingId;
      }

      id = R.id.bereavementTv;
      TextView bereavementTv = ViewBindings.findChildViewById(rootView, id);
      if (bereavementTv == null) {
        break missingId;
      }

      id = R.id.care_team_name_label;
      TextView careTeamNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (careTeamNameLabel == null) {
        break missingId;
      }

      id = R.id.careTeamTv;
      TextView careTeamTv = ViewBindings.findChildViewById(rootView, id);
      if (careTeamTv == null) {
        break missingId;
      }

      id = R.id.caseManagerCallImageView;
      ImageView caseManagerCallImageView = ViewBindings.findChildViewById(rootView, id);
      if (caseManagerCallImageView == null) {
        break missingId;
      }

      id = R.id.case_manager_label;
      TextView caseManagerLabel = ViewBindings.findChildViewById(rootView, id);
      if (caseManagerLabel == null) {
        break missingId;
      }

      id = R.id.caseManagerTv;
      TextView caseManagerTv = ViewBindings.findChildViewById(rootView, id);
      if (caseManagerTv == null) {
        break missingId;
      }

      id = R.id.clinicalManagerCallImageView;
      ImageView clinicalManagerCallImageView = ViewBindings.findChildViewById(rootView, id);
      if (clinicalManagerCallImageView == null) {
        break missingId;
      }

      id = R.id.clinical_manager_label;
      TextView clinicalManagerLabel = ViewBindings.findChildViewById(rootView, id);
      if (clinicalManagerLabel == null) {
        break missingId;
      }

      id = R.id.clinicalManagerTv;
      TextView clinicalManagerTv = ViewBindings.findChildViewById(rootView, id);
      if (clinicalManagerTv == null) {
        break missingId;
      }

      id = R.id.hLoader;
      // Looked up as a plain View, because on the next line it is wrapped in its own binding
      // instead of being cast to a widget type.
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // Any exception thrown by LayoutHospiceLoadingBinding.bind propagates from here, before
      // later ids such as hospice_aide_label are checked.
      LayoutHospiceLoadingBinding binding_hLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.hospice_aide_label;
      TextView hospiceAideLabel = ViewBindings.findChildViewById(rootView, id);
      if (hospiceAideLabel == null) {
        break missingId;
      }

      id = R.id.hospiceAideTv;
      TextView hospiceAideTv = ViewBindings.findChildViewById(rootView, id);
      if (hospiceAideTv == null) {
        break missingId;
      }

      id = R.id.hospieAideCallImageView;
      ImageView hospieAideCallImageView = ViewBindings.findChildViewById(rootView, id);
      if (hospieAideCallImageView == null) {
        break missingId;
      }

      id = R.id.rnCallImageView;
      ImageView rnCallImageView = ViewBindings.findChildViewById(rootView, id);
      if (rnCallImageView == null) {
        break missingId;
      }

      id = R.id.rnTv;
      TextView rnTv = ViewBindings.findChildViewById(rootView, id);
      if (rnTv == null) {
        break missingId;
      }

      id = R.id.socialWorkerCallImageView;
      ImageView socialWorkerCallImageView = ViewBindings.findChildViewById(rootView, id);
      if (socialWorkerCallImageView == null) {
        break missingId;
      }

      id = R.id.social_worker_label;
      TextView socialWorkerLabel = ViewBindings.findChildViewById(rootView, id);
      if (socialWorkerLabel == null) {
        break missingId;
      }

      id = R.id.socialWorkerTv;
      TextView socialWorkerTv = ViewBindings.findChildViewById(rootView, id);
      if (socialWorkerTv == null) {
        break missingId;
      }

      id = R.id.spiritualCounselorCallImageView;
      ImageView spiritualCounselorCallImageView = ViewBindings.findChildViewById(rootView, id);
      if (spiritualCounselorCallImageView == null) {
        break missingId;
      }

      id = R.id.spiritual_counselor_label;
      TextView spiritualCounselorLabel = ViewBindings.findChildViewById(rootView, id);
      if (spiritualCounselorLabel == null) {
        break missingId;
      }

      id = R.id.spritualTv;
      TextView spritualTv = ViewBindings.findChildViewById(rootView, id);
      if (spritualTv == null) {
        break missingId;
      }

      id = R.id.volunteeTv;
      TextView volunteeTv = ViewBindings.findChildViewById(rootView, id);
      if (volunteeTv == null) {
        break missingId;
      }

      id = R.id.volunteerCallImageView;
      ImageView volunteerCallImageView = ViewBindings.findChildViewById(rootView, id);
      if (volunteerCallImageView == null) {
        break missingId;
      }

      id = R.id.volunteer_coordinator_label;
      TextView volunteerCoordinatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (volunteerCoordinatorLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all child lookups succeed. A root of any
      // other class passes the missing-id checks and then fails here with ClassCastException.
      return new FragmentPatientClinicalInfoBinding((ConstraintLayout) rootView, admittingRnLabel,
          bereavementCallImageView, bereavementCoordinatorLabel, bereavementTv, careTeamNameLabel,
          careTeamTv, caseManagerCallImageView, caseManagerLabel, caseManagerTv,
          clinicalManagerCallImageView, clinicalManagerLabel, clinicalManagerTv, binding_hLoader,
          hospiceAideLabel, hospiceAideTv, hospieAideCallImageView, rnCallImageView, rnTv,
          socialWorkerCallImageView, socialWorkerLabel, socialWorkerTv,
          spiritualCounselorCallImageView, spiritualCounselorLabel, spritualTv, volunteeTv,
          volunteerCallImageView, volunteerCoordinatorLabel);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing instead of returning null, which keeps bind's NonNull
    // contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
