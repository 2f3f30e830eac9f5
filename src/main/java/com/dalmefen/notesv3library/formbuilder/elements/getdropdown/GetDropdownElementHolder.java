/*
 * Drives an autocomplete text field for a form element. Its suggestions come from the behavior
 * handler as the user types. bind sets the hint, shows the stored answer, indents by level,
 * installs a focus listener and applies read-only state. Gaining focus starts a text-change
 * subscription: once typing pauses for 750 ms, the text goes to the behavior handler, whose
 * callback shows the returned items as a dropdown. Picking an item writes its label into the field
 * and reports the change to the change handler, with secondary and primary data when the selection
 * yields them. Losing focus ends the subscription.
 */
package com.dalmefen.notesv3library.formbuilder.elements.getdropdown;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.R2;
import com.dalmefen.notesv3library.common.model.notes.formschema.Behavior;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.secondarydata.PrimaryData;
import com.dalmefen.notesv3library.common.model.notes.secondarydata.SecondaryData;
import com.dalmefen.notesv3library.common.model.notes.secondarydata.SecondaryDataProcessor;
import com.dalmefen.notesv3library.common.util.extensions.Collections;
import com.dalmefen.notesv3library.common.util.extensions.Strings;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder;
import com.dalmefen.notesv3library.formbuilder.elements.getdropdown.dropdownadapter.GetDropdownAdapter;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * TODO: refactor to have a single type of edit text input with common handling behaviour
 */
