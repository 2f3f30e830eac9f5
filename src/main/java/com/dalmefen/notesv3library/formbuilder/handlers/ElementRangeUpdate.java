/*
 * Pairs the first index of a re-evaluated run of form elements with how many elements it spans;
 * ElementDependencyHandler builds one after each dependency update, and neither value changes
 * afterwards.
 */
package com.dalmefen.notesv3library.formbuilder.handlers;

import com.dalmefen.notesv3library.formbuilder.interfaces.IElementRangeUpdate;

public class ElementRangeUpdate implements IElementRangeUpdate
{
    private int mRangeCount;

    public ElementRangeUpdate(int startIndex, int count)
    {
        mStartIndex = startIndex;
        mRangeCount = count;
    }

    private int mStartIndex;

    @Override
    public int getStartIndex()
    {
        return mStartIndex;
    }

    @Override
    public int getRangeCount()
    {
        return mRangeCount;
    }
}
