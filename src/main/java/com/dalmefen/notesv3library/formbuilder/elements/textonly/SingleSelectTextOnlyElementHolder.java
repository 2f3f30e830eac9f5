/*
 * Shows a single-select element as read-only text, replacing the stored option value with that
 * option's label.
 */
package com.dalmefen.notesv3library.formbuilder.elements.textonly;

import android.content.Context;
import android.view.View;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;
import com.dalmefen.notesv3library.common.util.extensions.Collections;
import com.dalmefen.notesv3library.common.util.extensions.Strings;

import java.util.List;

public class SingleSelectTextOnlyElementHolder extends TextOnlyElementHolder {

	public SingleSelectTextOnlyElementHolder(View itemView, Context context) {
		super(itemView, context);
	}

	@Override
	public void bind(Element element) {
		super.bind(element);

		if (element != null) {
			mLabelTextView.setText(element.getLabel());
			mAnswerTextView.setText(getAnswer(element));
		}
	}

	/**
	 * Scans the options in order and returns the label of the first one whose non-empty value
	 * equals the stored answer. With options valued "r" and "b" labelled Red and Blue and an
	 * answer of "b", the result is Blue. A null answer, no options or no match gives an empty
	 * string.
	 */
	private String getAnswer(Element element) {
		String answer = mElementLookupService.getAnswerForElement(element);
		final List<Option> options = element.getOptions();

		if(!Collections.isNullOrEmpty(element.getOptions())) {
			for (int i = 0; i < options.size(); i++) {
				String value = options.get(i).getValue();
				if(!Strings.isNullOrEmpty(value) && value.equals(answer)) {
					return options.get(i).getLabel();
				}
			}
		}
		return "";
	}
}
