/*
 * Lets a user search for templates in a typeahead field and build a free-text answer in a
 * multi-line text area below it. Text typed in the search field is debounced and passed to the
 * element behavior handler, whose results fill a dropdown; picking one appends the template's
 * details, or its text when it has none, to the text area and saves the result. Text-area edits
 * are saved after a pause, and on focus loss while their stream is live. Each text stream exists
 * only while its field has focus, and a shared skip flag drops the echo of text set by code.
 */
package com.dalmefen.notesv3library.formbuilder.elements.template;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.R2;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.template.TemplateProcessor;
import com.dalmefen.notesv3library.common.util.extensions.Strings;
import com.dalmefen.notesv3library.debug.NotesV3Logger;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class TemplateElementHolder extends InputElementHolder implements View.OnTouchListener {

    /**
     * Above this many lines the text area keeps touch gestures for itself so it can scroll inside
     * the scrolling form.
     */
    private static final int MAX_VISIBLE_LINES = 5;
    private static final String TAG = "TemplateElementHolder";
    /**
     * Pause, in milliseconds, after the last keystroke in the search field before a search runs.
     */
    private static final int TEXT_CHANGE_DEBOUNCE_ON_ELEMENT_CHANGED = 500;
    /**
     * Pause, in milliseconds, after the last edit in the text area before its text is saved.
     */
    private static final int TEXT_CHANGE_DEBOUNCE_ON_DETAIL_VALUE_CHANGED = 750;

    @BindView(R2.id.templateLayout)
    ConstraintLayout mTemplateLayout;

    @BindView(R2.id.textInputLayout)
    TextInputLayout mTextInputLayout;

    @BindView(R2.id.textInput)
    AutoCompleteTextView mTextInput;

    @BindView(R2.id.templateValue)
    AppCompatEditText mTemplateValue;

    @BindView(R2.id.template_text_area_label)
    TextView mTemplateTextAreaLabel;

    private Subscription mTemplateSearchTextChangeSubscription;
    private Subscription mTemplateDetailsTextChangeSubscription;
    /**
     * Set when a template is picked; the next debounced emission from either stream is ignored and
     * clears it.
     */
    private boolean mSkipNextTextChange;
    /**
     * True only between bind and unbind, so search results that arrive after unbind open no popup.
     */
    private boolean mCanShowPopup;
    private float mLastMoveEventTouchY;

    public TemplateElementHolder(View itemView, Context context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Element element) {
        super.bind(element);

        if (null == element) {
            return;
        }

        // The stored answer is written before the focus listeners exist; the streams start only on
        // focus and skip their first value, so loading an answer is never saved back.
        setLabel(element);
        setAnswer(element);
        setIndentation(element);

        initEditText(element);
        mCanShowPopup = true;

        handleReadonly(element);
    }

    @Override
    public void unbind() {
        // Cleared first so a search result still in flight cannot show a popup; the focus
        // listeners stay installed until the next bind replaces them.
        mCanShowPopup = false;
        cleanupSearchTextChangeSubscription();
        cleanupDetailsTextChangeSubscription();
    }

    @Override
    protected void handleReadonly(Element element) {
        // Enabled state depends only on the form-wide read-only mode; the element argument is not
        // consulted.
        boolean readonlyMode = mFormStateHandler.isReadOnlyMode();
        mTextInput.setEnabled(!readonlyMode);
        mTextInput.setClickable(!readonlyMode);
        mTemplateValue.setEnabled(!readonlyMode);
        mTemplateValue.setClickable(!readonlyMode);
    }

    @Override
    protected String getAnswer() {
        return mTextInput.getText().toString();
    }

    @SuppressWarnings("unchecked")
    private void setAnswer(Element element) {
        mTemplateValue.setText(mElementLookupService.getAnswerForElement(element));
    }

    @Override
    public void setLabel(Element element) {
        if (!Strings.isNullOrEmpty(element.getLabel())) {
            mTemplateTextAreaLabel.setVisibility(View.VISIBLE);
            mTemplateTextAreaLabel.setText(element.getLabel());
        } else {
            // Text is also cleared so a reused row does not keep an earlier element's label.
            mTemplateTextAreaLabel.setText("");
            mTemplateTextAreaLabel.setVisibility(View.GONE);
        }

        // Set hint
        mTextInput.setHint(!Strings.isNullOrEmpty(element.getPlaceholderText()) ? element.getPlaceholderText() : "");
    }

    @Override
    public void setIndentation(Element element) {
        ConstraintSet set = new ConstraintSet();
        set.clone(mTemplateLayout);
        // Set typeahead indentation
        set.connect(mTextInputLayout.getId(),
                ConstraintSet.START,
                mTemplateLayout.getId(),
                ConstraintSet.START,
                element.getLevel() * mMarginMedium);
        // Only the search field's wrapper is indented, by the same margin on both sides; at level
        // 1 with a medium margin of 16 px it sits 16 px in from each edge.
        set.connect(mTextInputLayout.getId(),
                ConstraintSet.END,
                mTemplateLayout.getId(),
                ConstraintSet.END,
                element.getLevel() * mMarginMedium);
        set.applyTo(mTemplateLayout);
    }

    private void initEditText(Element element) {
        observeAndNotifyTextChanges(element);
        // Replaces the placeholder hint set in setLabel, since bind calls setLabel first; the
        // placeholder returns as the floating hint while the field has focus.
        mTextInput.setHint("Search for Template");
        String placeHolderText = !Strings.isNullOrEmpty(element.getPlaceholderText()) ? element.getPlaceholderText() : "Enter Text";
        mTemplateValue.setHint(placeHolderText);
        // Lets a long text area scroll inside the scrolling form; see onTouch.
        mTemplateValue.setOnTouchListener(this);
    }

    private void cleanupSearchTextChangeSubscription() {
        if (mTemplateSearchTextChangeSubscription != null && !mTemplateSearchTextChangeSubscription.isUnsubscribed()) {
            mTemplateSearchTextChangeSubscription.unsubscribe();
            mTemplateSearchTextChangeSubscription = null;
        }
    }

    private void cleanupDetailsTextChangeSubscription() {
        if (mTemplateDetailsTextChangeSubscription != null && !mTemplateDetailsTextChangeSubscription.isUnsubscribed()) {
            mTemplateDetailsTextChangeSubscription.unsubscribe();
            mTemplateDetailsTextChangeSubscription = null;
        }
    }

    private void observeAndNotifySearchTextChanges(final Element element) {
        mTextInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                mTextInputLayout.setHint(element.getPlaceholderText());
                // Each focus gain starts a new stream; textChanges emits the current text on
                // subscribe, which skip(1) drops, so only typing after focus triggers a search.
                // Typing "ab" quickly runs one search for "ab" 500 ms after the last key.
                mTemplateSearchTextChangeSubscription = RxTextView.textChanges(mTextInput)
                        .skip(1)
                        .debounce(TEXT_CHANGE_DEBOUNCE_ON_ELEMENT_CHANGED, TimeUnit.MILLISECONDS)
                        .map(CharSequence::toString)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(qualifier -> {
                            // Whichever stream emits first after a pick consumes the flag and
                            // drops that emission.
                            if (mSkipNextTextChange) {
                                mSkipNextTextChange = false;
                                return;
                            }

                            // Perform Element behavior
                            mElementBehaviorHandler.performElementBehavior(element, qualifier, objects -> {
                                // Show List Pop Up
                                if (mCanShowPopup) {
                                    // The popup needs a live window; if the row's window has gone,
                                    // showing it throws BadTokenException, which is only logged.
                                    try {
                                        NotesV3Logger.d(TAG, "Attempting to show list popup for element: " + element);
                                        showListPopUp(view.getContext(), element, objects);
                                    } catch (WindowManager.BadTokenException bte) {
                                        NotesV3Logger.e(TAG, bte.getMessage());
                                    } catch (Exception ex) {
                                        NotesV3Logger.e(TAG, ex);
                                    }
                                }
                            });

                            // Unsubscribe if the view no longer has focus
                            if (!mTextInput.hasFocus()) {
                                // A result can arrive after focus has left; the stream is ended
                                // here as well as in the blur branch.
                                cleanupSearchTextChangeSubscription();
                            }
                        });
            } else {
                // Blur clears the floating hint and ends the stream, so a search still waiting on
                // the debounce never runs.
                mTextInputLayout.setHint("");
                cleanupSearchTextChangeSubscription();
            }
        });
    }

    private void observeAndNotifyDetailsTextChanges(final Element element) {
        mTemplateValue.setOnFocusChangeListener((view, hasFocus) -> {
            // The null check keeps repeated focus events from starting a second stream over a live
            // one.
            if (hasFocus && mTemplateDetailsTextChangeSubscription == null) {

                mTemplateDetailsTextChangeSubscription = RxTextView.textChanges(mTemplateValue)
                        .skip(1)
                        .debounce(TEXT_CHANGE_DEBOUNCE_ON_DETAIL_VALUE_CHANGED, TimeUnit.MILLISECONDS)
                        .map(CharSequence::toString)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(q -> {
                            // Drops the echo of the text a template pick wrote, which the pick
                            // already saved.
                            if (mSkipNextTextChange) {
                                mSkipNextTextChange = false;
                                return;
                            }

                            //Save value through notifying Service
                            onElementChanged(element, mTemplateValue.getText().toString());

                            //Unsubscribe
                            if (!mTemplateValue.hasFocus()) {
                                cleanupDetailsTextChangeSubscription();
                            }
                        });
            } else {
                // Save text that may still be waiting on the debounce before the subscription ends.
                if (!hasFocus && mTemplateDetailsTextChangeSubscription != null) {
                    onElementChanged(element, mTemplateValue.getText().toString());
                }
                cleanupDetailsTextChangeSubscription();
            }
        });
    }

    private void observeAndNotifyTextChanges(final Element element) {
        observeAndNotifySearchTextChanges(element);
        observeAndNotifyDetailsTextChanges(element);
    }


    /**
     * Show the list popup
     */
    private void showListPopUp(Context context, final Element element, final List<Object> objects) {
        // Create and assign list adapter
        ArrayAdapter<Object> itemListAdapter = new ArrayAdapter<>(context, R.layout.spinner_row, objects);
        // The adapter is replaced on every search result. Item positions refer to its items as
        // filtered by the typed text, not to this objects list.
        mTextInput.setAdapter(itemListAdapter);

        // Listen for item selections
        mTextInput.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter is read back from the view because the position indexes its filtered
            // items; with objects "Alpha" and "Beta" and "Be" typed, position 0 is "Beta".
            Object selectedValue = mTextInput.getAdapter().getItem(position);
            String shortDescription = selectedValue.toString();

            // Set before the text writes below, so the stream that sees them ignores the echo.
            mSkipNextTextChange = true;
            // Clearing focus fires the search field's blur handler, which ends the search stream
            // before its text is reset.
            mTextInput.clearFocus();

            // Hide keypad
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mTextInput.getWindowToken(), 0);
            }

            // Reset the text input field
            mTextInput.dismissDropDown();
            mTextInput.setText("");

            String shortDetails = TemplateProcessor.getTemplateDetails(selectedValue);
            // Details win; the object's toString is used only when the template has no details.
            String resultString = Strings.isNullOrEmpty(shortDetails) ? shortDescription : shortDetails;

            if (!Strings.isNullOrEmpty(resultString)) {
                String textValue = mTemplateValue.getText().toString();
                String displayText;
                StringBuilder stringBuilder = new StringBuilder();
                if (!Strings.isNullOrEmpty(textValue)) {
                    // Picked text goes on a new line after existing text: "Note" plus "Detail"
                    // gives "Note\nDetail", while an empty area gets just "Detail".
                    stringBuilder.append(textValue).append("\n").append(resultString);
                } else {
                    stringBuilder.append(resultString);
                }
                displayText = stringBuilder.toString();
                mTemplateValue.setText(displayText);
                // Saved at once, without waiting for the details stream's debounce.
                onElementChanged(element, displayText);
            }
            // Only a live details subscription that saw the new text can consume the flag.
            if (mTemplateDetailsTextChangeSubscription == null || Strings.isNullOrEmpty(resultString)) {
                // A flag left set with no stream to consume it would swallow the debounced save of
                // the user's next real edit in the text area.
                mSkipNextTextChange = false;
            }
        });

        if (objects.isEmpty()) {
            // An empty result closes any open dropdown instead of showing an empty list.
            mTextInput.dismissDropDown();
        } else {
            mTextInput.showDropDown();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view == mTemplateValue) {
            int lineCount = mTemplateValue.getLineCount();
            if (lineCount > MAX_VISIBLE_LINES) {
                // Over five lines the text area takes the gesture from the parent, so dragging
                // scrolls the text rather than the form.
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Each move is compared with where this gesture started.
                    mLastMoveEventTouchY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float diffInRawYFromLastMove = event.getRawY() - mLastMoveEventTouchY;
                    // canScrollUp is true when the text is at its top; canScrollDown is true once
                    // the last line is in view, for example scrollY 200 plus height 300 against 10
                    // lines of 50 px.
                    boolean canScrollUp = mTemplateValue.getScrollY() == 0;
                    boolean canScrollDown = mTemplateValue.getScrollY() + mTemplateValue.getHeight() >= mTemplateValue.getLineCount()
                            * mTemplateValue.getLineHeight();
                    // Only downward drags count: a 300 px tall area at an edge releases the
                    // gesture once the finger is more than 150 px below where it went down.
                    if ((canScrollUp || canScrollDown) && diffInRawYFromLastMove > mTemplateValue.getHeight() / 2f) {
                        // at an edge of the text and moved more than half of its height: let the parent scroll
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        // Returning false lets the text area still handle the event itself, for cursor placement
        // and its own scrolling.
        return false;
    }
}
