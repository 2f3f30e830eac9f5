/*
 * Supplies the two ways a FormElementAdapter can map form elements to list rows, picked through
 * the two static factories. The large-form manager keeps a second list of the rows actually shown.
 * It derives that list from the full element list by dropping hidden elements and collapsing
 * sections, and translates positions between the two lists. The small-form manager shows the full
 * list as it is and only forwards change notifications. Both keep a reference to the caller's
 * list, so deletions change that list too. Most mutators post the adapter notification through a
 * Handler instead of calling it at once.
 */
package com.dalmefen.notesv3library.formbuilder.adapter;

import android.os.Handler;

import com.dalmefen.notesv3library.common.model.enums.GroupingType;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.util.extensions.Collections;
import com.dalmefen.notesv3library.common.util.extensions.Strings;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementRangeUpdate;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FormElementAdapterManagers {

    private FormElementAdapterManagers() {
    }

    public static IFormElementAdapterManager newSmallFormManager(FormElementAdapter adapter, List<Element> elements) {
        return new SmallFormManager(adapter, elements);
    }

    public static IFormElementAdapterManager newLargeFormManager(FormElementAdapter adapter, List<Element> elements) {
        return new LargeFormManager(adapter, elements);
    }

    /**
     * Holds mAllElements, the full ordered list, and mActiveViewElements, the subset in display
     * order; adapter positions index the active list.
     */
    private static class LargeFormManager implements IFormElementAdapterManager {
        private List<Element> mActiveViewElements;
        private List<Element> mAllElements;
        private Handler mHandler;
        private FormElementAdapter mAdapter;

        LargeFormManager(FormElementAdapter adapter, List<Element> elements) {
            mAdapter = adapter;
            mAllElements = elements;
            // Starts as a copy of every element, so hidden elements and collapsed section members
            // are shown until refresh or a range update filters them.
            mActiveViewElements = new ArrayList<>(elements);
            // Handler() binds to the Looper of the constructing thread, so the manager must be
            // created on a thread with a Looper, and posted notifications run on that thread.
            mHandler = new Handler();
        }

        public int getItemCount() {
            return !Collections.isNullOrEmpty(mActiveViewElements) ? mActiveViewElements.size() : 0;
        }

        public Element getElementAt(int i) {
            return mActiveViewElements.get(i);
        }

        /**
         * start is the index in mAllElements of the element that owns the range and until is the
         * exclusive end; changeRemove true takes the members out of view, false brings the visible
         * ones back.
         */
        public void updateSectionList(int start, int until, boolean changeRemove) {
            // Member rows go right after the owner's row; if the owner has no row, indexOf gives
            // -1 and this becomes 0.
            int startAdapter = mActiveViewElements.indexOf(mAllElements.get(start)) + 1;
            if (changeRemove) {
                // The pre-increment skips the owner itself, so only elements start+1 through
                // until-1 are removed.
                List<Element> elementsToRemove = new LinkedList<>(mAllElements.subList(++start, until));
                int sizeBefore = mActiveViewElements.size();
                mActiveViewElements.removeAll(elementsToRemove);
                // Counted from the size change rather than the range length, because members
                // already out of view were not in the list; for example, members 4 to 6 with 5
                // hidden remove 2 rows.
                int removedCount = sizeBefore - mActiveViewElements.size();
                mHandler.post(() -> mAdapter.notifyItemRangeRemoved(startAdapter, removedCount));

            } else {
                List<Element> elementsToAdd = new LinkedList<>();
                // Same bounds as removal: start 3 and until 7 visit elements 4, 5 and 6.
                while (++start < until) {
                    Element element = mAllElements.get(start);
                    if (!element.isHidden()) { // we only show non hidden
                        elementsToAdd.add(element);
                    }
                }

                // Inserted as one block after the owner, which assumes none of these members is
                // already in the active list.
                mActiveViewElements.addAll(startAdapter, elementsToAdd);
                mHandler.post(() -> mAdapter.notifyItemRangeInserted(startAdapter, elementsToAdd.size()));
            }
        }

        public void deleteElements(List<Element> elements) {
            mAllElements.removeAll(elements);
            mActiveViewElements.removeAll(elements);

            // Deletions can shift rows anywhere, so the whole data set is redrawn rather than a
            // range.
            mHandler.post(() -> mAdapter.notifyDataSetChanged());
        }

        public void updateElements(List<Element> elements) {
            mAllElements = elements;

            mActiveViewElements.clear();
            // No hidden or collapsed filtering happens here; every new element gets a row.
            mActiveViewElements.addAll(elements);
            mHandler.post(() -> mAdapter.notifyDataSetChanged());
        }

        /**
         * Rebuilds the active list from section elements: an expanded section adds mAllElements
         * from its start index up to its end index, a collapsed one adds only itself, and the walk
         * then jumps to the section's end index. Elements the walk meets outside a section only
         * advance the position. Unlike the other mutators, this one notifies the adapter directly
         * instead of posting.
         */
        public void refresh() {
            mActiveViewElements.clear();

            int elemPos = 0;

            do {
                Element element = mAllElements.get(elemPos);
                if (GroupingType.SECTION.equals(element.getGroupingType())) {
                    if (!element.isCollapsed()) {
                        mActiveViewElements.addAll(mAllElements.subList(element.getStartIndex(), element.getEndIndex()));
                    } else {
                        mActiveViewElements.add(element);
                    }
                    elemPos = element.getEndIndex();
                } else {
                    elemPos++;
                }
            } while (elemPos < mAllElements.size());

            mAdapter.notifyDataSetChanged();
        }

        /**
         * Returns -1 when the element currently has no row.
         */
        public int getAdapterIndexForElement(Element element) {
            return mActiveViewElements.indexOf(element);
        }

        /**
         * Searches the full list, so hidden and collapsed elements are found too; case is ignored
         * and the first match wins.
         */
        public Element findElementByName(String name) {
            if (Strings.isNullOrEmpty(name)) {
                return null;
            }

            if (!Collections.isNullOrEmpty(mAllElements)) {
                for (Element item : mAllElements) {
                    if (name.equalsIgnoreCase(item.getName())) {
                        return item;
                    }
                }
            }

            return null;
        }

        /**
         * Brings the rows for mAllElements from the update's start index to its end index in line
         * with each element's hidden flag, keeping them in mAllElements order.
         */
        public void updateElementRange(IElementRangeUpdate update) {
            Element parentElement = mAllElements.get(update.getStartIndex());
            int currentIndex = mActiveViewElements.indexOf(parentElement);

            // When the range's first element has no row, no rows change and no notification is
            // sent.
            if (currentIndex == -1) {
                return;
            }

            // currentAdapter is the row where the next visible element belongs; for example, start
            // 5, end 8, first element at row 2 and all visible puts elements 5, 6 and 7 at rows 2,
            // 3 and 4, inserting any that were missing.
            for (int start = update.getStartIndex(), currentAdapter = currentIndex; start < update.getEndIndex(); ++start) {
                Element element = mAllElements.get(start);

                if (element.isHidden()) {
                    mActiveViewElements.remove(element);
                } else {
                    if (!mActiveViewElements.contains(element)) { // not yet in the list
                        mActiveViewElements.add(currentAdapter, element);
                    }
                    currentAdapter++;
                }
            }

            // The count is getRangeCount() plus one, while the small-form manager uses
            // getRangeCount() alone.
            mHandler.post(() -> mAdapter.notifyItemRangeChanged(currentIndex, update.getRangeCount() + 1));
        }
    }

    /**
     * Every element in mAllElements gets a row, so range updates change no list and only need
     * notifications.
     */
    private static class SmallFormManager implements IFormElementAdapterManager {
        private List<Element> mAllElements;
        private Handler mHandler;
        private FormElementAdapter mAdapter;

        SmallFormManager(FormElementAdapter adapter, List<Element> elements) {
            mAdapter = adapter;
            mAllElements = elements;
            mHandler = new Handler();
        }

        public int getItemCount() {
            return !Collections.isNullOrEmpty(mAllElements) ? mAllElements.size() : 0;
        }

        public Element getElementAt(int i) {
            return mAllElements.get(i);
        }

        public void updateSectionList(int start, int until, boolean changeRemove) {
            // Rows start through until-1 are redrawn whatever changeRemove says.
            mHandler.post(() -> mAdapter.notifyItemRangeChanged(start, until - start));
        }

        public void deleteElements(List<Element> elements) {
            mAllElements.removeAll(elements);
            mHandler.post(() -> mAdapter.notifyDataSetChanged());
        }

        public void updateElements(List<Element> elements) {
            mAllElements = elements;
            mHandler.post(() -> mAdapter.notifyDataSetChanged());
        }

        public void refresh() {
            mAdapter.notifyDataSetChanged();
        }

        public int getAdapterIndexForElement(Element element) {
            // Uses the element's own start index as its position instead of searching the list.
            return element.getStartIndex();
        }

        public Element findElementByName(String name) {
            if (Strings.isNullOrEmpty(name)) {
                return null;
            }

            if (!Collections.isNullOrEmpty(mAllElements)) {
                for (Element item : mAllElements) {
                    if (name.equalsIgnoreCase(item.getName())) {
                        return item;
                    }
                }
            }

            return null;
        }

        public void updateElementRange(IElementRangeUpdate update) {
            mHandler.post(() -> mAdapter.notifyItemRangeChanged(update.getStartIndex(), update.getRangeCount()));
        }
    }
}
