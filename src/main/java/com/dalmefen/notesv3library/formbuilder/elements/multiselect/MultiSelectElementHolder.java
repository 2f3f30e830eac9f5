/*
 * Renders the header row of a multi-select element: an optional code text and a label indented by
 * the element's level. bind hands the element to the base holder, then sets the label, the code,
 * the indentation and the read-only state, in that order. The read-only step does nothing here and
 * getAnswer returns null, so the row only displays.
 */
package com.dalmefen.notesv3library.formbuilder.elements.multiselect;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.util.extensions.Collections;
import com.dalmefen.notesv3library.common.util.extensions.Strings;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder;

public class MultiSelectElementHolder extends InputElementHolder
{

	@BindView(R.id.multiSelectLayout)
	ConstraintLayout mMultiSelectLayout;

	@BindView(R.id.multiSelectLabel)
	TextView mMultiSelectLabel;

	@BindView(R.id.code)
	TextView mCode;

	public MultiSelectElementHolder(View itemView, Context context)
	{
		super(itemView, context);
		ButterKnife.bind(this, itemView);
	}

	@Override
	protected String getAnswer()
	{
		return null;
	}

	@Override
	protected void handleReadonly(Element element)
	{

	}

	@Override
	public void bind(Element element)
	{
		super.bind(element);
		if (element != null)
		{
			setLabel(element);
			setCode(element);
			setIndentation(element);
			handleReadonly(element);
		}
	}

	/**
	 * Falls back to the instructions when the label is empty, so a header with only instructions
	 * still shows text.
	 */
	private String getLabel(Element element) {
		String label = element.getLabel();
		return label.isEmpty() ? element.getInstructions() : label;
	}

	@Override
	public boolean isLabelAvailable(Element element) {
		return !Strings.isNullOrEmpty(getLabel(element));
	}

	private void setCode(Element element)
	{
		if (!Strings.isNullOrEmpty(element.getCode()))
		{
			mCode.setVisibility(View.VISIBLE);
			mCode.setText(element.getCode());
		}
		else
		{
			mCode.setVisibility(View.GONE);
		}
	}

	@Override
	public void setLabel(Element element)
	{
		String label = getLabel(element);
		// The label is hidden when there are no options or no text to show, e.g. an element with
		// label "" and no instructions.
		if (Collections.isNullOrEmpty(element.getOptions()) || Strings.isNullOrEmpty(label))
        {
            mMultiSelectLabel.setVisibility(View.GONE);
            return;
        }

        mMultiSelectLabel.setVisibility(View.VISIBLE);
        mMultiSelectLabel.setText(label);
		// Dark grey text marks that the shown string came from the instructions rather than the
		// label.
		mMultiSelectLabel.setTextColor(element.getLabel().isEmpty()? mDarkGrayColor : mBlackColor);
    }

	@Override
	public void setIndentation(Element element)
	{
		ConstraintSet constraintSet = new ConstraintSet();
		constraintSet.clone(mMultiSelectLayout);
		// Both ends get the same margin of level times mMarginSmall, e.g. level 2 with
		// mMarginSmall 8 gives 16 on each side; bias 0 then keeps the label at the start side.
		constraintSet.connect(mMultiSelectLabel.getId(), ConstraintSet.START, mCode.getId(), ConstraintSet.END, element.getLevel() * mMarginSmall);
		constraintSet.connect(mMultiSelectLabel.getId(), ConstraintSet.END, mMultiSelectLayout.getId(), ConstraintSet.END, element.getLevel() * mMarginSmall);
		constraintSet.setHorizontalBias(mMultiSelectLabel.getId(), 0);
		constraintSet.applyTo(mMultiSelectLayout);
	}
}
