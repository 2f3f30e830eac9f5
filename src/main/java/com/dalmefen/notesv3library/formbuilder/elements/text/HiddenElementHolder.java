/*
 * Binds one form element to a text field in a list view holder: on bind it loads the stored answer
 * and applies the code, label, indentation, input type, length limit and read-only styling. Typed
 * text reaches the form through a debounced Rx subscription that exists only while the field has
 * focus, and a pending change is flushed when focus leaves. When the element's first behavior is
 * "formula", "scorerange" or "multiselectsum", the holder computes its own value from other
 * answers and writes it into the field. It recomputes whenever a watched element is reported
 * through the lookup service's element updates, and unbind removes that observer. The
 * recursive-descent parser eval turns the resulting arithmetic strings into numbers.
 */
package com.dalmefen.notesv3library.formbuilder.elements.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R;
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

/**
 * The three private fields declared after the bound views hold what must be released or replaced
 * as focus and binding change: the text subscription, the length watcher and the element-updates
 * observer.
 */
public class HiddenElementHolder extends InputElementHolder {

    private static final String TAG = "TextElementHolder";

    /**
     * Shared empty filter array, so a later bind of an element without a max length removes a
     * length filter set by an earlier bind.
     */
    private static final InputFilter[] EMPTY_INPUT_FILTER = new InputFilter[]{};

    @BindView(R.id.textLayout)
    ConstraintLayout mTextLayout;

    @BindView(R.id.textInputLayout)
    TextInputLayout mTextInputLayout;

    @BindView(R.id.textInput)
    EditText mTextInput;

    @BindView(R.id.viewLabel)
    ViewLabel mViewLabel;

    @BindView(R.id.textLabel)
    TextView mTextLabel;

    @BindView(R.id.maxLengthLabel)
    TextView mMaxLengthLabel;

    @BindView(R.id.code)
    TextView mCode;

    /**
     * Non-null only from a focus gain until the cleanup that follows losing focus; the focus
     * listener tests it for null to decide whether to subscribe.
     */
    private Subscription mTextChangeSubscription;
    /**
     * Kept so that the next focus change can remove it before adding a new one.
     */
    private TextWatcher mInputTextLengthWatcher;
    /**
     * Registered with observeForever, so it stays active until unbind removes it.
     */
    private Observer<Element> observer;

    public HiddenElementHolder(
            View itemView,
            Context context) {
        super(itemView, context);

        // Fills the @BindView fields through the generated HiddenElementHolder_ViewBinding.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Element element) {
        super.bind(element);

        if (element != null) {
            // Order matters: the stored answer is set first, and initEditText may then replace it
            // with a computed value. handleReadonly runs after handleTextOnly, so its focusable
            // setting wins.
            setAnswer(element);
            setCode(element);
            setTextArea(element);
            setLabel(element);
            setIndentation(element);
            initEditText(element);
            handleTextOnly(element);
            handleReadonly(element);

            updateViewStyle(element);
        }
    }

    @Override
    public void interactWith() {
        // Focusing the input fires the focus listener, which creates the text subscription before
        // the keyboard opens.
        mTextInputLayout.performClick();
        mTextInput.performClick();
        mTextInput.requestFocus();

        Utility.showKeyboard(mTextInput);
    }

    // region Init / Cleanup

    private void initEditText(Element element) {
        // Computed behaviors push their own values with onElementChanged, so they do not depend on
        // the focus-bound subscription set up here.
        observeAndNotifyTextChanges(element);
        observeOtherElementChanges(element);
    }


