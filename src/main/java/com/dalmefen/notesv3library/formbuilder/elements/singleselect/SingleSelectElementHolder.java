/*
 * Renders the header row of a single-select question: an optional code, a label that gains a red
 * asterisk when the answer is required, and indentation by nesting level. bind fills the code,
 * label and indentation from the element. The required flag arrives separately through
 * handleRequired, which stores it and redraws the label from the bound element. The header holds
 * no answer of its own, so getAnswer yields null and read-only mode changes nothing.
 */
package com.dalmefen.notesv3library.formbuilder.elements.singleselect;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.util.extensions.Strings;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder;

import java.util.Locale;

public class SingleSelectElementHolder extends InputElementHolder {

    @BindView(R.id.singleSelectLayout)
    ConstraintLayout mSingleSelectLayout;
    @BindView(R.id.singleSelectLabel)
    TextView mSingleSelectLabel;
    @BindView(R.id.code)
    TextView mCode;

    /**
     * This flag is set only through handleRequired and read by setLabel, so a label drawn before
     * the flag arrives lacks the asterisk until handleRequired redraws it.
     */
    private boolean mIsRequired;

    public SingleSelectElementHolder(View itemView, Context context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Element element) {
        super.bind(element);
        if (element != null) {
            setLabel(element);
            setCode(element);
            setIndentation(element);
            handleReadonly(element);
        }
    }

    @Override
    protected void handleReadonly(Element element) {
        // no special treatment in read only mode
    }

    private void setCode(Element element) {
        if (!Strings.isNullOrEmpty(element.getCode())) {
            mCode.setVisibility(View.VISIBLE);
            mCode.setText(element.getCode());
        } else {
            mCode.setVisibility(View.GONE);
            // The text is cleared as well as hidden so a recycled holder does not keep an old
            // code.
            mCode.setText(null);
        }
    }

    @Override
    public void setLabel(Element element) {
        String label = element.getLabel();
        if (!Strings.isNullOrEmpty(label)) {
            mSingleSelectLabel.setVisibility(View.VISIBLE);
            if (isRequired()) {
                // Locale.US keeps the formatting independent of the device locale.
                String answerLabelWithMark = String.format(Locale.US, "%s %s", label, "*");
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(answerLabelWithMark);
                // The red span starts right after the label and covers the space and the asterisk:
                // for "Name" the text is "Name *", and positions 4 to 6 turn red.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), label.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mSingleSelectLabel.setText(spannableStringBuilder);
            } else {
                mSingleSelectLabel.setText(label);
            }
        } else {
            mSingleSelectLabel.setVisibility(View.GONE);
        }
    }

    private boolean isRequired() {
        return mIsRequired;
    }

    @Override
    protected void handleRequired(boolean isRequired) {
        mIsRequired = isRequired;
        // The label is redrawn at once, so the asterisk appears or disappears without waiting for
        // a rebind.
        setLabel(getElement());
    }

    @Override
    protected String getAnswer() {
        return null;
    }

    @Override
    public void setIndentation(Element element) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mSingleSelectLayout);
        // Both margins scale with the nesting level: level 2 with a small margin of 8 pixels puts
        // 16 on each side, and level 0 removes the indent.
        constraintSet.connect(mSingleSelectLabel.getId(), ConstraintSet.START, mCode.getId(), ConstraintSet.END, element.getLevel() * mMarginSmall);
        constraintSet.connect(mSingleSelectLabel.getId(), ConstraintSet.END, mSingleSelectLayout.getId(), ConstraintSet.END, element.getLevel() * mMarginSmall);
        // A bias of 0 pins the label to its start constraint when it is narrower than the space
        // between its two anchors.
        constraintSet.setHorizontalBias(mSingleSelectLabel.getId(), 0);
        constraintSet.applyTo(mSingleSelectLayout);
    }
}
