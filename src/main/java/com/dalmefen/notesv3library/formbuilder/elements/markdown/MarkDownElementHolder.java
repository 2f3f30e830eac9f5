/*
 * Shows a form element as rendered Markdown in one TextView bound by ButterKnife. bind passes the
 * element to the base holder, then setLabel picks the element's text, falling back to its label.
 * getAnswer returns null and handleReadonly does nothing, so the holder only displays content and
 * never produces an answer.
 */
package com.dalmefen.notesv3library.formbuilder.elements.markdown;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.util.extensions.Strings;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder;

import ru.noties.markwon.Markwon;

public class MarkDownElementHolder extends InputElementHolder
{
	private static final String TAG = "TextElementHolder";
	@BindView(R.id.textInput)
	TextView mTextInput;

	public MarkDownElementHolder(View itemView, Context context)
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
		}
	}

	@Override
	public void setLabel(Element element)
	{
		// Markdown text wins; the label is only a fallback when the text is null, empty or
		// whitespace-only. If neither has content, the view is cleared.
		if (!Strings.hasOnlyWhiteSpace(element.getText()) && !Strings.isNullOrEmpty(element.getText()))
		{
			// The same stripped string feeds both setText and Markwon, so the plain text and the
			// rendered view match.
			String text = stripWebTargetElements(element.getText());
			mTextInput.setText(text);

			// setText first puts the raw text in place, then Markwon replaces it with the rendered
			// Markdown in the same view; a new Markwon instance is built on every bind.
			Markwon markwon = Markwon.create(mContext);
			markwon.setMarkdown(mTextInput, text);
		}
		else if (!Strings.isNullOrEmpty(element.getLabel()))
		{
			mTextInput.setText(element.getLabel());
		}
		else
		{
			mTextInput.setText("");
		}
	}

	/**
	 * Removes every occurrence of the exact string {:target="_blank"}; any other spelling of the
	 * attribute passes through unchanged.
	 */
	private String stripWebTargetElements(String text)
	{
		return text.replace("{:target=\"_blank\"}", "");
	}
}