    /**
     * Only the first behavior is examined, and its type picks one of three modes; no behaviors, or
     * any other type, registers nothing. Each mode computes once at once, then recomputes when an
     * update's name matches a watched name, compared without case.
     */
    private void observeOtherElementChanges(Element element) {
        final List<Behavior> behaviors = element.getBehaviors();
        if (behaviors != null && !behaviors.isEmpty() && behaviors.get(0).getBehaviorType().equals("formula")) {
            processBehaviourFormula(element);
            // Collects every target name, lowercased, synchronously into a list.
            List<String> elementsToWatch = Observable.from(behaviors.get(0).getTargets()).map(b -> b.getTargetName().toLowerCase()).toList().toBlocking().single();
            // A target without a unit name contributes "" instead of null, so toLowerCase is never
            // called on null.
            List<String> targetUnitElementsToWatch = Observable.from(behaviors.get(0).getTargets()).map(b -> b.getTargetUnitName() != null ? b.getTargetUnitName().toLowerCase() : "").toList().toBlocking().single();
            // Watches both the value elements and their unit selectors, because both feed the unit
            // conversion in processBehaviourFormula.
            observer = updatedElement -> {
                if (updatedElement != null &&
                        (elementsToWatch.contains(updatedElement.getName().toLowerCase())
                                || targetUnitElementsToWatch.contains(updatedElement.getName().toLowerCase()))) {
                    processBehaviourFormula(element);
                }
            };

            mElementLookupService.getElementUpdates().observeForever(observer);

        } else if (behaviors != null && !behaviors.isEmpty() && behaviors.get(0).getBehaviorType().equals("scorerange")) {
            processBehaviourFormulaForScoreRange(element);

            String elementNameWatchForScoreRange = behaviors.get(0).getTargetName();
            Element targetElement = getFormElementAdapter().findElementByName(elementNameWatchForScoreRange);

            // When the target has options, each option's name is watched; otherwise only the
            // target's own name is watched.
            if (targetElement != null && !Collections.isNullOrEmpty(targetElement.getOptions())) {
                List<String> elementsToWatch = Observable.from(targetElement.getOptions()).map(b -> b.getName().toLowerCase()).toList().toBlocking().single();
                observer = updatedElement -> {
                    if (updatedElement != null && elementsToWatch.contains(updatedElement.getName().toLowerCase())) {
                        processBehaviourFormulaForScoreRange(element);
                    }
                };
            } else {
                // Only assigns the observer field; the call after this branch registers it.
                setObserverForElement(element, elementNameWatchForScoreRange);
            }
            mElementLookupService.getElementUpdates().observeForever(observer);

        } else if (behaviors != null && !behaviors.isEmpty() && behaviors.get(0).getBehaviorType().equals("multiselectsum")) {
            processBehaviourFormulaForMultiselectSum(element);

            String elementNameWatchForMultiSum = behaviors.get(0).getTargetName();
            Element targetElement = getFormElementAdapter().findElementByName(elementNameWatchForMultiSum);

            if (targetElement != null && !Collections.isNullOrEmpty(targetElement.getOptions())) {
                List<String> elementsToWatch = Observable.from(targetElement.getOptions()).map(b -> b.getName().toLowerCase()).toList().toBlocking().single();
                observer = updatedElement -> {
                    if (updatedElement != null && elementsToWatch.contains(updatedElement.getName().toLowerCase())) {
                        processBehaviourFormulaForMultiselectSum(element);
                    }
                };
            } else {
                // Same name-only match that setObserverForElement builds, but calling the
                // multi-select sum.
                observer = updatedElement -> {
                    if (updatedElement != null && elementNameWatchForMultiSum.equalsIgnoreCase(updatedElement.getName())) {
                        processBehaviourFormulaForMultiselectSum(element);
                    }
                };
            }
            mElementLookupService.getElementUpdates().observeForever(observer);

        }
    }

