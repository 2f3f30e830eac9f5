/*
 * Shows one form element as a single text field in a view holder, fills it from the element lookup
 * service and reports user edits through onElementChanged. Gaining focus starts a debounced
 * text-change subscription and a length counter, and losing focus flushes the current text and
 * drops both. When the element's first behavior is "formula", "scorerange" or "multiselectsum",
 * the field's value is computed from other elements' answers. It is written into the field and
 * recomputed by a forever observer on element updates, which unbind removes. A small
 * recursive-descent evaluator turns the built expression into a double and yields 0.0 on any
 * failure.
 */
package com.dalmefen.notesv3library.formbuilder.elements.text;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R2;
import com.dalmefen.notesv3library.common.model.enums.InputType;
import com.dalmefen.notesv3library.common.model.notes.formschema.Behavior;
import com.dalmefen.notesv3library.common.model.notes.formschema.BehaviorTarget;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;
import com.dalmefen.notesv3library.common.model.notes.formschema.ScoreCalculation;
import com.dalmefen.notesv3library.common.util.Utility;
import com.dalmefen.notesv3library.common.util.extensions.Collections;
import com.dalmefen.notesv3library.common.util.extensions.Strings;
import com.dalmefen.notesv3library.debug.NotesV3Logger;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder;
import com.dalmefen.notesv3library.formbuilder.handlers.ViewLabel;
import com.dalmefen.notesv3library.formbuilder.viewstyle.interfaces.IViewStyle;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class TextElementHolder extends InputElementHolder {
    private static final String TAG = "TextElementHolder";
    /**
     * Shared zero-length filter array used when the element has no max length, so setFilters
     * replaces a LengthFilter left from an earlier bind instead of keeping it.
     */
    private static final InputFilter[] EMPTY_INPUT_FILTER = new InputFilter[0];

    @BindView(R2.id.textInput)
    EditText mTextInput;
    @BindView(R2.id.viewLabel)
    ViewLabel mViewLabel;
    @BindView(R2.id.textLabel)
    TextView mTextLabel;
    @BindView(R2.id.code)
    TextView mCode;
    @BindView(R2.id.textLayout)
    ConstraintLayout mTextLayout;
    @BindView(R2.id.textInputLayout)
    TextInputLayout mTextInputLayout;
    @BindView(R2.id.maxLengthLabel)
    TextView mMaxLengthLabel;
    @BindView(R2.id.infoButton)
    ImageView infoButton;

    /**
     * Non-null only while a focus-driven subscription exists; the focus listener treats null as
     * "none yet".
     */
    private Subscription mTextChangeSubscription;
    /**
     * Kept so the watcher can be removed before another is added; without this each focus change
     * would attach one more watcher.
     */
    private TextWatcher mInputTextLengthWatcher;
    /**
     * The observer most recently registered on element updates; unbind removes only this one.
     */
    private Observer<Element> observer;

    public TextElementHolder(View itemView, Context context) {
        super(itemView, context);
        // Fills the @BindView fields from itemView, which every other method relies on.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Element element) {
        super.bind(element);

        if (element != null) {
            setAnswer(element);
            setCode(element);
            setTextArea(element);
            setLabel(element);
            setIndentation(element);
            initEditText(element);
            handleTextOnly(element);
            // handleReadonly runs after setLabel and handleTextOnly, so its focusable setting and
            // hint clearing override the values they set.
            handleReadonly(element);
            updateViewStyle(element);
        }
    }

    @Override
    public void interactWith() {
        // Clicking the layout and the input, then requesting focus, fires the focus listener,
        // which creates the text subscription before the keyboard opens.
        mTextInputLayout.performClick();
        mTextInput.performClick();
        mTextInput.requestFocus();
        Utility.showKeyboard(mTextInput);
    }

    private void initEditText(Element element) {
        observeAndNotifyTextChanges(element);
        observeOtherElementChanges(element);
    }

    /**
     * Only the first behavior is inspected, and any other behavior type registers no observer.
     * Each branch computes the value once at bind time, so the field is filled before any update
     * arrives.
     */
    private void observeOtherElementChanges(Element element) {
        List<Behavior> behaviors = element.getBehaviors();
        if (behaviors != null && !behaviors.isEmpty() && behaviors.get(0).getBehaviorType().equals("formula")) {
            processBehaviourFormula(element);
            // Names are lowercased so that matching in the observer is case-insensitive; a target
            // without a unit name adds "" to the unit list. Example: targets weight (unit
            // weightUnit) and height (no unit) give [weight, height] and [weightunit, ""].
            List<String> targetNames = Observable.from(behaviors.get(0).getTargets()).map(it -> it.getTargetName().toLowerCase()).toList().toBlocking().single();
            List<String> targetUnitNames = Observable.from(behaviors.get(0).getTargets()).map(it -> it.getTargetUnitName() != null ? it.getTargetUnitName().toLowerCase() : "").toList().toBlocking().single();

            // Recomputes when the updated element is one of the targets or one of their unit
            // selectors.
            observer = elementUpdate -> {
                if (elementUpdate != null && (targetNames.contains(elementUpdate.getName().toLowerCase()) || targetUnitNames.contains(elementUpdate.getName().toLowerCase()))) {
                    processBehaviourFormula(element);
                }
            };
            // observeForever ignores lifecycle, so the observer stays registered until unbind
            // removes it.
            mElementLookupService.getElementUpdates().observeForever(observer);
        } else if (behaviors != null && !behaviors.isEmpty() && behaviors.get(0).getBehaviorType().equals("scorerange")) {
            processBehaviourFormulaForScoreRange(element);
            String targetName = behaviors.get(0).getTargetName();
            // If the target element has options, updates are matched on option names, because
            // those are the names reported when an option changes; otherwise they are matched on
            // the target's own name.
            Element targetElement = getFormElementAdapter().findElementByName(targetName);
            if (targetElement != null && !Collections.isNullOrEmpty(targetElement.getOptions())) {
                List<String> optionNames = Observable.from(targetElement.getOptions()).map(it -> it.getName().toLowerCase()).toList().toBlocking().single();
                observer = elementUpdate -> {
                    if (elementUpdate != null && (optionNames.contains(elementUpdate.getName().toLowerCase()))) {
                        processBehaviourFormulaForScoreRange(element);
                    }
                };
            } else {
                // Only assigns the observer field; it is registered with observeForever just
                // below.
                setObserverForElement(element, targetName);
            }
            mElementLookupService.getElementUpdates().observeForever(observer);
        } else if (behaviors != null && !behaviors.isEmpty() && behaviors.get(0).getBehaviorType().equals("multiselectsum")) {
            processBehaviourFormulaForMultiselectSum(element);
            String targetName = behaviors.get(0).getTargetName();
            Element targetElement = getFormElementAdapter().findElementByName(targetName);
            if (targetElement != null && !Collections.isNullOrEmpty(targetElement.getOptions())) {
                List<String> optionNames = Observable.from(targetElement.getOptions()).map(it -> it.getName().toLowerCase()).toList().toBlocking().single();
                observer = elementUpdate -> {
                    if (elementUpdate != null && (optionNames.contains(elementUpdate.getName().toLowerCase()))) {
                        processBehaviourFormulaForMultiselectSum(element);
                    }
                };
            } else {
                setObserverForElement(element, targetName);
            }
            mElementLookupService.getElementUpdates().observeForever(observer);
        }
    }

    /**
     * Builds an observer keyed on the target element's name, ignoring case. The behavior type is
     * read again when an update arrives, to choose between the multiselect sum and the score
     * range.
     */
    private void setObserverForElement(Element element, String targetName) {
        observer = elementUpdate -> {
            if (elementUpdate != null && (targetName.equalsIgnoreCase(elementUpdate.getName()))) {
                if ("multiselectsum".equals(element.getBehaviors().get(0).getBehaviorType())) {
                    processBehaviourFormulaForMultiselectSum(element);
                } else {
                    processBehaviourFormulaForScoreRange(element);
                }
            }
        };
    }

    private void setCode(Element element) {
        if (!Strings.isNullOrEmpty(element.getCode())) {
            mCode.setVisibility(View.VISIBLE);
            mCode.setText(element.getCode());
        } else {
            mCode.setVisibility(View.GONE);
        }
    }

    /**
     * Flushes before unsubscribing: when didAnswerChange reports the current text as changed, the
     * one-argument onElementChanged runs, so text still held by the debounce is still reported.
     */
    private void cleanupTextChangeSubscription(Element element) {
        if (didAnswerChange(getAnswer())) {
            onElementChanged(element);
        }

        if (mTextChangeSubscription != null && !mTextChangeSubscription.isUnsubscribed()) {
            NotesV3Logger.d(TAG, "Removing Text Change Subscription for Element => " + element.getName());
            mTextChangeSubscription.unsubscribe();
            mTextChangeSubscription = null;
        }
    }

    /**
     * While focused, the placeholder is preferred as the hint; the label is used only when no
     * placeholder exists.
     */
    private void setPlaceHolderOrLabelHint(Element element) {
        if (!Strings.isNullOrEmpty(element.getPlaceholderText())) {
            mTextInputLayout.setHint(element.getPlaceholderText());
        } else {
            mTextInputLayout.setHint(element.getLabel());
        }
    }

    private void observeAndNotifyTextChanges(Element element) {
        // Focus changes drive three things together: the hint, the length counter and the lifetime
        // of the text subscription.
        mTextInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setPlaceHolderOrLabelHint(element);
            } else {
                mTextInputLayout.setHint(element.getLabel());
            }
            initTextLengthIndicator(element, hasFocus);

            // A subscription is created only on a focus gain when none exists. Every other case,
            // including a focus gain while one is still live, goes to cleanup.
            if (hasFocus && mTextChangeSubscription == null) {
                NotesV3Logger.d(TAG, "Creating Text Change Subscription for Element => " + element.getName());
                // skip the current text emitted on subscription
                mTextChangeSubscription = RxTextView.textChanges(mTextInput)
                        .skip(1)
                        .debounce(250, TimeUnit.MILLISECONDS)
                        .map(CharSequence::toString)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(text -> {
                            // Runs once the text has stayed unchanged for 250 ms; typing "abc"
                            // quickly gives a single emission, "abc".
                            onElementChanged(element, text);
                            // If focus was lost before the debounce fired, the subscription ends
                            // itself here.
                            if (!mTextInput.hasFocus()) {
                                cleanupTextChangeSubscription(element);
                            }
                        });
            } else {
                cleanupTextChangeSubscription(element);
            }
        });
    }

    /**
     * Replaces each target's variable in the equation with that target's answer and then evaluates
     * the result. Example: "a/(b*b)" with a=70 and b=1.75 becomes "70/(1.75*1.75)", which
     * evaluates to about 22.857 before formatDecimal is applied.
     */
    private void processBehaviourFormula(Element element) {
        List<Behavior> behaviors = element.getBehaviors();
        String equation = behaviors.get(0).getEquation();

        for (BehaviorTarget target : behaviors.get(0).getTargets()) {
            String answer = mElementLookupService.getAnswerForElementName(target.getTargetName());
            // Conversions are looked up by the target's unit name, and only the first entry is
            // used.
            List<Map<String, String>> unitConversions = behaviors.get(0).getUnitConversions().get(target.getTargetUnitName());
            if (!Collections.isNullOrEmpty(unitConversions) && !Strings.isNullOrEmpty(answer) && !Strings.isNullOrEmpty(target.getTargetUnitName())) {
                String answerForElementName = mElementLookupService.getAnswerForElementName(target.getTargetUnitName());
                String value = unitConversions.get(0).get("value");
                String formula = unitConversions.get(0).get("formula");
                // The conversion applies only when the unit element's answer equals the entry's
                // "value". Every "x" in the formula becomes the raw answer: "x*2.54" with answer
                // "10" gives 25.4, formatted as "25.4".
                if (formula != null && answerForElementName != null && answerForElementName.equals(value)) {
                    answer = String.format("%s", eval(formula.replace("x", answer)));
                }
            }
            // replaceAll treats the variable name as a regular expression and replaces every
            // match.
            equation = equation.replaceAll(target.getVariableName(), answer);
        }

        int decimalPlaces = behaviors.get(0).getDecimalPlaces();
        // A malformed equation makes eval return 0.0, so the field shows zero formatted to the
        // decimal places.
        String formulaAnswer = formatDecimal(eval(equation), decimalPlaces);
        mTextInput.setText(formulaAnswer);
        onElementChanged(element, formulaAnswer);
    }

    /**
     * Maps the target's integer answer onto a score range. Example: ranges 0–4 → "1" and 5–9 →
     * "2"; answer 7 gives "2", while answer 12 exceeds the maximum 9 and gives "".
     */
    private void processBehaviourFormulaForScoreRange(Element element) {
        List<Behavior> behaviors = element.getBehaviors();
        List<ScoreCalculation> scoreCalculations = behaviors.get(0).getScoreCalculations();
        String targetName = behaviors.get(0).getTargetName();
        int answer = 0;
        String answerForElementName = mElementLookupService.getAnswerForElementName(targetName);
        String score = answerForElementName;
        if (!Strings.isNullOrEmpty(score) && scoreCalculations != null) {
            // A non-integer answer leaves answer at 0, so it is matched against the range
            // containing 0.
            if (isStringInteger(answerForElementName))
                answer = Integer.parseInt(answerForElementName);

            if (answer <= findMaxFromScoreArray(scoreCalculations)) {
                // Every range is checked, so when ranges overlap the last match wins; if no range
                // matches, score keeps the raw answer text.
                for (ScoreCalculation obj : scoreCalculations) {
                    if (answer >= obj.getMinimum() && answer <= obj.getMaximum()) {
                        score = obj.getScore();
                    }
                }
            } else {
                score = "";
            }
        }
        int decimalPlaces = behaviors.get(0).getDecimalPlaces();
        String formulaAnswer = formatDecimal(eval(score), decimalPlaces);
        mTextInput.setText(formulaAnswer);
        onElementChanged(element, formulaAnswer);
    }

    /**
     * Adds the scores of the checked options of the target element; checked scores 2 and 3 give
     * "5", which evaluates to 5.0. Each checked option's score must be an integer string, because
     * parseInt is not guarded here.
     */
    private void processBehaviourFormulaForMultiselectSum(Element element) {
        List<Behavior> behaviors = element.getBehaviors();
        String targetName = behaviors.get(0).getTargetName();
        Integer sum = 0;
        Element targetElement = getFormElementAdapter().findElementByName(targetName);
        if (targetElement != null && targetElement.getOptions() != null) {
            for (Option option : targetElement.getOptions()) {
                if (option.isChecked()) {
                    sum += Integer.parseInt(option.getScore());
                }
            }
        }

        String answer = String.valueOf(sum);
        int decimalPlaces = behaviors.get(0).getDecimalPlaces();
        String formulaAnswer = formatDecimal(eval(answer), decimalPlaces);
        mTextInput.setText(formulaAnswer);
        onElementChanged(element, formulaAnswer);
    }
    
    /*
     * Notes Framework Methods
     */

    @Override
    protected void onElementChanged(Element element, String answer) {
        super.onElementChanged(element, answer);
        // Called after the base class has handled the answer, passing this holder so the handler
        // knows which view changed.
        mElementViewChangeHandler.onViewChanged(element, this);

    }

    @Override
    public void setLabel(Element element) {
        // A null, empty or whitespace-only label hides the label view; any other label is also
        // used as the floating hint.
        if (Strings.hasOnlyWhiteSpace(element.getLabel()) || Strings.isNullOrEmpty(element.getLabel())) {
            mTextLabel.setVisibility(View.GONE);
        } else {
            mTextLabel.setText(element.getLabel());
            mTextLabel.setVisibility(View.VISIBLE);
            mTextInputLayout.setHint(element.getLabel());
        }
        // The placeholder becomes the hint only when the label is null or empty, not when it is
        // only whitespace.
        if (Strings.isNullOrEmpty(element.getLabel()) && !Strings.isNullOrEmpty(element.getPlaceholderText())) {
            mTextInputLayout.setHint(element.getPlaceholderText());
        }
    }

    @Override
    public void setIndentation(Element element) {

        // Every margin is the element's level times mMarginSmall; for example, level 2 with
        // mMarginSmall 8 gives 16 at the top, start and end.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mTextLayout);
        constraintSet.connect(mViewLabel.getId(), ConstraintSet.TOP, mCode.getId(), ConstraintSet.BOTTOM, element.getLevel() * mMarginSmall);
        constraintSet.connect(mTextInputLayout.getId(), ConstraintSet.TOP, mViewLabel.getId(), ConstraintSet.BOTTOM, element.getLevel() * mMarginSmall);
        constraintSet.connect(mTextInputLayout.getId(), ConstraintSet.START, mTextLayout.getId(), ConstraintSet.START, element.getLevel() * mMarginSmall);
        constraintSet.connect(mTextInputLayout.getId(), ConstraintSet.END, mTextLayout.getId(), ConstraintSet.END, element.getLevel() * mMarginSmall);
        constraintSet.applyTo(mTextLayout);
    }

    private void setAnswer(Element element) {
        String answer = mElementLookupService.getAnswerForElement(element);
        // Integer inputs are cut at the first '.', which truncates rather than rounds: "12.75"
        // becomes "12". The element's answer is updated to the cut value as well.
        if (InputType.INTEGER.equals(element.getInputType()) && !Strings.isNullOrEmpty(answer)) {
            int separatorIndex = answer.indexOf('.');
            if (separatorIndex != -1) {
                answer = answer.substring(0, separatorIndex);
            }
        }
        element.setAnswer(answer);
        mTextInput.setText(answer);
    }

    @Override
    protected void handleReadonly(Element element) {

        // The field is read-only when either the element or the whole form is in read-only mode.
        boolean readOnly = element.isReadOnly() || mFormStateHandler.isReadOnlyMode();
        boolean hasTooltip = element.getTooltip() != null && !element.getTooltip().isEmpty();

        mTextInputLayout.setFocusable(!readOnly);
        mTextInput.setFocusable(!readOnly);
        mTextInputLayout.setBackgroundColor(readOnly ? mLightGreyColor : mWhiteColor);

        if (hasTooltip) {
            infoButton.setVisibility(View.VISIBLE);
            // Asterisks are removed from the tooltip, and the rest is shown as HTML.
            infoButton.setOnClickListener(v -> showToolTipPopup(v, element.getTooltip().replaceAll("\\*", "")));

        } else {
            infoButton.setVisibility(View.GONE);
        }

        // Clears the EditText's own hint, so the layout's hint is the only one set.
        mTextInput.setHint("");

        if (readOnly) {
            mTextInputLayout.setHint("");
        }

        mTextInput.setTextColor(readOnly ? mDarkGrayColor : mBlackColor);
    }

    @Override
    public void handleViewStyle(IViewStyle viewStyle) {
        super.handleViewStyle(viewStyle);

        // The required marker is shown only when a bit of 0x30 is set in the style flags and the
        // element has a label.
        handleRequired((viewStyle.getFlags() & 0x30) != 0 && isLabelAvailable(getElement()));
    }

    protected void handleTextOnly(Element element) {
        // A text-only element can be neither clicked nor focused; handleReadonly, which runs
        // later, may set it focusable again.
        boolean enabled = !element.isTextOnly();

        mTextInput.setClickable(enabled);
        mTextInput.setFocusableInTouchMode(enabled);
        mTextInput.setFocusable(enabled);
    }

    @Override
    protected String getAnswer() {
        // Reads the live text; cleanup compares it with the stored answer to decide whether to
        // flush.
        return mTextInput.getText().toString();
    }

    private void setTextArea(Element element) {

        // The first matching branch wins, so a text area stays multi-line even in read-only mode;
        // editable plain text keeps its current input settings.
        if (InputType.TEXT_AREA.equals(element.getInputType())) {
            mTextInput.setSingleLine(false);
        } else if (InputType.INTEGER.equals(element.getInputType())) {
            mTextInput.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        } else if (InputType.DECIMAL.equals(element.getInputType())) {
            mTextInput.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (element.isReadOnly() || mFormStateHandler.isReadOnlyMode()) {
            mTextInput.setSingleLine(false);
            mTextInput.setMaxLines(2);
            mTextInput.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }

        // Filters are reset on every bind, whatever the input type.
        setInputFilters(element);
    }

    private void setInputFilters(Element element) {
        InputFilter[] filters = createInputFiltersForElement(element);
        mTextInput.setFilters(filters);
    }

    private InputFilter[] createInputFiltersForElement(Element element) {
        InputFilter[] filters;
        Integer maxLength = element.getMaxLength();
        if (maxLength != null) {
            // LengthFilter rejects input beyond maxLength characters.
            filters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
        } else {
            filters = EMPTY_INPUT_FILTER;
        }

        return filters;
    }

    private void initTextLengthIndicator(Element element, boolean hasFocus) {
        // The old watcher is removed first, so at most one is ever attached.
        clearInputTextLengthWatcher();

        Integer maxLength = element.getMaxLength();
        // The counter appears only while an editable field with a max length has focus.
        boolean shouldShow = maxLength != null && !element.isReadOnly() && !mFormStateHandler.isReadOnlyMode() && hasFocus;
        if (shouldShow) {
            mInputTextLengthWatcher = createTextLengthWatcher(maxLength);
            mTextInput.addTextChangedListener(mInputTextLengthWatcher);
            mMaxLengthLabel.setVisibility(View.VISIBLE);
            // Sets the initial count at once, for example "3 / 10", instead of waiting for the
            // next edit.
            updateTextLengthIndicatorText(mTextInput.length(), maxLength);
        } else {
            mMaxLengthLabel.setVisibility(View.GONE);
            mMaxLengthLabel.setText("");
        }
    }

    private void updateTextLengthIndicatorText(int textLength, int maxLength) {
        // Locale.US keeps the digits ASCII whatever the device locale.
        mMaxLengthLabel.setText(String.format(Locale.US, "%d / %d", textLength, maxLength));
    }

    private void clearInputTextLengthWatcher() {
        if (mInputTextLengthWatcher != null) {
            mTextInput.removeTextChangedListener(mInputTextLengthWatcher);
            mInputTextLengthWatcher = null;
        }
    }

    private TextWatcher createTextLengthWatcher(final int maxLength) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // NOOP
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // NOOP
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Recounts after each edit, so the counter follows typing and pasting.
                updateTextLengthIndicatorText(text.length(), maxLength);
            }
        };
    }

    /**
     * Recursive descent: parseExpression calls parseTerm, which calls parseFactor, so '^' binds
     * tighter than '*' and '/', which bind tighter than '+' and '-'. Example: "2+3*4^2" gives
     * 4^2=16, times 3 is 48, plus 2 is 50. Division by zero yields Infinity rather than an
     * exception.
     */
    public static double eval(final String str) {
        try {
            return new Object() {
                // pos is the cursor and ch the current character, which is -1 past the end of the
                // string.
                int pos = -1, ch;

                void nextChar() {
                    ch = (++pos < str.length()) ? str.charAt(pos) : -1;
                }

                boolean eat(int charToEat) {
                    while (ch == ' ') nextChar();
                    if (ch == charToEat) {
                        nextChar();
                        return true;
                    }
                    return false;
                }

                double parse() {
                    nextChar();
                    double x = parseExpression();
                    // Characters left over after a complete expression reject the whole input,
                    // which then yields 0.0.
                    if (pos < str.length()) throw new RuntimeException("Unexpected: " + (char) ch);
                    return x;
                }

                // Grammar:
                // expression = term | expression `+` term | expression `-` term
                // term = factor | term `*` factor | term `/` factor
                // factor = `+` factor | `-` factor | `(` expression `)`
                //        | number | functionName factor | factor `^` factor

                double parseExpression() {
                    double x = parseTerm();
                    for (; ; ) {
                        if (eat('+')) x += parseTerm(); // addition
                        else if (eat('-')) x -= parseTerm(); // subtraction
                        else return x;
                    }
                }

                double parseTerm() {
                    double x = parseFactor();
                    for (; ; ) {
                        if (eat('*')) x *= parseFactor(); // multiplication
                        else if (eat('/')) x /= parseFactor(); // division
                        else return x;
                    }
                }

                double parseFactor() {
                    if (eat('+')) return parseFactor(); // unary plus
                    // The minus applies to the whole factor including any '^', so "-2^2" gives -4.
                    if (eat('-')) return -parseFactor(); // unary minus

                    double x;
                    int startPos = this.pos;
                    if (eat('(')) { // parentheses
                        x = parseExpression();
                        if (!eat(')')) throw new RuntimeException("Missing ')'");
                    } else if ((ch >= '0' && ch <= '9') || ch == '.') { // numbers
                        while ((ch >= '0' && ch <= '9') || ch == '.') nextChar();
                        x = Double.parseDouble(str.substring(startPos, this.pos));
                    } else if (ch >= 'a' && ch <= 'z') { // functions
                        while (ch >= 'a' && ch <= 'z') nextChar();
                        String func = str.substring(startPos, this.pos);
                        if (eat('(')) {
                            x = parseExpression();
                            if (!eat(')'))
                                throw new RuntimeException("Missing ')' after argument to " + func);
                        } else {
                            x = parseFactor();
                        }
                        if (func.equals("sqrt")) x = Math.sqrt(x);
                        else if (func.equals("sin")) x = Math.sin(Math.toRadians(x));
                        else if (func.equals("cos")) x = Math.cos(Math.toRadians(x));
                        else if (func.equals("tan")) x = Math.tan(Math.toRadians(x));
                        else throw new RuntimeException("Unknown function: " + func);
                    } else {
                        throw new RuntimeException("Unexpected: " + (char) ch);
                    }

                    // The right operand is itself a factor, so exponentiation groups to the right:
                    // "2^3^2" gives 2^9 = 512.
                    if (eat('^')) x = Math.pow(x, parseFactor()); // exponentiation

                    return x;
                }
            }.parse();
        } catch (Exception e) {
            // Catches every failure, including a null input, and reports it as 0.0.
            return 0.0;
        }
    }
    
    /*
     * Lifecycle Methods
     */

    @Override
    public void unbind() {
        super.unbind();
        // Removes the forever observer; without this, updates would keep recomputing into this
        // holder after unbind.
        if (observer != null) {
            mElementLookupService.getElementUpdates().removeObserver(observer);
        }
    }

    /**
     * Returns false for anything parseInt rejects, including "" and values outside the int range.
     */
    private static boolean isStringInteger(String s) {
        try {
            Integer.parseInt(s);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private static int findMaxFromScoreArray(List<ScoreCalculation> scoreCalculations) {
        // Starts at 0, so an empty list or one with only negative maxima returns 0.
        int max = 0;
        for (int i = 0; i < scoreCalculations.size(); i++) {
            if (scoreCalculations.get(i).getMaximum() > max) {
                max = scoreCalculations.get(i).getMaximum();
            }
        }
        return max;
    }


    private void showToolTipPopup(View v, String message) {

        // Built from the clicked view's context; the single OK button only dismisses the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(v.getContext());

        alertDialogBuilder.setMessage(Html.fromHtml(message));

        alertDialogBuilder.setPositiveButton("OK",
                (dialog, id) -> dialog.dismiss());

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }
}
