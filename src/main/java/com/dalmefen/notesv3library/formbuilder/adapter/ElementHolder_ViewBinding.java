/*
 * ButterKnife binding for ElementHolder: the constructor writes the warning and section colours
 * and both margins into the holder's fields, and unbind has nothing to release.
 */
package com.dalmefen.notesv3library.formbuilder.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.dalmefen.notesv3library.R;

public class ElementHolder_ViewBinding implements Unbinder
{

	/**
	 * @deprecated Use {@link #ElementHolder_ViewBinding(ElementHolder, Context)}.
	 */
	@Deprecated
	public ElementHolder_ViewBinding(ElementHolder target, View source)
	{
		// Only takes the context from the view and delegates to the context constructor.
		this(target, source.getContext());
	}
	
	public ElementHolder_ViewBinding(ElementHolder target, Context context)
	{
		Resources resources = context.getResources();
		target.mWarningColor = ContextCompat.getColor(context, R.color.notes_v3_warning_yellow);
		target.mGenericSectionColor = ContextCompat.getColor(context, R.color.dalmefenBlue);
		// getDimensionPixelSize rounds to whole pixels, giving at least 1 for a non-zero size.
		target.mMarginMedium = resources.getDimensionPixelSize(R.dimen.margin_medium);
		target.mMarginSmall = resources.getDimensionPixelSize(R.dimen.margin_small);
	}
	
	@Override
	public void unbind()
	{}
}