    /**
     * Assigns the field without registering it; the caller must pass it to observeForever.
     */
    private void setObserverForElement(Element element, String fieldName) {
        observer = updatedElement -> {
            if (updatedElement != null && fieldName.equalsIgnoreCase(updatedElement.getName())) {
                processBehaviourFormulaForScoreRange(element);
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
     * Before the subscription is dropped, a changed field text is pushed, so text still waiting in
     * the 250 ms debounce is not lost when focus leaves.
     */
    private void cleanupTextChangeSubscription(Element element) {
        if(didAnswerChange(getAnswer())) {
            onElementChanged(element);
        }

        if (mTextChangeSubscription != null && !mTextChangeSubscription.isUnsubscribed()) {
            NotesV3Logger.d(TAG, "Removing Text Change Subscription for Element => " + element.getName());
            mTextChangeSubscription.unsubscribe();
            // Reset to null so that the next focus gain creates a new subscription.
            mTextChangeSubscription = null;
        }
    }

    private void setPlaceHolderOrLabelHint(Element element) {
        if (!Strings.isNullOrEmpty(element.getPlaceholderText())) {
            mTextInputLayout.setHint(element.getPlaceholderText());
        } else {
            mTextInputLayout.setHint(element.getLabel());
        }
    }

    private void observeAndNotifyTextChanges(Element element) {

        // A view holds one focus listener, so each bind replaces the listener from the previous
        // bind.
        mTextInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                setPlaceHolderOrLabelHint(element);
            } else {
                mTextInputLayout.setHint(element.getLabel());
            }

            // Rebuilt on every focus change; the counter shows only while focused.
            initTextLengthIndicator(element, hasFocus);

            // Any other case, including a focus gain while a subscription still exists, goes to
            // cleanup.
            if (hasFocus && mTextChangeSubscription == null) {
                NotesV3Logger.d(TAG, "Creating Text Change Subscription for Element => " + element.getName());

                // skip(1) drops the current text that RxTextView emits on subscribe, so only edits
                // count. debounce merges keystrokes that come less than 250 ms apart, and its
                // result is moved back to the main thread before views are touched.
                mTextChangeSubscription = RxTextView.textChanges(mTextInput)
                        .skip(1)
                        .debounce(250, TimeUnit.MILLISECONDS)
                        .map(CharSequence::toString)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(v -> {
                                    onElementChanged(element, v);

                                    // If focus was lost before the debounced value arrived, the
                                    // subscription ends here.
                                    if (!mTextInput.hasFocus()) {
                                        cleanupTextChangeSubscription(element);
                                    }
                                }
                        );
            } else {
                cleanupTextChangeSubscription(element);
            }
        });
    }

    /**
     * Replaces each target's variable name in the equation with that target's answer, then
     * evaluates it. For example, "a*2" with a = "3" becomes "3*2" and yields 6. If the answer of
     * the target's unit element equals the first conversion's "value", the answer is converted
     * first: every "x" in that conversion's formula is replaced, so "x/2" with "10" gives 5.0.
     */
    private void processBehaviourFormula(Element element) {
        List<Behavior> behaviors = element.getBehaviors();
        String equation = behaviors.get(0).getEquation();

        for (BehaviorTarget target : behaviors.get(0).getTargets()) {
            String elementValue = mElementLookupService.getAnswerForElementName(target.getTargetName());
            List<Map<String, String>> itemConversionsUnits = behaviors.get(0).getUnitConversions().get(target.getTargetUnitName());
            if(!Collections.isNullOrEmpty(itemConversionsUnits)
                    && !Strings.isNullOrEmpty(elementValue)
                    && !Strings.isNullOrEmpty(target.getTargetUnitName())) {
                String targetUnitElementValue = mElementLookupService.getAnswerForElementName(target.getTargetUnitName());
                String conversionUnit = itemConversionsUnits.get(0).get("value");
                String conversionFormula = itemConversionsUnits.get(0).get("formula");
                if (conversionFormula != null && targetUnitElementValue != null && targetUnitElementValue.equals(conversionUnit)) {
                    elementValue = String.valueOf(eval(conversionFormula.replace("x", elementValue)));
                }
            }
            // replaceAll reads the variable name as a regular expression.
            equation = equation.replaceAll(target.getVariableName(), elementValue);
        }
        int decimalPlaces = behaviors.get(0).getDecimalPlaces();
        // An empty answer leaves an equation such as "*2", which eval turns into 0.
        String value = formatDecimal(eval(equation), decimalPlaces);
        mTextInput.setText(value);
        // setText alone reaches the form only while the subscription exists, so the computed value
        // is pushed directly.
        onElementChanged(element, value);
    }

