/*
 * Binds a form schema element to a single-choice spinner, with an optional code label, an optional
 * free-text field for an option's sub-element, and level-based indentation. bind sets the label
 * and a default placeholder, then the code, spinner, indentation and read-only state, in that
 * order. The spinner rows are the placeholder followed by the option labels, so spinner positions
 * are one above option indices. Selections made while binding only update local state. A selection
 * that follows a touch writes the answer to the element, reports it, refreshes dependents, runs
 * behaviors and notifies the click listener.
 */
package com.dalmefen.notesv3library.formbuilder.elements.singleselectdropdown;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.R2;
import com.dalmefen.notesv3library.common.model.enums.InputType;
import com.dalmefen.notesv3library.common.model.notes.formschema.Behavior;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;
import com.dalmefen.notesv3library.common.model.notes.formschema.SubElement;
import com.dalmefen.notesv3library.common.model.notes.secondarydata.SecondaryData;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.common.util.extensions.Collections;
import com.dalmefen.notesv3library.common.util.extensions.Strings;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyHandler;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormBehaviorHandler;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SingleSelectDropdownElementHolder extends InputElementHolder {

    @BindView(R2.id.singleSelectDropdownLayout)
    ConstraintLayout mSingleSelectDropdownLayout;
    @BindView(R2.id.singleSelectDropdownLabel)
    TextView mSingleSelectDropdownLabel;
    @BindView(R2.id.singleSelectDropdownSpinner)
    AppCompatSpinner mSingleSelectDropdownSpinner;
    @BindView(R2.id.textInputLayout)
    TextInputLayout mTextInputLayout;
    @BindView(R2.id.textInput)
    EditText mTextInput;
    @BindView(R2.id.code)
    TextView mCode;

    @Inject
    IFormBehaviorHandler mFormBehaviorHandler;
    @Inject
    IElementDependencyHandler mElementDependencyHandler;

    /**
     * Starts empty. It is set from the stored answer when the spinner is bound and from the chosen
     * option on each selection, and getAnswer returns it.
     */
    String answer = "";

    /**
     * Set on a touch down on the spinner and cleared once that selection is handled, so selections
     * made by setSelection during binding don't count as user changes.
     */
    private boolean mDidUserInteract = false;

    /**
     * Option this holder last marked checked; it is unchecked before the next selection, so only
     * the latest choice stays checked through this holder.
     */
    private Option mLastSelectedOption = null;


    /**
     * Views are bound and handlers injected here, so both are in place before any bind call reads
     * them.
     */
    public SingleSelectDropdownElementHolder(View view, Context context) {
        super(view, context);
        ButterKnife.bind(this, view);
        NotesV3Injector.get().inject(this);
    }

    @Override
    public void bind(Element element) {
        super.bind(element);
        // A null element leaves the views as the base bind left them.
        if (element == null) {
            return;
        }
        // setLabel must run before setSpinner, because it may fill in the placeholder that both
        // the row list and the position offset depend on.
        setLabel(element);
        setCode(element);
        setSpinner(element);
        setIndentation(element);
        handleReadonly(element);
    }

    /**
     * Shows the code when present; otherwise hides it and clears its text so no earlier code
     * remains.
     */
    private void setCode(Element element) {
        if (!Strings.isNullOrEmpty(element.getCode())) {
            mCode.setVisibility(View.VISIBLE);
            mCode.setText(element.getCode());
        } else {
            mCode.setVisibility(View.GONE);
            mCode.setText(null);
        }
    }

    @Override
    protected void handleReadonly(Element element) {
        // The spinner and text field are disabled when either the element or the whole form is
        // read-only.
        boolean isReadOnly = element.isReadOnly() || mFormStateHandler.isReadOnlyMode();
        mSingleSelectDropdownSpinner.setEnabled(!isReadOnly);
        mSingleSelectDropdownSpinner.setClickable(!isReadOnly);
        mTextInput.setEnabled(!isReadOnly);
        mTextInput.setClickable(!isReadOnly);
        if (mSingleSelectDropdownSpinner instanceof AppCompatSpinner) {
            int position = mSingleSelectDropdownSpinner.getSelectedItemPosition();
        }
    }

    @Override
    protected String getAnswer() {
        return answer;
    }

    @Override
    public void setLabel(Element element) {
        mSingleSelectDropdownLabel.setText(element.getLabel());
        // Changes the element itself: an empty placeholder becomes "Select", so after bind the
        // spinner has a hint row at position 0.
        if (Strings.isNullOrEmpty(element.getPlaceholderText())) {
            element.setPlaceholderText("Select");
        }
    }

    @Override
    public void setIndentation(Element element) {
        // Each margin is the element level times a base margin; at level 2 the label and spinner
        // are inset by 2 × mMarginSmall on both sides and the text field by 2 × mMarginMedium. A
        // horizontal bias of 0 keeps the label and spinner start-aligned when their constraints
        // leave spare space.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mSingleSelectDropdownLayout);
        constraintSet.connect(mSingleSelectDropdownLabel.getId(),
                ConstraintSet.START, mCode.getId(),
                ConstraintSet.END, element.getLevel() * mMarginSmall);
        constraintSet.connect(mSingleSelectDropdownLabel.getId(),
                ConstraintSet.END, mSingleSelectDropdownLayout.getId(),
                ConstraintSet.END, element.getLevel() * mMarginSmall);
        constraintSet.setHorizontalBias(mSingleSelectDropdownLabel.getId(), 0.0f);
        constraintSet.connect(mSingleSelectDropdownSpinner.getId(),
                ConstraintSet.START, mSingleSelectDropdownLayout.getId(),
                ConstraintSet.START, element.getLevel() * mMarginSmall);
        constraintSet.connect(mSingleSelectDropdownSpinner.getId(),
                ConstraintSet.END, mSingleSelectDropdownLayout.getId(),
                ConstraintSet.END, element.getLevel() * mMarginSmall);
        constraintSet.setHorizontalBias(mSingleSelectDropdownSpinner.getId(), 0.0f);
        constraintSet.connect(mTextInputLayout.getId(),
                ConstraintSet.START, mSingleSelectDropdownLayout.getId(),
                ConstraintSet.START, element.getLevel() * mMarginMedium);
        constraintSet.connect(mTextInputLayout.getId(),
                ConstraintSet.END, mSingleSelectDropdownLayout.getId(),
                ConstraintSet.END, element.getLevel() * mMarginMedium);
        constraintSet.applyTo(mSingleSelectDropdownLayout);
    }

    private void setSpinner(Element element) {
        // The spinner is left untouched when the element has no options.
        if (Collections.isNullOrEmpty(element.getOptions())) {
            return;
        }
        List<String> options = addDropDownOptions(element);
        HintSpinnerAdapter hintAdapter = new HintSpinnerAdapter(mContext, R.layout.spinner_row, options);
        mSingleSelectDropdownSpinner.setAdapter(hintAdapter);
        // Reset before setAnswer, so the selection made while binding is not taken as a user
        // choice and no option from an earlier bind stays tracked.
        mDidUserInteract = false;
        mLastSelectedOption = null;
        setAnswer(element);
        setOnItemSelectedListener(element);
        setTouchListener();
    }

    private void setTouchListener() {
        // Returning false leaves the touch to the spinner so it still opens its dropdown; only
        // ACTION_DOWN marks the interaction.
        mSingleSelectDropdownSpinner.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mDidUserInteract = true;
            }
            return false;
        });
    }

    private void setOnItemSelectedListener(Element element) {
        mSingleSelectDropdownSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The previous option is unchecked first, even when the hint row is chosen.
                if (mLastSelectedOption != null) {
                    mLastSelectedOption.setChecked(false);
                    mLastSelectedOption = null;
                }
                // Maps the position onto a list that starts with a hint row: with placeholder
                // "Select" and options [A, B], position 2 gives option index 1 (B); with no
                // placeholder, position 0 becomes 1 and gives A.
                position = Strings.isNullOrEmpty(element.getPlaceholderText()) ? position + 1 : position;
                if (position > 0) {
                    Option option = element.getOptions().get(position - 1);
                    handleSubElement(option);
                    // answer and the checked state change on every selection, but the element's
                    // answer and the listeners change only after a touch.
                    answer = option.getValue();
                    String label = option.getName();
                    option.setChecked(true);
                    mLastSelectedOption = option;
                    if (mDidUserInteract) {
                        element.setAnswer(answer);
                        List<Behavior> behaviors = element.getBehaviors();
                        // With secondary data on the first behavior, only its last dot-separated
                        // segment is kept and prefixed with the element name. For example, "a.b.c"
                        // on element "status" gives key "status.c", paired with the option's name.
                        if (behaviors != null && behaviors.size() > 0 && behaviors.get(0).getSecondaryData() != null) {
                            String[] dataRefElements = behaviors.get(0).getSecondaryData().split("\\.");
                            List<String> dataRefElementsList = Arrays.asList(dataRefElements);
                            dataRefElements = new String[1];
                            dataRefElements[0] = dataRefElementsList.get(dataRefElementsList.size() - 1);
                            dataRefElementsList = Arrays.asList(dataRefElements);
                            String secondaryDataKey = element.getName() + "." + dataRefElementsList.get(0);
                            SecondaryData secondaryData = new SecondaryData(secondaryDataKey, label);
                            onAnswerChangedWithSecondaryData(element, answer, java.util.Collections.singletonList(secondaryData));
                        } else {
                            onElementChanged(element, answer);
                        }
                        // Dependents are refreshed and behaviors run only after the change has
                        // been reported.
                        updateDependency(element);
                        handleBehavior(element);

                        if (mOnFormElementClickListener != null) mOnFormElementClickListener.onDropdownOptionClickListener(element, option);
                        // Cleared so a later programmatic selection is not treated as a user
                        // change.
                        mDidUserInteract = false;
                    }
                } else {
                    // Choosing the hint row hides and clears the sub-element text field. After a
                    // touch it also clears the element's answer and passes the first option to the
                    // click listener.
                    mTextInputLayout.setVisibility(View.GONE);
                    mTextInput.setText(null);
                    if (mDidUserInteract) {
                        element.setAnswer(null);
                        onElementChanged(element, null);
                        updateDependency(element);
                        handleBehavior(element);
                        
                        if (mOnFormElementClickListener != null) mOnFormElementClickListener.onDropdownOptionClickListener(element, element.getOptions().get(0));
                        mDidUserInteract = false;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });
    }

    private void handleBehavior(Element element) {
        mFormBehaviorHandler.performElementBehavior(element, null, null);
    }

    private void updateDependency(Element element) {
        mElementDependencyHandler.onDependencyUpdated(element.getName());
    }

    /**
     * Builds the rows in the order that onItemSelected and getAnswerPosition expect: the
     * placeholder first when present, then each option label. A null label becomes an empty row,
     * so indices stay aligned.
     */
    private List<String> addDropDownOptions(Element element) {
        List<String> dropdownList = new ArrayList<>();
        if (!Strings.isNullOrEmpty(element.getPlaceholderText())) {
            dropdownList.add(element.getPlaceholderText());
        }
        if (!Collections.isNullOrEmpty(element.getOptions())) {
            for (Option option : element.getOptions()) {
                String label = option.getLabel() == null ? "" : option.getLabel();
                dropdownList.add(label);
            }
        }
        return dropdownList;
    }

    /**
     * Switches the field to multi-line for TEXT_AREA input and otherwise leaves its line mode as
     * it is.
     */
    private void setTextArea(Element element) {
        if (InputType.TEXT_AREA.getLabel().equalsIgnoreCase(element.getInputType())) {
            mTextInput.setSingleLine(false);
        }
    }

    /**
     * The label becomes the hint when it has non-whitespace text. The placeholder is used only
     * when the label is whitespace; otherwise the hint keeps its current value.
     */
    private void setTextLabel(Element element) {
        if (!Strings.hasOnlyWhiteSpace(element.getLabel()) && !Strings.isNullOrEmpty(element.getLabel())) {
            mTextInputLayout.setHint(element.getLabel());
        } else if (Strings.hasOnlyWhiteSpace(element.getLabel()) && !Strings.isNullOrEmpty(element.getPlaceholderText())) {
            mTextInputLayout.setHint(element.getPlaceholderText());
        }
    }

    private void handleSubElement(Option option) {
        SubElement subElement = option.getSubElement();
        // The field is shown whenever the option has a sub-element, but it is set up only for TEXT
        // or TEXT_AREA types. Every other case, including no sub-element, clears the text.
        mTextInputLayout.setVisibility(subElement != null ? View.VISIBLE : View.GONE);
        if (subElement != null && (InputType.TEXT.getLabel().equalsIgnoreCase(subElement.getInputType()) ||
                InputType.TEXT_AREA.getLabel().equalsIgnoreCase(subElement.getInputType()))) {
            setTextArea(subElement);
            setTextLabel(subElement);
        } else {
            // clear input if unrelated subElement
            mTextInput.setText(null);
        }
    }

    /**
     * The element's own answer wins over the one held by the lookup service; it is stored in
     * answer and its spinner position returned. Example: option values [x, y], answer "y" and a
     * placeholder give 2, while an empty or unmatched answer gives 0, the hint row.
     */
    private int getAnswerPosition(Element element) {
        String ans = mElementLookupService.getAnswerForElementName(element.getName());
        if (!Strings.isNullOrEmpty(element.getAnswer())) {
            ans = element.getAnswer();
        }
        answer = ans;
        if (Strings.isNullOrEmpty(answer)) {
            return 0;
        }
        List<Option> optionList = element.getOptions();
        if (!Collections.isNullOrEmpty(optionList)) {
            for (int i = 0; i < optionList.size(); i++) {
                String value = optionList.get(i).getValue();
                if (!Strings.isNullOrEmpty(value) && value.equals(answer)) {
                    return Strings.isNullOrEmpty(element.getPlaceholderText()) ? i : i + 1;
                }
            }
        }
        return 0;
    }

    private void setAnswer(Element element) {
        // The default-value check runs before the answer is read. Passing false to setSelection
        // skips the selection animation.
        setDefaultIfNoValue(element);
        int selection = getAnswerPosition(element);
        mSingleSelectDropdownSpinner.setSelection(selection, false);
    }

    private void setDefaultIfNoValue(Element element) {
        // flag 512 marks that the default value was already checked
        if (element.hasFlag(512)) {
            return;
        }

        String answer = mElementLookupService.getAnswerForElement(element);

        if (Strings.isNullOrEmpty(answer) && !Strings.isNullOrEmpty(element.getDefaultValue())) {
            onElementChanged(element, element.getDefaultValue());
            updateDependency(element);
        }
        element.addFlags(512);
    }

    /**
     * Adapter that draws dropdown row 0 as a zero-height view, so the hint never appears in the
     * open list, while the closed spinner can still show it.
     */
    public class HintSpinnerAdapter extends ArrayAdapter<String> {
        private Context context;
        private List<String> items;

        public HintSpinnerAdapter(Context context, int resource, List<String> items) {
            super(context, resource, items);
            this.context = context;
            this.items = items;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View view;
            if (position == 0) {
                // Set the hint text/first element not visible
                TextView tv = new TextView(getContext());
                view = tv;
                tv.setHeight(0);
            } else {
                // Passing null rather than convertView keeps the zero-height TextView built for
                // row 0 from being reused as a normal row.
                view = super.getDropDownView(position, null, parent);
            }
            // Hide scroll bar because it appears sometimes unnecessarily
            parent.setVerticalScrollBarEnabled(false);
            return view;
        }
    }
}
