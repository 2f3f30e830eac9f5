/*
 * Shows one option of a multi-select element as a checkbox and keeps the option's checked state,
 * its child rows and its read-only look in step with the stored answer. bind fixes up the parent
 * name, then sets the label, syncs the checkbox with the answer, notifies observers and indents by
 * level. It applies read-only rules last, because that step may remove the listeners
 * setMultiSelectOption attached. A click reads the current answer, flips the option and asks the
 * form listener to show or hide the option's child rows, reporting the change from that listener's
 * callback.
 */
package com.dalmefen.notesv3library.formbuilder.elements.multiselect;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementDependencyLookupService;
import com.dalmefen.notesv3library.common.util.observer.NotesV3ElementObserversService;
import com.dalmefen.notesv3library.formbuilder.adapter.InputElementHolder;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormBehaviorHandler;

import javax.inject.Inject;

public class MultiSelectOptionHolder extends InputElementHolder
{
	@Inject
	IFormBehaviorHandler mFormBehaviorHandler;

	@Inject
	IElementDependencyLookupService mElementDependencyLookupService;

	@BindView(R.id.multiSelectOptionLayout)
	ConstraintLayout mMultiSelectOptionLayout;

	@BindView(R.id.multiSelectOption)
	CheckBox mMultiSelectOptionCheckBox;
	private NotesV3ElementObserversService observerService = new NotesV3ElementObserversService();

	public MultiSelectOptionHolder(View itemView, Context context)
	{
		super(itemView, context);
		ButterKnife.bind(this, itemView);
		// Injection runs after view binding and fills mFormBehaviorHandler and
		// mElementDependencyLookupService through the injector.
		NotesV3Injector.get().inject(this);
	}

	@Override
	protected String getAnswer()
	{
		return null;
	}

	@Override
	protected void handleReadonly(Element element)
	{
		// When the parent's behavior is "readonlyif", only the form's read-only mode is kept from
		// this starting value.
		boolean isReadonly = element.isReadOnly() || mFormStateHandler.isReadOnlyMode();
		// An option counts as selected when the answer stored for it equals its value, e.g. answer
		// "yes" for an option whose value is "yes".
		boolean isSelected = mElementLookupService.getAnswerForElement(element).equals(((Option) element).getValue());

		String parentReadonly = "";
		if (element.getParentElement() != null && element.getParentElement().getBehaviors() != null
				&& !element.getParentElement().getBehaviors().isEmpty())
		{
			// Only the parent's first behavior is inspected. The string stays empty when there is
			// no parent or it has no behaviors, so the else branch runs.
			parentReadonly = element.getParentElement().getBehaviors().get(0).getBehaviorType();
		}

		if (parentReadonly.equals("readonlyif"))
		{
			String parentDependentElementName = element.getParentElement().getBehaviors().get(0).getTargetName();
			// Under readonlyif the option is read-only when the form is, or when the target element
			// has any answer, and its visibility is left as it was.
			isReadonly = mFormStateHandler.isReadOnlyMode() || !mElementLookupService.getAnswerForElementName(parentDependentElementName).isEmpty();
		}
		else
		{
			// Hide unselected options in read-only mode
			mMultiSelectOptionCheckBox.setVisibility(isReadonly && !isSelected ? View.GONE : View.VISIBLE);
		}

		mMultiSelectOptionCheckBox.setEnabled(!isReadonly);
		mMultiSelectOptionCheckBox.setClickable(!isReadonly);

		// Removing both listeners stops the click handler set in setMultiSelectOption from
		// changing the answer while the option is read-only.
		if (isReadonly)
		{
			mMultiSelectOptionCheckBox.setOnClickListener(null);
			mMultiSelectOptionCheckBox.setOnCheckedChangeListener(null);
		}

		// Read-only options get a light grey background and dark grey text, and editable ones
		// white and black.
		mMultiSelectOptionLayout.setBackgroundColor(isReadonly? mLightGreyColor : mWhiteColor);
		mMultiSelectOptionCheckBox.setTextColor(isReadonly? mDarkGrayColor : mBlackColor);
	}