    /**
     * Reads the one target's answer and maps it through the score ranges; an empty or null answer
     * becomes 0, because eval returns 0 when parsing fails.
     */
    private void processBehaviourFormulaForScoreRange(Element element) {
        List<Behavior> behaviors = element.getBehaviors();
        String targetName = behaviors.get(0).getTargetName();
        String elementValue = mElementLookupService.getAnswerForElementName(targetName);

        if (!Strings.isNullOrEmpty(elementValue) && behaviors.get(0).getScoreCalculations() != null) {
            // The answer is read as a number; one that isn't, such as a lone ".", counts as 0.
            // Ranges are inclusive, and a later matching range overrides an earlier one. With no
            // match, the raw answer is evaluated. Example: 7 with 6–10 → "2" yields 2.
            double numericElementValue = eval(elementValue);
            for (ScoreCalculation scoreCalculation : behaviors.get(0).getScoreCalculations()) {
                if (numericElementValue >= scoreCalculation.getMinimum() && numericElementValue <= scoreCalculation.getMaximum()) {
                    elementValue = scoreCalculation.getScore();
                }
            }
        }

        int decimalPlaces = behaviors.get(0).getDecimalPlaces();
        // The score string is also evaluated, so a score may be an arithmetic expression.
        String value = formatDecimal(eval(elementValue), decimalPlaces);
        mTextInput.setText(value);
        onElementChanged(element, value);
    }

    /**
     * Sums the scores of the target's checked options; for example, checked options scored "2" and
     * "3" give 5. Each score must be an integer string, as Integer.parseInt reads them.
     */
    private void processBehaviourFormulaForMultiselectSum(Element element) {
        List<Behavior> behaviors = element.getBehaviors();
        String targetName = behaviors.get(0).getTargetName();
        String elementValue = mElementLookupService.getAnswerForElementName(targetName);

        Integer multiSelectSum = 0;
        Element elementForSelectOptions = getFormElementAdapter().findElementByName(targetName);
        if (elementForSelectOptions != null && elementForSelectOptions.getOptions() != null) {
            for (Option option : elementForSelectOptions.getOptions()) {
                if (option.isChecked()) {
                    multiSelectSum = multiSelectSum + Integer.parseInt(option.getScore());
                }
            }
        }

        elementValue = String.valueOf(multiSelectSum);

        int decimalPlaces = behaviors.get(0).getDecimalPlaces();
        // Sent through eval and formatDecimal so the result is formatted the same way as in the
        // other two modes.
        String value = formatDecimal(eval(elementValue), decimalPlaces);
        mTextInput.setText(value);
        onElementChanged(element, value);
    }

    @Override
    protected void onElementChanged(Element element, String selectedValue) {
        super.onElementChanged(element, selectedValue);
        // Runs after the parent's change handling, so the view-change handler sees the updated
        // state.
        mElementViewChangeHandler.onViewChanged(element, this);
    }

    @Override
    public void setLabel(Element element) {
        // A whitespace-only label hides the text label and leaves the hint unchanged, because the
        // placeholder check below treats it as present.
        if (Strings.hasOnlyWhiteSpace(element.getLabel()) || Strings.isNullOrEmpty(element.getLabel())) {
            mTextLabel.setVisibility(View.GONE);
        } else {
            mTextLabel.setText(element.getLabel());
            mTextLabel.setVisibility(View.VISIBLE);
            mTextInputLayout.setHint(element.getLabel());
        }

        if (Strings.isNullOrEmpty(element.getLabel()) && !Strings.isNullOrEmpty(element.getPlaceholderText())) {
            mTextInputLayout.setHint(element.getPlaceholderText());
        }
    }