public class GetDropdownElementHolder extends InputElementHolder implements
    View.OnClickListener {

  private static final String TAG = "GetDropdownHolder";

  @BindView(R2.id.getDropdownLayout)
  ConstraintLayout mGetDropdownLayout;

  @BindView(R2.id.textInputLayout)
  TextInputLayout mTextInputLayout;

  @BindView(R2.id.textInput)
  AutoCompleteTextView mTextInput;

  /**
   * Holds the live text-change subscription. A new one is started on focus only while this is
   * null.
   */
  private Subscription mTextChangeSubscription;
  /**
   * Set when a list item is picked, so that one text-change event reaching the subscriber is
   * swallowed instead of starting a new lookup.
   */
  private boolean mSkipNextTextChange;

  public GetDropdownElementHolder(View itemView, Context context) {
    super(itemView, context);
    ButterKnife.bind(this, itemView);
  }

  @CallSuper
  @Override
  public void bind(Element element) {
    // setAnswer runs before the focus listener installs any subscription, so writing the stored
    // answer triggers no lookup.
    super.bind(element);
    if (element != null) {
      setLabel(element);
      setAnswer(element);
      setIndentation(element);
      initEditText(element);
      handleReadonly(element);
    }
  }

  @Override
  protected void handleReadonly(Element element) {
    // The field is read-only if the element is, or if the whole form is in read-only mode.
    // Read-only fields get a grey background and can't be edited or clicked.
    final boolean readonly = element.isReadOnly() || mFormStateHandler.isReadOnlyMode();
    mGetDropdownLayout.setBackgroundColor(readonly ? mLightGreyColor : mWhiteColor);
    mTextInput.setEnabled(!readonly);
    mTextInput.setClickable(!readonly);
  }

  @Override
  protected String getAnswer() {
    // The answer is whatever text the field holds, whether typed or set from a picked item.
    return mTextInput.getText().toString();
  }

  @CallSuper
  @Override
  public void setLabel(Element element) {
    // An empty label leaves the current hint as it is.
    setPlaceHolderHint(element.getLabel());
  }

  @Override
  public void setIndentation(Element element) {
    // Cloning keeps the layout's other constraints, so only the start and end margins change. At
    // level 2, both margins become 2 × mMarginMedium; at level 0 they are zero.
    ConstraintSet constraintSet = new ConstraintSet();
    constraintSet.clone(mGetDropdownLayout);
    constraintSet.connect(mTextInputLayout.getId(), ConstraintSet.START,
        mGetDropdownLayout.getId(), ConstraintSet.START, (element.getLevel() * mMarginMedium));
    constraintSet.connect(mTextInputLayout.getId(), ConstraintSet.END,
        mGetDropdownLayout.getId(), ConstraintSet.END, (mMarginMedium * element.getLevel()));
    constraintSet.applyTo(mGetDropdownLayout);
  }

  private void initEditText(Element element) {
    observeAndNotifyTextChanges(element);
  }

  private void cleanupTextChangeSubscription() {
    // Nulling the field lets the next focus gain start a fresh subscription.
    if (mTextChangeSubscription != null && !mTextChangeSubscription.isUnsubscribed()) {
      mTextChangeSubscription.unsubscribe();
      mTextChangeSubscription = null;
    }
  }

  private void setPlaceHolderHint(String hint) {
    if (!Strings.isNullOrEmpty(hint)) {
      mTextInputLayout.setHint(hint);
    }
  }

  /**
   * While the field has focus, the placeholder text is shown if present; otherwise the label is
   * shown, and losing focus restores the label.
   */
  private void setPlaceHolderOrLabelHint(Element element) {
    if (!Strings.isNullOrEmpty(element.getPlaceholderText())) {
      mTextInputLayout.setHint(element.getPlaceholderText());
    } else {
      mTextInputLayout.setHint(element.getLabel());
    }
  }

  private void observeAndNotifyTextChanges(Element element) {
    // Each bind replaces the listener, so it always works on the element bound most recently.
    mTextInput.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        setPlaceHolderOrLabelHint(element);
      } else {
        mTextInputLayout.setHint(element.getLabel());
      }
      if (hasFocus && mTextChangeSubscription == null) {
        // Clears any skip flag left over from an earlier pick before a new subscription starts.
        mSkipNextTextChange = false;
        // skip(1) drops the current text that textChanges emits on subscribe. debounce passes only
        // the last text after 750 ms without change, so typing "ab" and pausing emits "ab" once.
        // observeOn moves delivery to the main thread because the subscriber touches views.
        mTextChangeSubscription = RxTextView.textChanges(mTextInput)
            .skip(1)
            .debounce(750, TimeUnit.MILLISECONDS)
            .map(CharSequence::toString)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(text -> {
              //Part of the current solution to skip updating when a list
              //item is clicked. Needs more work and removal.
              if (mSkipNextTextChange) {
                // The flag swallows exactly one event and then resets.
                mSkipNextTextChange = false;
                return;
              }
              // The handler returns its matches through the callback, which fills and shows the
              // dropdown.
              mElementBehaviorHandler.performElementBehavior(element, text, listItems ->
                  showListPopUp(view.getContext(), element, listItems));
              // If focus was lost during the debounce window, the subscription ends after this
              // delivery.
              if (!mTextInput.hasFocus()) {
                cleanupTextChangeSubscription();
              }
            });
      } else {
        // Runs on focus loss, and also when focus arrives while a subscription is still held.
        cleanupTextChangeSubscription();
      }
    });
  }



  private void showListPopUp(Context context, Element element, List<Object> listItems) {
    // Each result list gets a new adapter, and each item is shown by its toString in the
    // spinner_row layout.
    ArrayAdapter<Object> authorListArrayAdapter = new ArrayAdapter<>
        (context, R.layout.spinner_row, listItems);
    mTextInput.setAdapter(authorListArrayAdapter);
    mTextInput.setOnItemClickListener((parent, clickView, position, id) -> {
      //TODO There could be a null pointer issue here. The list selected could have changed.
      //Maybe make copies and keep lists within holder instead.
      Object selectedData = parent.getItemAtPosition(position); //Save the data while object still exists, before it gets cleaned up.
      // The item is read and converted to its label before the field's text or focus changes.
      String selectedLabel = selectedData.toString();
      // Set before setText so that a text-change event for the picked label is ignored. clearFocus
      // also fires the focus listener, which ends the subscription.
      mSkipNextTextChange = true;
      mTextInput.clearFocus();
      InputMethodManager imm = (InputMethodManager) context
          .getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.hideSoftInputFromWindow(mTextInput.getWindowToken(), 0);
      }
      mTextInput.dismissDropDown();
      mTextInput.setText(selectedLabel);

      // Without secondary data, the pick is reported as a plain answer of the label. With
      // secondary data, the primary-data path is used when present; otherwise the label is stored
      // on the element and the secondary data is reported.
      List<SecondaryData> secondaryData = SecondaryDataProcessor.extractSecondaryData(element, selectedData);
      PrimaryData primaryData = SecondaryDataProcessor.extractPrimaryData(selectedData);
      if (Collections.isNullOrEmpty(secondaryData)) {
        //PrimaryDatum is treated like a SecondaryDatum, so always treat this like there is only secondary data.
        onElementChanged(element, selectedLabel);
      } else {
        //Only issue of this implementation besides the fact that processing is being done
        //a second time is that there may be some blinking for some fields.
        //TODO Implementation changes to perform any field refreshes as onElementChangedWithSecondaryData.
        if (primaryData != null) {
          onElementChangedWithSecondaryData(element, secondaryData, primaryData);
        } else {
          // The answer is written here because the two-argument report receives no label.
          element.setAnswer(selectedLabel);
          onElementChangedWithSecondaryData(element, secondaryData);
        }
      }
    });
    // An empty result list hides the dropdown instead of showing an empty popup.
    if (listItems.isEmpty()) {
      mTextInput.dismissDropDown();
    } else {
      mTextInput.showDropDown();
    }
  }

  private void onElementChangedWithSecondaryData(Element element, List<SecondaryData> secondaryData) {
    // Nothing is reported when the secondary data is null or empty.
    if (!Collections.isNullOrEmpty(secondaryData)) {
      mElementChangeHandler.onElementWithSecondaryDataChanged(element, secondaryData);
    }
  }

  private void onElementChangedWithSecondaryData(Element element, List<SecondaryData> secondaryData, PrimaryData primaryData) {
    // Reports only when secondary data is non-empty and primary data is present.
    if (!Collections.isNullOrEmpty(secondaryData) && primaryData != null) {
      mElementChangeHandler.onElementWithSecondaryDataChanged(element, secondaryData, primaryData);
    }
  }

  private void setOnItemSelectedListener(GetDropdownAdapter adapter, List<String> values) {
    // On selection, shows a toast and writes values.get(i) into the field. This assumes values has
    // an entry for every adapter position.
    adapter.onItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        Toast.makeText(adapterView.getContext(), "Value selected", Toast.LENGTH_SHORT).show();
        mTextInput.setText(values.get(i));
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
        Toast.makeText(adapterView.getContext(), "Value not selected", Toast.LENGTH_SHORT).show();
      }
    });
  }

  @Override
  public void onClick(View view) {

  }

  private List<String> addDropDownOptions(Element element) {
    // Collects each behavior's secondary data in order. With no behaviors the list is empty.
    List<String> values = new ArrayList<>();
    if (!Collections.isNullOrEmpty(element.getBehaviors())) {
      for (Behavior behavior : element.getBehaviors()) {
        values.add(behavior.getSecondaryData());
      }
    }
    return values;
  }

  private void setAnswer(Element element) {
    // Requires at least one behavior. The first behavior's secondary data, when set, names another
    // element whose answer is shown; otherwise the element's own stored answer is shown.
    Behavior behavior = element.getBehaviors().get(0);
    if (!Strings.isNullOrEmpty(behavior.getSecondaryData())) {
      mTextInput.setText(mElementLookupService.getAnswerForElementName(behavior.getSecondaryData()));
    } else {
      mTextInput.setText(mElementLookupService.getAnswerForElement(element));
    }
  }

}