	@Override
	public void bind(Element element)
	{
		super.bind(element);
		if (element != null)
		{
			String parentName = element.getParentElementName();

			// A name with no dot, such as "group", is replaced by the attached parent's name; a
			// dotted name such as "form.group" is kept as it is.
			if (parentName.split("\\.").length < 2)
			{
				if (element.getParentElement() != null)
				{
					element.setParentElementName(element.getParentElement().getName());
				}
				else
				{
					element.setParentElementName(element.getParentElementName());
				}

			}

			setLabel(element);
			setMultiSelectOption(element);
			// Observers are notified after the checkbox and the option's checked state have been
			// synced with the answer.
			observerService.notifyObservers(element);
			setIndentation(element);
			handleReadonly(element);
		}
	}

	@Override
	public void setLabel(Element element)
	{
		mMultiSelectOptionCheckBox.setText(element.getLabel());
	}

	@Override
	public void setIndentation(Element element)
	{
		ConstraintSet constraintSet = new ConstraintSet();
		constraintSet.clone(mMultiSelectOptionLayout);
		constraintSet.connect(mMultiSelectOptionCheckBox.getId(), ConstraintSet.START, mMultiSelectOptionLayout.getId(), ConstraintSet.START, element.getLevel() * mMarginSmall);
		constraintSet.applyTo(mMultiSelectOptionLayout);
	}

	private void setMultiSelectOption(Element element)
	{
		String answer = mElementLookupService.getAnswerForElement(element);
		Option option = (Option) element;

		// The option is checked when the stored answer equals its value.
		boolean shouldIncludeChildren = answer.equals(option.getValue());
		toggleChildrenIfFirstTime(option, shouldIncludeChildren);
		// Clearing the checked-change listener first keeps setChecked from firing any listener
		// already attached to this checkbox.
		mMultiSelectOptionCheckBox.setOnCheckedChangeListener(null);
		mMultiSelectOptionCheckBox.setChecked(shouldIncludeChildren);
		mMultiSelectOptionCheckBox.setOnClickListener(view ->
		{
			String answerMultiSelect = mElementLookupService.getAnswerForElement(element);
			// The toggle is decided from the answer as stored now, not from the checkbox: if the
			// answer already equals the value, the children are removed, otherwise they are
			// included.
			boolean shouldIncludeChildrenOnClick = !answerMultiSelect.equals(option.getValue());
			updateMultiSelectOption(option, shouldIncludeChildrenOnClick);
		});

		// Style 1 is Typeface.BOLD and 0 is NORMAL, so a checked option's label is bold.
		setLabelStyle(shouldIncludeChildren? 1 : 0);
	}

	private void toggleChildrenIfFirstTime(Option option, boolean shouldIncludeChildren)
	{
		// The listener is called only when the stored answer disagrees with isChecked, so
		// rebinding an option that already matches doesn't show or hide its children again; the
		// empty callback reports no change.
		if (shouldIncludeChildren != option.isChecked())
		{
			// Start and end indexes are inclusive: start 5 and end 7 give 3 children.
			int childrenCount = option.getEndIndex() - option.getStartIndex() + 1;

			mOnFormElementClickListener.onMultiSelectOptionClickListener(option.getDirectParentPosition(), option.getStartIndex(), childrenCount, () ->
			{
				return null;
			});

			option.setChecked(shouldIncludeChildren);
		}
	}

	private void updateMultiSelectOption(Option option, boolean shouldIncludeChildren)
	{
		int childrenCount = option.getEndIndex() - option.getStartIndex() + 1;

		// The checkbox, the option and the label style are updated before the listener call, so
		// the view already shows the click.
		mMultiSelectOptionCheckBox.setChecked(shouldIncludeChildren);
		option.setChecked(shouldIncludeChildren);
		setLabelStyle(shouldIncludeChildren? 1 : 0);

		mOnFormElementClickListener.onMultiSelectOptionClickListener(option.getDirectParentPosition(), option.getStartIndex(), childrenCount, () ->
		{
			onElementChanged(option);
			return null;
		});
	}

	private void setLabelStyle(int style)
	{
		// The view binding's unbind sets the checkbox to null, and styling is skipped in that
		// case.
		if (mMultiSelectOptionCheckBox != null)
		{
			mMultiSelectOptionCheckBox.setTypeface(null, style);
		}
	}
}