    @Override
    public void setIndentation(Element element) {
        // Cloned from the current layout so that constraints not reset here are kept. Every margin
        // is the level times mMarginSmall: level 0 gives none, and level 2 gives twice the small
        // margin.
        ConstraintSet set = new ConstraintSet();
        set.clone(mTextLayout);

        set.connect(mViewLabel.getId(), ConstraintSet.TOP, mCode.getId(), ConstraintSet.BOTTOM, element.getLevel() * mMarginSmall);
        set.connect(mTextInputLayout.getId(), ConstraintSet.TOP, mViewLabel.getId(), ConstraintSet.BOTTOM, element.getLevel() * mMarginSmall);
        set.connect(mTextInputLayout.getId(), ConstraintSet.START, mTextLayout.getId(), ConstraintSet.START, element.getLevel() * mMarginSmall);
        set.connect(mTextInputLayout.getId(), ConstraintSet.END, mTextLayout.getId(), ConstraintSet.END, element.getLevel() * mMarginSmall);

        set.applyTo(mTextLayout);
    }
    // endregion
    // region Data Operations

    private void setAnswer(Element element) {
        // For INTEGER inputs, everything from the first '.' on is cut off without rounding, so
        // "12.7" becomes "12".
        String storedAnswer = mElementLookupService.getAnswerForElement(element);

        if(InputType.INTEGER.equals(element.getInputType()) && !Strings.isNullOrEmpty(storedAnswer)) {
            int pos = storedAnswer.indexOf('.');

            if(pos != -1){
                storedAnswer = storedAnswer.substring(0, pos);
            }
        }

        element.setAnswer(storedAnswer);
        mTextInput.setText(storedAnswer);
    }

    @Override
    protected void handleReadonly(Element element) {
        // The field is disabled when either the element or the whole form is read-only.
        boolean isDisabled = element.isReadOnly() || mFormStateHandler.isReadOnlyMode();
        String tooltip = element.getTooltip();
        boolean hasTooltip = (tooltip != null && !tooltip.isEmpty());
        // Overrides the focusability set earlier by handleTextOnly.
        mTextInputLayout.setFocusable(!isDisabled);
        mTextInput.setFocusable(!isDisabled);
        mTextInputLayout.setBackgroundColor(isDisabled ? mLightGreyColor : mWhiteColor);
        if (isDisabled && hasTooltip) {
            mTextInput.setOnClickListener(v -> {
                // Asterisks are removed from the tooltip before it is shown.
                Toast toast = Toast.makeText(v.getContext(), tooltip.replaceAll("\\*", ""), Toast.LENGTH_LONG);
                toast.show();
            });
        }
        // The inner hint is always cleared so that only the layout's floating hint shows; when
        // disabled, that hint is cleared as well.
        mTextInput.setHint("");
        if (isDisabled) {
            mTextInputLayout.setHint("");
        }
        mTextInput.setTextColor(isDisabled ? mDarkGrayColor : mBlackColor);
    }

    @Override
    public void handleViewStyle(IViewStyle viewStyle) {
        super.handleViewStyle(viewStyle);
        // A required marker shows only when the style flags share a bit with 0x30 and the element
        // has a label.
        handleRequired((viewStyle.getFlags() & 0x30) != 0 && isLabelAvailable(getElement()));
    }

    protected void handleTextOnly(Element element) {
        // A text-only element can't be clicked or focused, unless handleReadonly, which runs
        // later, makes it focusable again.
        boolean isTextOnly = element.isTextOnly();
        mTextInput.setClickable(!isTextOnly);
        mTextInput.setFocusableInTouchMode(!isTextOnly);
        mTextInput.setFocusable(!isTextOnly);
    }

    @Override
    protected String getAnswer() {
        // Returns the live field text, not the element's stored answer; cleanup compares the two.
        return mTextInput.getText().toString();
    }

