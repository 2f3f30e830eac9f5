/*
 * Binds the views of the fragment_add_wound layout to typed final fields, so callers reach each
 * widget through a field instead of looking it up by id. Control enters through one of the two
 * inflate methods, which load the layout and pass its root on, or through bind when a view from
 * this layout already exists. bind looks up every required id under the root in a fixed order and
 * stops at the first one it cannot find, throwing with that id's resource name. If every lookup
 * succeeds, it builds a single instance through the private constructor. The view with id hLoader
 * is wrapped in its own nested binding instead of being stored as a bare view, and once built an
 * instance only hands out the references it was given.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalmefen.hospice.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, because the constructor is private. Any object of this class
 * therefore had every one of its views found under the same root before it was created. The
 * widgets themselves stay mutable; only the references are fixed.
 */
public final class FragmentAddWoundBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so the layout's top-level element must be a RelativeLayout or a subclass of
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor. Callers can change a widget's
   * state through it but cannot swap in another view.
   */
  @NonNull
  public final Button addAttachmentBtn;

  @NonNull
  public final Button addWoundTextView;

  @NonNull
  public final LinearLayout additionalMeasurementsLayout;

  @NonNull
  public final Button additionalMeasurmentsButton;

  @NonNull
  public final ImageView arrowBackImageview;

  @NonNull
  public final ImageView arrowForwordImageview;

  @NonNull
  public final Button cancelWoundTextView;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final EditText depthEdiText;

  @NonNull
  public final TextView depthErrorTextView;

  @NonNull
  public final Spinner drainageAmountSpinner;

  @NonNull
  public final Spinner drainageSpinner;

  @NonNull
  public final EditText epithelializingEditText;

  @NonNull
  public final TextView epithelializingErrorTextView;

  @NonNull
  public final EditText escharEditText;

  @NonNull
  public final TextView escharErrorTextView;

  /**
   * This is a CheckBox reference, so its checked state is read and set directly through this
   * field.
   */
  @NonNull
  public final CheckBox freeTextCheckBox;

  @NonNull
  public final EditText granulationEditText;

  @NonNull
  public final TextView granulationErrorTextView;

  /**
   * Holds a nested binding, not a View. bind finds the view with id hLoader and passes it to
   * LayoutHospiceLoadingBinding.bind, so that layout's children are reached through this object.
   */
  @NonNull
  public final LayoutHospiceLoadingBinding hLoader;

  @NonNull
  public final EditText lengthEdiText;

  @NonNull
  public final TextView lengthErrorTextView;

  @NonNull
  public final Spinner odorSpinner;

  @NonNull
  public final TextView onSetDateTextView;

  @NonNull
  public final RelativeLayout onSetDateView;

  @NonNull
  public final Spinner pressureUlcerStageSpinner;

  @NonNull
  public final TextView resolvedDateTextView;

  @NonNull
  public final RelativeLayout resolvedDateView;

  /**
   * Declared as a Button, whatever its name says. bind assigns the lookup to a Button, so the
   * layout must hold a Button, or a subclass of it, under this id.
   */
  @NonNull
  public final Button saveWoundTextVIew;

  @NonNull
  public final EditText sloughEditText;

  @NonNull
  public final TextView sloughErrorTextView;

  @NonNull
  public final Spinner surroundingTissueSpinner;

  /**
   * ScrollView that bind finds by the id svForm, like every other child, rather than through any
   * parent-child position.
   */
  @NonNull
  public final ScrollView svForm;

  @NonNull
  public final ImageView toolTipImageView;

  /**
   * This is the appcompat Toolbar from androidx, not android.widget.Toolbar. A framework Toolbar
   * under this id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so any kind of view under this id satisfies bind. Only View methods are
   * available without a cast. The same holds for underminingIndicatorView and
   * woundBedIndicatorView.
   */
  @NonNull
  public final View tunnelingIndicatorView;

  @NonNull
  public final LinearLayout tunnelingLayout;

  @NonNull
  public final EditText tunnelingLengthEditText;

  @NonNull
  public final TextView tunnelingLengthErrorTextView;

  @NonNull
  public final EditText tunnelingLocationEditText;

  @NonNull
  public final RelativeLayout tunnelingNameLayout;

  @NonNull
  public final View underminingIndicatorView;

  @NonNull
  public final TextView underminingLengthErrorTextView;

  @NonNull
  public final RelativeLayout underminingNameLayout;

  @NonNull
  public final LinearLayout underminningLayout;

  @NonNull
  public final EditText underminningLenthEditText;

  @NonNull
  public final EditText underminningLocationEditText;

  @NonNull
  public final EditText widthEdiText;

  @NonNull
  public final TextView widthErrorTextView;

  @NonNull
  public final View woundBedIndicatorView;

  @NonNull
  public final LinearLayout woundBedLayout;

  @NonNull
  public final RelativeLayout woundBedNameLayout;

  /**
   * This is the androidx ViewPager, not ViewPager2. The element in the layout must be this class
   * or a subclass.
   */
  @NonNull
  public final ViewPager woundImageViewPager;

  @NonNull
  public final TextView woundLocationErrorTextView;

  /**
   * TabLayout comes from the Material Components library, so the layout element must be that class
   * or a subclass of it.
   */
  @NonNull
  public final TabLayout woundLocationTabLayout;

  @NonNull
  public final AutoCompleteTextView woundLocationautoTextView;

  @NonNull
  public final EditText woundNameEditText;

  @NonNull
  public final TextView woundNameErrorTextView;

  @NonNull
  public final EditText woundNumberEditText;

  @NonNull
  public final TextView woundNumberErrorTextView;

  @NonNull
  public final Spinner woundTypeSpinner;

  /**
   * The parameters arrive positionally from the single call in bind, and that call must list them
   * in exactly this order. Many neighbouring parameters share a type, such as EditText followed by
   * TextView, so swapping two of them would still compile but would wire a field to the wrong
   * widget.
   */
  private FragmentAddWoundBinding(@NonNull RelativeLayout rootView, @NonNull Button addAttachmentBtn,
      @NonNull Button addWoundTextView, @NonNull LinearLayout additionalMeasurementsLayout,
      @NonNull Button additionalMeasurmentsButton, @NonNull ImageView arrowBackImageview,
      @NonNull ImageView arrowForwordImageview, @NonNull Button cancelWoundTextView,
      @NonNull EditText commentEditText, @NonNull EditText depthEdiText,
      @NonNull TextView depthErrorTextView, @NonNull Spinner drainageAmountSpinner,
      @NonNull Spinner drainageSpinner, @NonNull EditText epithelializingEditText,
      @NonNull TextView epithelializingErrorTextView, @NonNull EditText escharEditText,
      @NonNull TextView escharErrorTextView, @NonNull CheckBox freeTextCheckBox,
      @NonNull EditText granulationEditText, @NonNull TextView granulationErrorTextView,
      @NonNull LayoutHospiceLoadingBinding hLoader, @NonNull EditText lengthEdiText,
      @NonNull TextView lengthErrorTextView, @NonNull Spinner odorSpinner,
      @NonNull TextView onSetDateTextView, @NonNull RelativeLayout onSetDateView,
      @NonNull Spinner pressureUlcerStageSpinner, @NonNull TextView resolvedDateTextView,
      @NonNull RelativeLayout resolvedDateView, @NonNull Button saveWoundTextVIew,
      @NonNull EditText sloughEditText, @NonNull TextView sloughErrorTextView,
      @NonNull Spinner surroundingTissueSpinner, @NonNull ScrollView svForm,
      @NonNull ImageView toolTipImageView, @NonNull Toolbar toolbar,
      @NonNull View tunnelingIndicatorView, @NonNull LinearLayout tunnelingLayout,
      @NonNull EditText tunnelingLengthEditText, @NonNull TextView tunnelingLengthErrorTextView,
      @NonNull EditText tunnelingLocationEditText, @NonNull RelativeLayout tunnelingNameLayout,
      @NonNull View underminingIndicatorView, @NonNull TextView underminingLengthErrorTextView,
      @NonNull RelativeLayout underminingNameLayout, @NonNull LinearLayout underminningLayout,
      @NonNull EditText underminningLenthEditText, @NonNull EditText underminningLocationEditText,
      @NonNull EditText widthEdiText, @NonNull TextView widthErrorTextView,
      @NonNull View woundBedIndicatorView, @NonNull LinearLayout woundBedLayout,
      @NonNull RelativeLayout woundBedNameLayout, @NonNull ViewPager woundImageViewPager,
      @NonNull TextView woundLocationErrorTextView, @NonNull TabLayout woundLocationTabLayout,
      @NonNull AutoCompleteTextView woundLocationautoTextView, @NonNull EditText woundNameEditText,
      @NonNull TextView woundNameErrorTextView, @NonNull EditText woundNumberEditText,
      @NonNull TextView woundNumberErrorTextView, @NonNull Spinner woundTypeSpinner) {
    // Only copies the references. No lookup or null check happens here, because bind has already
    // rejected any missing view before it calls this constructor.
    this.rootView = rootView;
    this.addAttachmentBtn = addAttachmentBtn;
    this.addWoundTextView = addWoundTextView;
    this.additionalMeasurementsLayout = additionalMeasurementsLayout;
    this.additionalMeasurmentsButton = additionalMeasurmentsButton;
    this.arrowBackImageview = arrowBackImageview;
    this.arrowForwordImageview = arrowForwordImageview;
    this.cancelWoundTextView = cancelWoundTextView;
    this.commentEditText = commentEditText;
    this.depthEdiText = depthEdiText;
    this.depthErrorTextView = depthErrorTextView;
    this.drainageAmountSpinner = drainageAmountSpinner;
    this.drainageSpinner = drainageSpinner;
    this.epithelializingEditText = epithelializingEditText;
    this.epithelializingErrorTextView = epithelializingErrorTextView;
    this.escharEditText = escharEditText;
    this.escharErrorTextView = escharErrorTextView;
    this.freeTextCheckBox = freeTextCheckBox;
    this.granulationEditText = granulationEditText;
    this.granulationErrorTextView = granulationErrorTextView;
    this.hLoader = hLoader;
    this.lengthEdiText = lengthEdiText;
    this.lengthErrorTextView = lengthErrorTextView;
    this.odorSpinner = odorSpinner;
    this.onSetDateTextView = onSetDateTextView;
    this.onSetDateView = onSetDateView;
    this.pressureUlcerStageSpinner = pressureUlcerStageSpinner;
    this.resolvedDateTextView = resolvedDateTextView;
    this.resolvedDateView = resolvedDateView;
    this.saveWoundTextVIew = saveWoundTextVIew;
    this.sloughEditText = sloughEditText;
    this.sloughErrorTextView = sloughErrorTextView;
    this.surroundingTissueSpinner = surroundingTissueSpinner;
    this.svForm = svForm;
    this.toolTipImageView = toolTipImageView;
    this.toolbar = toolbar;
    this.tunnelingIndicatorView = tunnelingIndicatorView;
    this.tunnelingLayout = tunnelingLayout;
    this.tunnelingLengthEditText = tunnelingLengthEditText;
    this.tunnelingLengthErrorTextView = tunnelingLengthErrorTextView;
    this.tunnelingLocationEditText = tunnelingLocationEditText;
    this.tunnelingNameLayout = tunnelingNameLayout;
    this.underminingIndicatorView = underminingIndicatorView;
    this.underminingLengthErrorTextView = underminingLengthErrorTextView;
    this.underminingNameLayout = underminingNameLayout;
    this.underminningLayout = underminningLayout;
    this.underminningLenthEditText = underminningLenthEditText;
    this.underminningLocationEditText = underminningLocationEditText;
    this.widthEdiText = widthEdiText;
    this.widthErrorTextView = widthErrorTextView;
    this.woundBedIndicatorView = woundBedIndicatorView;
    this.woundBedLayout = woundBedLayout;
    this.woundBedNameLayout = woundBedNameLayout;
    this.woundImageViewPager = woundImageViewPager;
    this.woundLocationErrorTextView = woundLocationErrorTextView;
    this.woundLocationTabLayout = woundLocationTabLayout;
    this.woundLocationautoTextView = woundLocationautoTextView;
    this.woundNameEditText = woundNameEditText;
    this.woundNameErrorTextView = woundNameErrorTextView;
    this.woundNumberEditText = woundNumberEditText;
    this.woundNumberErrorTextView = woundNumberErrorTextView;
    this.woundTypeSpinner = woundTypeSpinner;
  }

  /**
   * Returns the same root object that was handed to bind, typed as RelativeLayout. It is not a
   * copy, and each call returns that same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent and no attaching. Without a parent ViewGroup, the
   * root's layout_ attributes cannot be turned into LayoutParams during inflation.
   */
  @NonNull
  public static FragmentAddWoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. With true and a null parent, the
   * addView call below throws a NullPointerException.
   */
  @NonNull
  public static FragmentAddWoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than the parent. The parent is still passed so the root gets LayoutParams matching
    // that parent's type.
    View root = inflater.inflate(R.layout.fragment_add_wound, parent, false);
    // Attaching happens by hand after inflation, so root still refers to the layout root that bind
    // needs. Letting the inflater attach would have returned the parent instead, and bind would
    // then search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflating and binding an existing view share the same checks
    // and the same failure behaviour.
    return bind(root);
  }

  /**
   * Takes a view already inflated from fragment_add_wound, for example one a fragment receives in
   * onViewCreated. Every id is searched for among that view's descendants.
   */
  @NonNull
  public static FragmentAddWoundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups run in a fixed order, and only the first missing id is ever reported. For
    // example, if both odorSpinner and toolbar are absent, the message names odorSpinner because
    // it is checked earlier. Adding a new view means adding a lookup here, a field, a constructor
    // parameter and an argument in the final call, all in matching positions.
    missingId: {
      id = R.id.addAttachmentBtn;
      // findChildViewById searches rootView's descendants by id and returns null when nothing
      // matches. Assigning the generic result to a Button inserts a cast, so a view of the wrong
      // type fails with a ClassCastException here, not with the missing-view error.
      Button addAttachmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAttachmentBtn == null) {
        break missingId;
      }

      id = R.id.addWoundTextView;
      Button addWoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (addWoundTextView == null) {
        break missingId;
      }

      // This is a layout container looked up by id like any widget. Its children are not checked
      // through it; each needed child has its own lookup.
      id = R.id.additionalMeasurementsLayout;
      LinearLayout additionalMeasurementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalMeasurementsLayout == null) {
        break missingId;
      }

      id = R.id.additionalMeasurmentsButton;
      Button additionalMeasurmentsButton = ViewBindings.findChildViewById(rootView, id);
      if (additionalMeasurmentsButton == null) {
        break missingId;
      }

      id = R.id.arrowBackImageview;
      ImageView arrowBackImageview = ViewBindings.findChildViewById(rootView, id);
      if (arrowBackImageview == null) {
        break missingId;
      }

      id = R.id.arrowForwordImageview;
      ImageView arrowForwordImageview = ViewBindings.findChildViewById(rootView, id);
      if (arrowForwordImageview == null) {
        break missingId;
      }

      id = R.id.cancelWoundTextView;
      Button cancelWoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelWoundTextView == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.depthEdiText;
      EditText depthEdiText = ViewBindings.findChildViewById(rootView, id);
      if (depthEdiText == null) {
        break missingId;
      }

      id = R.id.depthErrorTextView;
      TextView depthErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (depthErrorTextView == null) {
        break missingId;
      }

      id = R.id.drainageAmountSpinner;
      Spinner drainageAmountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (drainageAmountSpinner == null) {
        break missingId;
      }

      id = R.id.drainageSpinner;
      Spinner drainageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (drainageSpinner == null) {
        break missingId;
      }

      id = R.id.epithelializingEditText;
      EditText epithelializingEditText = ViewBindings.findChildViewById(rootView, id);
      if (epithelializingEditText == null) {
        break missingId;
      }

      id = R.id.epithelializingErrorTextView;
      TextView epithelializingErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (epithelializingErrorTextView == null) {
        break missingId;
      }

      id = R.id.escharEditText;
      EditText escharEditText = ViewBindings.findChildViewById(rootView, id);
      if (escharEditText == null) {
        break missingId;
      }

      id = R.id.escharErrorTextView;
      TextView escharErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (escharErrorTextView == null) {
        break missingId;
      }

      // A CheckBox subclass would pass this lookup, but a plain CompoundButton or Switch would
      // fail the cast.
      id = R.id.freeTextCheckBox;
      CheckBox freeTextCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (freeTextCheckBox == null) {
        break missingId;
      }

      id = R.id.granulationEditText;
      EditText granulationEditText = ViewBindings.findChildViewById(rootView, id);
      if (granulationEditText == null) {
        break missingId;
      }

      id = R.id.granulationErrorTextView;
      TextView granulationErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (granulationErrorTextView == null) {
        break missingId;
      }

      // Looked up as a plain View because it is handed to another binding rather than stored. Any
      // view type passes this step.
      id = R.id.hLoader;
      View hLoader = ViewBindings.findChildViewById(rootView, id);
      if (hLoader == null) {
        break missingId;
      }
      // LayoutHospiceLoadingBinding.bind runs its own checks on hLoader's children and may throw
      // for one of them. If it does, that happens before any id after hLoader in this sequence is
      // checked.
      LayoutHospiceLoadingBinding bindingHLoader = LayoutHospiceLoadingBinding.bind(hLoader);

      id = R.id.lengthEdiText;
      EditText lengthEdiText = ViewBindings.findChildViewById(rootView, id);
      if (lengthEdiText == null) {
        break missingId;
      }

      id = R.id.lengthErrorTextView;
      TextView lengthErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (lengthErrorTextView == null) {
        break missingId;
      }

      id = R.id.odorSpinner;
      Spinner odorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (odorSpinner == null) {
        break missingId;
      }

      id = R.id.onSetDateTextView;
      TextView onSetDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (onSetDateTextView == null) {
        break missingId;
      }

      // The date rows are found as RelativeLayout containers separately from the TextViews next to
      // them. Both the row and its text view must exist, or bind fails.
      id = R.id.onSetDateView;
      RelativeLayout onSetDateView = ViewBindings.findChildViewById(rootView, id);
      if (onSetDateView == null) {
        break missingId;
      }

      id = R.id.pressureUlcerStageSpinner;
      Spinner pressureUlcerStageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pressureUlcerStageSpinner == null) {
        break missingId;
      }

      id = R.id.resolvedDateTextView;
      TextView resolvedDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (resolvedDateTextView == null) {
        break missingId;
      }

      id = R.id.resolvedDateView;
      RelativeLayout resolvedDateView = ViewBindings.findChildViewById(rootView, id);
      if (resolvedDateView == null) {
        break missingId;
      }

      id = R.id.saveWoundTextVIew;
      Button saveWoundTextVIew = ViewBindings.findChildViewById(rootView, id);
      if (saveWoundTextVIew == null) {
        break missingId;
      }

      id = R.id.sloughEditText;
      EditText sloughEditText = ViewBindings.findChildViewById(rootView, id);
      if (sloughEditText == null) {
        break missingId;
      }

      id = R.id.sloughErrorTextView;
      TextView sloughErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (sloughErrorTextView == null) {
        break missingId;
      }

      id = R.id.surroundingTissueSpinner;
      Spinner surroundingTissueSpinner = ViewBindings.findChildViewById(rootView, id);
      if (surroundingTissueSpinner == null) {
        break missingId;
      }

      // A HorizontalScrollView would fail here, because it is not a subclass of ScrollView.
      id = R.id.svForm;
      ScrollView svForm = ViewBindings.findChildViewById(rootView, id);
      if (svForm == null) {
        break missingId;
      }

      id = R.id.toolTipImageView;
      ImageView toolTipImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolTipImageView == null) {
        break missingId;
      }

      // The assignment casts to the androidx.appcompat Toolbar imported above. A layout that uses
      // the framework's Toolbar tag under this id throws a ClassCastException at this point.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The indicator views are only checked for existence. Any View subclass is accepted.
      id = R.id.tunnelingIndicatorView;
      View tunnelingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (tunnelingIndicatorView == null) {
        break missingId;
      }

      id = R.id.tunnelingLayout;
      LinearLayout tunnelingLayout = ViewBindings.findChildViewById(rootView, id);
      if (tunnelingLayout == null) {
        break missingId;
      }

      id = R.id.tunnelingLengthEditText;
      EditText tunnelingLengthEditText = ViewBindings.findChildViewById(rootView, id);
      if (tunnelingLengthEditText == null) {
        break missingId;
      }

      id = R.id.tunnelingLengthErrorTextView;
      TextView tunnelingLengthErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (tunnelingLengthErrorTextView == null) {
        break missingId;
      }

      id = R.id.tunnelingLocationEditText;
      EditText tunnelingLocationEditText = ViewBindings.findChildViewById(rootView, id);
      if (tunnelingLocationEditText == null) {
        break missingId;
      }

      id = R.id.tunnelingNameLayout;
      RelativeLayout tunnelingNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tunnelingNameLayout == null) {
        break missingId;
      }

      id = R.id.underminingIndicatorView;
      View underminingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (underminingIndicatorView == null) {
        break missingId;
      }

      id = R.id.underminingLengthErrorTextView;
      TextView underminingLengthErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (underminingLengthErrorTextView == null) {
        break missingId;
      }

      // The ids underminingNameLayout and underminningLayout are two separate ids spelled
      // differently, and both must be present. Renaming either one in the layout means renaming
      // the matching R.id reference here.
      id = R.id.underminingNameLayout;
      RelativeLayout underminingNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (underminingNameLayout == null) {
        break missingId;
      }

      id = R.id.underminningLayout;
      LinearLayout underminningLayout = ViewBindings.findChildViewById(rootView, id);
      if (underminningLayout == null) {
        break missingId;
      }

      // The R.id entries are used exactly as spelled, including underminningLenthEditText. A
      // correctly spelled id in the layout would not match this lookup and would be reported as
      // missing.
      id = R.id.underminningLenthEditText;
      EditText underminningLenthEditText = ViewBindings.findChildViewById(rootView, id);
      if (underminningLenthEditText == null) {
        break missingId;
      }

      id = R.id.underminningLocationEditText;
      EditText underminningLocationEditText = ViewBindings.findChildViewById(rootView, id);
      if (underminningLocationEditText == null) {
        break missingId;
      }

      id = R.id.widthEdiText;
      EditText widthEdiText = ViewBindings.findChildViewById(rootView, id);
      if (widthEdiText == null) {
        break missingId;
      }

      id = R.id.widthErrorTextView;
      TextView widthErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (widthErrorTextView == null) {
        break missingId;
      }

      id = R.id.woundBedIndicatorView;
      View woundBedIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (woundBedIndicatorView == null) {
        break missingId;
      }

      id = R.id.woundBedLayout;
      LinearLayout woundBedLayout = ViewBindings.findChildViewById(rootView, id);
      if (woundBedLayout == null) {
        break missingId;
      }

      id = R.id.woundBedNameLayout;
      RelativeLayout woundBedNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (woundBedNameLayout == null) {
        break missingId;
      }

      id = R.id.woundImageViewPager;
      ViewPager woundImageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (woundImageViewPager == null) {
        break missingId;
      }

      id = R.id.woundLocationErrorTextView;
      TextView woundLocationErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (woundLocationErrorTextView == null) {
        break missingId;
      }

      // TabLayout comes from the Material library. Its tabs are not looked up here; only the
      // TabLayout itself is required.
      id = R.id.woundLocationTabLayout;
      TabLayout woundLocationTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (woundLocationTabLayout == null) {
        break missingId;
      }

      id = R.id.woundLocationautoTextView;
      AutoCompleteTextView woundLocationautoTextView = ViewBindings.findChildViewById(rootView, id);
      if (woundLocationautoTextView == null) {
        break missingId;
      }

      id = R.id.woundNameEditText;
      EditText woundNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (woundNameEditText == null) {
        break missingId;
      }

      id = R.id.woundNameErrorTextView;
      TextView woundNameErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (woundNameErrorTextView == null) {
        break missingId;
      }

      id = R.id.woundNumberEditText;
      EditText woundNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (woundNumberEditText == null) {
        break missingId;
      }

      id = R.id.woundNumberErrorTextView;
      TextView woundNumberErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (woundNumberErrorTextView == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every id from addAttachmentBtn to
      // woundTypeSpinner was found with the expected type.
      id = R.id.woundTypeSpinner;
      Spinner woundTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (woundTypeSpinner == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all child lookups pass. A root of another
      // type therefore shows up as a ClassCastException only when every child exists. The argument
      // order mirrors the constructor's parameters one for one, with bindingHLoader in hLoader's
      // slot.
      return new FragmentAddWoundBinding((RelativeLayout) rootView, addAttachmentBtn,
          addWoundTextView, additionalMeasurementsLayout, additionalMeasurmentsButton,
          arrowBackImageview, arrowForwordImageview, cancelWoundTextView, commentEditText,
          depthEdiText, depthErrorTextView, drainageAmountSpinner, drainageSpinner,
          epithelializingEditText, epithelializingErrorTextView, escharEditText,
          escharErrorTextView, freeTextCheckBox, granulationEditText, granulationErrorTextView,
          bindingHLoader, lengthEdiText, lengthErrorTextView, odorSpinner, onSetDateTextView,
          onSetDateView, pressureUlcerStageSpinner, resolvedDateTextView, resolvedDateView,
          saveWoundTextVIew, sloughEditText, sloughErrorTextView, surroundingTissueSpinner, svForm,
          toolTipImageView, toolbar, tunnelingIndicatorView, tunnelingLayout,
          tunnelingLengthEditText, tunnelingLengthErrorTextView, tunnelingLocationEditText,
          tunnelingNameLayout, underminingIndicatorView, underminingLengthErrorTextView,
          underminingNameLayout, underminningLayout, underminningLenthEditText,
          underminningLocationEditText, widthEdiText, widthErrorTextView, woundBedIndicatorView,
          woundBedLayout, woundBedNameLayout, woundImageViewPager, woundLocationErrorTextView,
          woundLocationTabLayout, woundLocationautoTextView, woundNameEditText,
          woundNameErrorTextView, woundNumberEditText, woundNumberErrorTextView, woundTypeSpinner);
    }
    // This line runs only after a break, and id still holds the lookup that failed.
    // getResourceName turns the integer id into the form package:type/entry, for example a name
    // ending in :id/odorSpinner, which is easier to act on than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so bind has no throws clause, and both
    // inflate methods pass the exception straight to their caller. No partially built binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
