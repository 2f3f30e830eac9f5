/*
 * Displays an element's label and its stored answer as plain text with no input controls;
 * SingleSelectTextOnlyElementHolder overrides bind to reformat the answer.
 */
package com.dalmefen.notesv3library.formbuilder.elements.textonly;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmefen.notesv3library.R2;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder;

public class TextOnlyElementHolder extends ElementHolder {

	@BindView(R2.id.labelTextView)
	TextView mLabelTextView;
	@BindView(R2.id.answerTextView)
	TextView mAnswerTextView;

	public TextOnlyElementHolder(View itemView, Context context) {
		super(itemView, context);
	}

	/**
	 * A null element leaves both text views showing whatever they held before.
	 */
	@Override
	public void bind(Element element) {
		super.bind(element);

		if (element != null) {
			mLabelTextView.setText(element.getLabel());
			mAnswerTextView.setText(mElementLookupService.getAnswerForElement(element));
		}
	}
}
