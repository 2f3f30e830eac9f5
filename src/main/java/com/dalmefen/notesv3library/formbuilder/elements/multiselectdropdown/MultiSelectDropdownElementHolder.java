/*
 * Shows a form element where the user picks several options. A spinner lists the options still
 * open, and each picked option shows as a removable chip in a list laid out with flexbox. bind
 * rebuilds the spinner labels, sets the listeners for picking and for chip removal, loads saved
 * answers into the chips, applies indentation, and then enables or locks the control. Two lists
 * are shared across the methods: mOptionLabels backs the spinner and mMultiSelectChipOptions holds
 * the picked options. Every pick, select-all or removal moves labels between them, writes the chip
 * values back as the element's answers and notifies the change handlers.
 */
package com.dalmefen.notesv3library.formbuilder.elements.multiselectdropdown;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R2;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;
import com.dalmefen.notesv3library.common.util.extensions.Collections;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder;
import com.dalmefen.notesv3library.formbuilder.elements.multiselectdropdown.chipadapter.MultiSelectDropdownChipAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectDropdownElementHolder extends InputElementHolder {

    @BindView(R2.id.multiSelectDropdownLayout) ConstraintLayout mMultiSelectDropdownLayout;
    @BindString(R2.string.select_all_apply) String mSelectAllApply;
    @BindView(R2.id.multiSelectDropdownLabel) TextView mMultiSelectDropdownLabel;
    @BindView(R2.id.nestedScrollView) NestedScrollView mNestedScrollView;
    @BindView(R2.id.chipsRecyclerView) RecyclerView mChipsRecyclerView;
    @BindView(R2.id.multiSelectDropdownSpinner) AppCompatSpinner mMultiSelectDropdownSpinner;

    /**
     * Options currently shown as chips; the chip adapter is built with this list, and saveAnswer
     * turns it into the answer list.
     */
    private List<Option> mMultiSelectChipOptions = new ArrayList<>();
    /**
     * Spinner labels: index 0 is the placeholder, index 1 the select-all text, then the labels of
     * options not yet picked; listener positions index straight into this list.
     */
    private List<String> mOptionLabels;
    /**
     * Set by the first initChipListIfFirstTime call, so later binds of this holder skip that step.
     */
    private boolean mDidInitInitialChipList;
    /**
     * The spinner's original background, kept so an editable bind can restore it after
     * handleReadonly replaced it with a grey colour.
     */
    private Drawable mSpinnerBackground;

    public MultiSelectDropdownElementHolder(View itemView, Context context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
        mSpinnerBackground = mMultiSelectDropdownSpinner.getBackground();
    }

    @Override
    public void bind(Element multiSelectDropdownElement) {
        super.bind(multiSelectDropdownElement);
        if (multiSelectDropdownElement == null) return;

        // Order matters: setSpinner rebuilds mOptionLabels with every option label, then setAnswer
        // removes the labels of saved answers from it; in the reverse order, options already
        // picked would still be offered in the spinner.
        setLabel(multiSelectDropdownElement);
        setSpinner(multiSelectDropdownElement);
        setAnswer(multiSelectDropdownElement);
        setIndentation(multiSelectDropdownElement);
        // The control is locked if either the element itself or the whole form is read-only;
        // otherwise every spinner property that handleReadonly changes is set back.
        if (multiSelectDropdownElement.isReadOnly() || mFormStateHandler.isReadOnlyMode()) {
            handleReadonly(multiSelectDropdownElement);
        } else {
            mMultiSelectDropdownSpinner.setEnabled(true);
            mMultiSelectDropdownSpinner.setClickable(true);
            mMultiSelectDropdownSpinner.setVisibility(View.VISIBLE);
            mMultiSelectDropdownSpinner.setBackground(mSpinnerBackground);
        }
    }

    @Override
    protected void handleReadonly(Element element) {
        mMultiSelectDropdownSpinner.setEnabled(false);
        mMultiSelectDropdownSpinner.setClickable(false);
        mMultiSelectDropdownSpinner.setBackgroundColor(mLightGreyColor);
        mMultiSelectDropdownSpinner.setVisibility(View.GONE);
        // The adapter is dropped only while the placeholder at position 0 is selected; setSpinner
        // installs a new adapter on the next bind.
        if (mMultiSelectDropdownSpinner instanceof AppCompatSpinner &&
                mMultiSelectDropdownSpinner.getSelectedItemPosition() == 0) {
            mMultiSelectDropdownSpinner.setAdapter(null);
        }
    }

    @Override
    public void setLabel(Element element) {
        mMultiSelectDropdownLabel.setText(element.getLabel());
    }

    @Override
    protected String getAnswer() {
        return null;
    }

    /**
     * The label, the chip scroll view and the spinner all get start and end margins of
     * mMarginSmall times the element's level, so level 2 gives 2 * mMarginSmall on each side and
     * level 0 gives none; a horizontal bias of 0 keeps the label and spinner at the start edge.
     */
    @Override
    public void setIndentation(Element element) {
        ConstraintSet set = new ConstraintSet();
        set.clone(mMultiSelectDropdownLayout);
        set.connect(mMultiSelectDropdownLabel.getId(), ConstraintSet.START, mMultiSelectDropdownLayout.getId(), ConstraintSet.START, mMarginSmall * element.getLevel());//start
        set.connect(mMultiSelectDropdownLabel.getId(), ConstraintSet.END, mMultiSelectDropdownLayout.getId(), ConstraintSet.END, mMarginSmall * element.getLevel());//end
        set.setHorizontalBias(mMultiSelectDropdownLabel.getId(), 0f);

        set.connect(mNestedScrollView.getId(), ConstraintSet.START, mMultiSelectDropdownLayout.getId(), ConstraintSet.START, mMarginSmall * element.getLevel());//start
        set.connect(mNestedScrollView.getId(), ConstraintSet.END, mMultiSelectDropdownLayout.getId(), ConstraintSet.END, mMarginSmall * element.getLevel());//end

        set.connect(mMultiSelectDropdownSpinner.getId(), ConstraintSet.START, mMultiSelectDropdownLayout.getId(), ConstraintSet.START, mMarginSmall * element.getLevel());//start
        set.connect(mMultiSelectDropdownSpinner.getId(), ConstraintSet.END, mMultiSelectDropdownLayout.getId(), ConstraintSet.END, mMarginSmall * element.getLevel());//end
        set.setHorizontalBias(mMultiSelectDropdownSpinner.getId(), 0f);
        set.applyTo(mMultiSelectDropdownLayout);
    }

    private void setSpinner(Element element) {
        // Without options the spinner's previous adapter and listener are dropped.
        if (Collections.isNullOrEmpty(element.getOptions())) {
            mMultiSelectDropdownSpinner.setOnItemSelectedListener(null);
            mMultiSelectDropdownSpinner.setAdapter(null);
            return;
        }

        // Every bind creates a new label list and spinner adapter, and the listeners below capture
        // this element with these new adapters, replacing the listeners from any earlier bind.
        mOptionLabels = addDropDownOptions(element);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, mOptionLabels);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mMultiSelectDropdownSpinner.setAdapter(spinnerArrayAdapter);
        MultiSelectDropdownChipAdapter multiSelectDropdownChipAdapter = getChipAdapter();
        setOnItemSelectedListener(element, spinnerArrayAdapter, multiSelectDropdownChipAdapter);
        setOnRemoveChipClickListener(element, spinnerArrayAdapter, multiSelectDropdownChipAdapter);
        initChipListIfFirstTime(element, multiSelectDropdownChipAdapter);
    }

    /**
     * The user may have saved existing answers to this element, so we need to initialize
     * the Chip List with them.
     *
     * @param multiSelectDropdownElement
     * @param chipAdapter
     */
    private void initChipListIfFirstTime(Element multiSelectDropdownElement, MultiSelectDropdownChipAdapter chipAdapter) {
        // Runs once per holder instance; on later binds the chip list is refilled only by
        // setAnswer.
        if (mDidInitInitialChipList) return;

        List<Option> options = multiSelectDropdownElement.getOptions();
        List<String> existingAnswers = mElementLookupService.getAnswersForElement(multiSelectDropdownElement);

        if (!Collections.isNullOrEmpty(options) && !Collections.isNullOrEmpty(existingAnswers)) {
            int currentAnswersFound = 0;
            // Chips follow the order of the options, and the loop stops once it has found as many
            // matches as there are answers: with answers [b, d] over options a to e, the check at
            // e ends the loop.
            for (int i = 0; i < options.size(); i++) {
                if (currentAnswersFound >= existingAnswers.size()) {
                    break;
                } else {
                    Option option = options.get(i);
                    if (existingAnswers.contains(option.getValue())) {
                        mMultiSelectChipOptions.add(option);
                        currentAnswersFound += 1;
                    }
                }
            }
        }

        mNestedScrollView.setVisibility(Collections.isNullOrEmpty(mMultiSelectChipOptions) ? View.GONE : View.VISIBLE);
        mMultiSelectDropdownSpinner.setSelection(0);
        chipAdapter.notifyDataSetChanged();
        mDidInitInitialChipList = true;
    }

    private void setOnItemSelectedListener(Element element, ArrayAdapter<String> spinnerArrayAdapter, MultiSelectDropdownChipAdapter multiSelectDropdownChipAdapter) {
        mMultiSelectDropdownSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions match mOptionLabels: 0 is the placeholder and does nothing, so the
                // methods below can reset the selection to 0 without starting another update; 1 is
                // select-all and 2 or above is a single option.
                if (position > 1) {
                    updateMultiSelectDropdown(element, position, multiSelectDropdownChipAdapter, spinnerArrayAdapter);
                } else if (position == 1) { // take care of select all option
                    updateOnSelectAllOption(element, multiSelectDropdownChipAdapter, spinnerArrayAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // nothing to do here
            }
        });
    }

    private void setOnRemoveChipClickListener(Element element, ArrayAdapter<String> spinnerArrayAdapter, MultiSelectDropdownChipAdapter multiSelectDropdownChipAdapter) {
        multiSelectDropdownChipAdapter.setOnRemoveChipClickListener(position -> {
            // Removal is ignored while the element or the form is read-only.
            if (!element.isReadOnly() && !mFormStateHandler.isReadOnlyMode()) {
                // The label goes to the end of mOptionLabels: with labels [placeholder,
                // select-all, A, C], removing chip B gives [placeholder, select-all, A, C, B], so
                // the spinner order can differ from the option order.
                mOptionLabels.add(mMultiSelectChipOptions.get(position).getLabel());
                mMultiSelectChipOptions.remove(position);

                saveAnswer(element);
                onElementChanged(element);

                spinnerArrayAdapter.notifyDataSetChanged();
                multiSelectDropdownChipAdapter.notifyDataSetChanged();
            }
        });
    }

    private List<String> addDropDownOptions(Element multiSelectDropdownElement) {
        List<String> dropdownOptions = new ArrayList<>();
        // A null placeholder or null option label becomes an empty string; options A, B and C give
        // five entries in all.
        dropdownOptions.add(multiSelectDropdownElement.getPlaceholderText() == null ? "" : multiSelectDropdownElement.getPlaceholderText());
        dropdownOptions.add(mSelectAllApply);
        if (!Collections.isNullOrEmpty(multiSelectDropdownElement.getOptions())) {
            for (Option option : multiSelectDropdownElement.getOptions()) {
                dropdownOptions.add(option.getLabel() == null ? "" : option.getLabel());
            }
        }
        return dropdownOptions;
    }

    /**
     * Builds a new chip adapter over mMultiSelectChipOptions, uses a FlexboxLayoutManager for the
     * chips, and hides the scroll view while there are no chips.
     */
    private MultiSelectDropdownChipAdapter getChipAdapter() {
        MultiSelectDropdownChipAdapter multiSelectDropdownChipAdapter = new MultiSelectDropdownChipAdapter(mContext, mMultiSelectChipOptions);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        mChipsRecyclerView.setLayoutManager(flexboxLayoutManager);
        mChipsRecyclerView.setAdapter(multiSelectDropdownChipAdapter);
        mNestedScrollView.setVisibility(Collections.isNullOrEmpty(mMultiSelectChipOptions) ? View.GONE : View.VISIBLE);
        return multiSelectDropdownChipAdapter;
    }

    private void updateMultiSelectDropdown(Element element, int position, MultiSelectDropdownChipAdapter multiSelectDropdownChipAdapter, ArrayAdapter<String> spinnerArrayAdapter) {
        List<Option> dropdownOptions = element.getOptions();
        // The first option whose label equals the selected label, ignoring case, becomes a chip,
        // and that label is then removed: labels [placeholder, select-all, A, B, C] at position 3
        // add option B and leave [placeholder, select-all, A, C].
        String labelName = mOptionLabels.get(position);
        for (Option option : dropdownOptions) {
            if (labelName.equalsIgnoreCase(option.getLabel())) {
                mMultiSelectChipOptions.add(option);
                break;
            }
        }

        mOptionLabels.remove(position);
        mNestedScrollView.setVisibility(Collections.isNullOrEmpty(mMultiSelectChipOptions) ? View.GONE : View.VISIBLE);
        mMultiSelectDropdownSpinner.setSelection(0);

        // Answers are written before the handlers are notified, so the handlers see the updated
        // list.
        saveAnswer(element);
        onElementChanged(element);

        multiSelectDropdownChipAdapter.notifyDataSetChanged();
        spinnerArrayAdapter.notifyDataSetChanged();
    }

    private void updateOnSelectAllOption(Element element, MultiSelectDropdownChipAdapter multiSelectDropdownChipAdapter, ArrayAdapter<String> spinnerArrayAdapter) {
        // Options that are already chips are not added again, and each option's label is removed
        // from mOptionLabels by value.
        for (Option option : element.getOptions()) {
            if (!mMultiSelectChipOptions.contains(option)) {
                mMultiSelectChipOptions.add(option);
            }
            mOptionLabels.remove(option.getLabel());
        }
        mNestedScrollView.setVisibility(Collections.isNullOrEmpty(mMultiSelectChipOptions) ? View.GONE : View.VISIBLE);
        mMultiSelectDropdownSpinner.setSelection(0);

        saveAnswer(element);
        onElementChanged(element);

        multiSelectDropdownChipAdapter.notifyDataSetChanged();
        spinnerArrayAdapter.notifyDataSetChanged();
    }

    /**
     * The Chip list will be used as the single source-of-truth for answer list,
     * so Spinner changes (option removal, option add) should sync with Chip list changes.
     *
     * @param multiSelectDropDownElement
     */
    private void saveAnswer(Element multiSelectDropDownElement) {
        // Answer values follow the chip order, so picks and removals change the order of the saved
        // answers; an empty chip list saves an empty list.
        List<String> answers = new ArrayList<>();
        for (Option option : mMultiSelectChipOptions) {
            answers.add(option.getValue());
        }

        multiSelectDropDownElement.setAnswers(answers);
    }

    private void setAnswer(Element multiSelectDropdownElement) {
        // The list is cleared first, so chips added by initChipListIfFirstTime are replaced. Here
        // the chip order follows the saved answers, values are matched ignoring case, and an
        // answer that matches several options adds each one.
        mMultiSelectChipOptions.clear();
        List<String> savedAnswers = mElementLookupService.getAnswersForElement(multiSelectDropdownElement);
        List<Option> options = multiSelectDropdownElement.getOptions();

        if (!Collections.isNullOrEmpty(savedAnswers) && !Collections.isNullOrEmpty(options)) {
            for (String answer : savedAnswers) {
                for (Option option : options) {
                    if (answer.equalsIgnoreCase(option.getValue())) {
                        mMultiSelectChipOptions.add(option);
                        mOptionLabels.remove(option.getLabel());
                    }
                }
            }
        }
        mNestedScrollView.setVisibility(Collections.isNullOrEmpty(mMultiSelectChipOptions) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onElementChanged(Element multiSelectDropdownElement) {
        // Notifies the element-change handler first and then the view-change handler, passing this
        // holder.
        mElementChangeHandler.onElementChanged(multiSelectDropdownElement);
        mElementViewChangeHandler.onViewChanged(multiSelectDropdownElement, this);
    }
}