    private void setTextArea(Element element) {
        // The branches exclude each other: the two-line read-only wrapping applies only when the
        // input type is none of TEXT_AREA, INTEGER or DECIMAL.
        if (InputType.TEXT_AREA.equals(element.getInputType())) {
            mTextInput.setSingleLine(false);
        } else if(InputType.INTEGER.equals(element.getInputType())) {
            mTextInput.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        } else if(InputType.DECIMAL.equals(element.getInputType())) {
            mTextInput.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (element.isReadOnly() || mFormStateHandler.isReadOnlyMode()) {
            mTextInput.setSingleLine(false);
            mTextInput.setMaxLines(2);
            mTextInput.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }

        // Runs for every input type, so the length filter is always refreshed.
        setInputFilters(element);
    }


    private void setInputFilters(@NonNull Element element) {
        InputFilter[] filters = createInputFiltersForElement(element);
        mTextInput.setFilters(filters);
    }


    private InputFilter[] createInputFiltersForElement(@NonNull Element element) {
        // LengthFilter blocks input past maxLength; a null max length gives no filter.
        final Integer maxLength = element.getMaxLength();
        if (maxLength != null) {
            return new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
        }

        return EMPTY_INPUT_FILTER;
    }

    private void initTextLengthIndicator(@NonNull Element element, boolean hasFocus) {
        // Removed first so that repeated focus changes never stack several watchers.
        clearInputTextLengthWatcher();
        final Integer maxLength = element.getMaxLength();
        final boolean showTextLength = maxLength != null && !element.isReadOnly() && !mFormStateHandler.isReadOnlyMode() && hasFocus;
        if (showTextLength) {
            mInputTextLengthWatcher = createTextLengthWatcher(maxLength);

            mTextInput.addTextChangedListener(mInputTextLengthWatcher);
            mMaxLengthLabel.setVisibility(View.VISIBLE);
            // Shows the current count at once, for example "3 / 10", before any edit fires the
            // watcher.
            updateTextLengthIndicatorText(mTextInput.length(), maxLength);
        } else {
            mMaxLengthLabel.setVisibility(View.GONE);
            mMaxLengthLabel.setText("");
        }
    }

    private void updateTextLengthIndicatorText(int textLength, int maxLength) {
        // Locale.US keeps ASCII digits whatever the device locale.
        @SuppressLint("DefaultLocale") final String text = String.format(Locale.US, "%d / %d", textLength, maxLength);
        mMaxLengthLabel.setText(text);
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
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final String currentText = s.toString();
                // Reads the text after the edit, so the count matches what is shown.
                updateTextLengthIndicatorText(currentText.length(), maxLength);
            }
        };
    }

    /**
     * Recursive-descent evaluator: expression handles + and -, term handles * and /, and factor
     * handles signs, parentheses, numbers, functions and ^. For example, "2+3*4" gives 14, "-2^2"
     * gives -4 and "2^3^2" gives 512, since ^ groups to the right. Trig functions take degrees,
     * division by zero gives Infinity, and any exception, including a null string, gives 0.
     */
    public static double eval(final String str) {
        try {
            return new Object() {
                // pos starts at -1 so that the first nextChar reads index 0; ch = -1 marks the end
                // of input.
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
                    // Input left over after a complete expression, as in "3)", throws and so gives
                    // 0.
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
                            // Without parentheses the argument is one factor, so "sqrt16" gives 4.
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

                    // ^ is checked after every factor, so it binds tighter than a sign and groups
                    // to the right through the recursive parseFactor.
                    if (eat('^')) x = Math.pow(x, parseFactor()); // exponentiation

                    return x;
                }
            }.parse();
        } catch (Exception ex) {
            // Any parse failure gives 0, so a formula with missing answers shows a formatted 0.
            return 0;
        }
    }
    // endregion

    // region Cleanup
    @Override
    public void unbind() {
        super.unbind();

        // Null when the element had none of the three behavior types, so nothing was registered.
        if (observer != null) {
            mElementLookupService.getElementUpdates().removeObserver(observer);
        }
    }

    // endregion
}
