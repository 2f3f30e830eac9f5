package com.dalmefen.notesv3library.formbuilder.interfaces;

/**
 * A range of adapter items, from getStartIndex and spanning getRangeCount items, that needs
 * refreshing or swiping.
 */
public interface IElementRangeUpdate
{
    /**
     * The start index of the start of the range
     * that requires an update e.g. a swipe
     *
     * @return The index of the affected element
     */
    int getStartIndex();


    /**
     * The number of items that this
     * element needs to be responsible for
     *
     * @return the number of sub elements of this element
     */
    int getRangeCount();

    /**
     * The end index of the range that needs
     * to be updated e.g. a swipe
     *
     * @return The start index plus the range count
     */
    default int getEndIndex()
    {
        // Start 4 with count 3 gives 7.
        return getStartIndex() + getRangeCount();
    }
}
