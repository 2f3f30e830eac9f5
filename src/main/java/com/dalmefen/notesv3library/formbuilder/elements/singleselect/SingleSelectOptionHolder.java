/*
 * Renders one radio-button option of a single-select question and keeps its checked state, the
 * Option's checked flag and the visibility of its child rows in step. bind sets the text, derives
 * checked from whether the stored answer equals the option's value, indents by level and applies
 * read-only styling. Selection changes go through updateOptionSelection, which updates the button,
 * the Option and the label weight, then asks the form click listener to show or hide the child
 * range. A click also reports the element as changed, and the first bind of an option that has not
 * set its children runs that same update once.
 */
package com.dalmefen.notesv3library.formbuilder.elements.singleselect;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder;

public class SingleSelectOptionHolder extends InputElementHolder {

    @BindView(R.id.singleSelectOptionLayout)
    ConstraintLayout mSingleSelectOptionLayout;
    @BindView(R.id.singleSelectOption)
    RadioButton mSingleSelectOptionRadioButton;

    public SingleSelectOptionHolder(View itemView, Context context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Element element) {
        super.bind(element);
        if (element != null) {
            setLabel(element);
            setSingleSelectOption(element);
            setIndentation(element);
            handleReadonly(element);
        }
    }

    @Override
    protected void handleReadonly(Element element) {
        // Either the element's own flag or form-wide read-only mode disables the option, and the
        // row is greyed so it reads as locked.
        boolean isReadOnly = element.isReadOnly() || mFormStateHandler.isReadOnlyMode();
        mSingleSelectOptionRadioButton.setEnabled(!isReadOnly);
        mSingleSelectOptionRadioButton.setClickable(!isReadOnly);
        mSingleSelectOptionLayout.setBackgroundColor(!isReadOnly ? mWhiteColor : mLightGreyColor);
        mSingleSelectOptionRadioButton.setTextColor(!isReadOnly ? mBlackColor : mDarkGrayColor);
    }

    @Override
    public void setLabel(Element element) {
        mSingleSelectOptionRadioButton.setText(element.getLabel());
    }

    @Override
    public void setIndentation(Element element) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mSingleSelectOptionLayout);
        // The start and end insets both equal the level times the small margin, so deeper options
        // shift right and narrow from both sides.
        constraintSet.connect(mSingleSelectOptionRadioButton.getId(), ConstraintSet.START, mSingleSelectOptionLayout.getId(), ConstraintSet.START, element.getLevel() * mMarginSmall);
        constraintSet.connect(mSingleSelectOptionRadioButton.getId(), ConstraintSet.END, mSingleSelectOptionLayout.getId(), ConstraintSet.END, element.getLevel() * mMarginSmall);
        constraintSet.applyTo(mSingleSelectOptionLayout);
    }

    private void setSingleSelectOption(Element element) {
        // Elements that are not an Option keep their label and indentation but get no checked
        // state or click handling.
        if (!(element instanceof Option)) return;

        String singleSelectValue = mElementLookupService.getAnswerForElement(element);
        Option singleSelectOption = (Option) element;
        // An option is checked when the stored answer for this element equals its value; for
        // example, the answer "B" checks only the option whose value is "B".
        boolean isChecked = singleSelectValue.equals(singleSelectOption.getValue());

        // This runs before the state is set below, so the child rows are shown or hidden to match
        // the stored answer the first time the option is bound.
        toggleChildrenIfFirstTime(singleSelectOption, isChecked);

        // Removes any checked-change listener left on the button so the programmatic setChecked
        // below cannot trigger it.
        mSingleSelectOptionRadioButton.setOnCheckedChangeListener(null);
        mSingleSelectOptionRadioButton.setChecked(isChecked);

        // The click sets the opposite of the state captured at bind time, so clicking a checked
        // option unchecks it.
        mSingleSelectOptionRadioButton.setOnClickListener(v -> updateSingleSelectOption((Option) element, !isChecked));
        setLabelStyle(isChecked ? Typeface.BOLD : Typeface.NORMAL);
    }

    private void toggleChildrenIfFirstTime(Option option, boolean isChecked) {
        if (!option.didSetChildren()) {
            updateOptionSelection(option, isChecked);
        }
    }

    private void updateSingleSelectOption(Option singleSelectOption, boolean isChecked) {
        updateOptionSelection(singleSelectOption, isChecked);
        // The change is reported after the selection, so listeners see the option's new checked
        // flag.
        onElementChanged(singleSelectOption);
    }

    private void updateOptionSelection(Option childrenGroup, boolean shouldSelect) {
        // The child range includes both ends: start 10 and end 12 give 3 positions.
        int positionCount = childrenGroup.getEndIndex() - childrenGroup.getStartIndex() + 1;
        mSingleSelectOptionRadioButton.setChecked(shouldSelect);
        childrenGroup.setChecked(shouldSelect);
        setLabelStyle(shouldSelect ? Typeface.BOLD : Typeface.NORMAL);
        // When no listener is attached, the button, the Option and the label still update, but the
        // child rows are not toggled.
        if (mOnFormElementClickListener != null) {
            mOnFormElementClickListener.onSingleSelectOptionClickListener(childrenGroup.getDirectParentPosition(), childrenGroup.getStartIndex(), positionCount);
        }
    }

    private void setLabelStyle(int typeface) {
        // The guard skips styling when the button field is null, which is the state unbind leaves
        // it in.
        if (mSingleSelectOptionRadioButton != null) {
            mSingleSelectOptionRadioButton.setTypeface(null, typeface);
        }
    }

    @Override
    protected String getAnswer() {
        return null;
    }
}
