package com.dalmefen.notesv3library.validation.implementation;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementViewNavigator;
import com.dalmefen.notesv3library.formbuilder.viewstyle.interfaces.IViewStyle;
import com.dalmefen.notesv3library.validation.interfaces.IGuidedValidationManager;
import com.dalmefen.notesv3library.validation.interfaces.IGuidedValidationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Drives step-by-step navigation through elements with errors. A single GuidanceSession is reused:
 * every startNewSession re-initialises and returns the same instance, so earlier references see
 * the new list.
 */
public class GuidedValidationManager implements IGuidedValidationManager
{
    private final IGuidedValidationView mView;
    private final GuidanceSession mGuidanceSession;

    public GuidedValidationManager(IGuidedValidationView validationView)
    {
        mView = validationView;
        mGuidanceSession = new GuidanceSession();
    }

    @Override
    public IGuidanceSession startNewSession(List<Element> activeElementsWithError)
    {
        mGuidanceSession.init(activeElementsWithError);
        return mGuidanceSession;
    }

    public class GuidanceSession implements IGuidanceSession
    {
        private List<Element> mActiveElementsWithErrors;
        private int mCurrentErrorIndex;

        /**
         * Created once per session; forwards each navigated holder to the view's handler so it
         * gets highlighted.
         */
        private final IElementViewNavigator.NavigationCallback<ElementHolder> mNavigationCallback = holder ->
                mView.getValidatedNavigationViewHandler().handleOnNavigateToElementView(holder);

        public void init(List<Element> activeElementsWithError)
        {
            // Copied, so later changes to this list don't alter the caller's list.
            mActiveElementsWithErrors = new ArrayList<>(activeElementsWithError);
            // With no error selected yet, start or updateElementsWithErrors later moves the index
            // to 0.
            mCurrentErrorIndex = -1; // reset index

        }

        @Override
        public void updateElementsWithErrors(List<Element> elementsWithError)
        {
            // only act if the elements with errors have changed
            if (!mActiveElementsWithErrors.equals(elementsWithError))
            {
                // List equality is order-sensitive, so the same errors in another order count as a
                // change.
                mActiveElementsWithErrors.clear();

                if (!elementsWithError.isEmpty())
                {
                    mActiveElementsWithErrors.addAll(elementsWithError);
                    // Runs after addAll so the index is clamped to the new size before the get
                    // below.
                    updateCurrentErrorIndex(elementsWithError); // update index if needed
                    Element element = mActiveElementsWithErrors.get(mCurrentErrorIndex); // get the error pointed by the index
                    mView.navigateToElementView(element, mNavigationCallback);
                    updateProgress();
                    mView.toggleNavigationBar(true);
                }
                else
                {
                    mView.toggleNavigationBar(false);
                }
            }
            // Runs whether or not the list changed, so an unchanged empty list still clears the
            // highlighting.
            if (mActiveElementsWithErrors.isEmpty())
            {
                // clear any previous highlighting of the navigation handler
                mView.getValidatedNavigationViewHandler().clear();
            }

        }

        private void updateCurrentErrorIndex(List<Element> elementsWithError)
        {
            // keep the current index within the bounds of the new list
            if (mCurrentErrorIndex > elementsWithError.size()) mCurrentErrorIndex = elementsWithError.size() - 1;

            // E.g. index 3 with a new size of 3 becomes 2, the last item. An index above the size
            // was already clamped to size - 1 by the line above.
            if (mCurrentErrorIndex == elementsWithError.size()) mCurrentErrorIndex--;


            // start at the first error if none was selected yet
            if (mCurrentErrorIndex == -1) mCurrentErrorIndex = 0;

        }

        @Override
        public void start()
        {
            if (!mActiveElementsWithErrors.isEmpty())
            {
                // start at the first error
                mCurrentErrorIndex = 0;
                Element element = mActiveElementsWithErrors.get(0);
                mView.navigateToElementView(element, mNavigationCallback);
                updateProgress();
                mView.toggleNavigationBar(true);
            }
            else
                // all items good or got cleared
                mView.toggleNavigationBar(false);
        }

        @Override
        public boolean next()
        {
            // Returns false at the last error without moving; the index never passes size - 1
            // here.
            if ((mCurrentErrorIndex + 1) < mActiveElementsWithErrors.size())
            {
                mCurrentErrorIndex++;
                Element element = mActiveElementsWithErrors.get(mCurrentErrorIndex);
                mView.navigateToElementView(element, mNavigationCallback);
                updateProgress();
                return true;
            }
            return false;
        }

        @Override
        public boolean prev()
        {
            // Returns false at the first error; from index 0 or -1 nothing moves.
            if ((mCurrentErrorIndex - 1) >= 0)
            {
                mCurrentErrorIndex--;
                Element element = mActiveElementsWithErrors.get(mCurrentErrorIndex);
                mView.navigateToElementView(element, mNavigationCallback);
                updateProgress();
                return true;
            }
            return false;
        }

        @Override
        public void onElementChanged(Element element, IViewStyle viewStyle)
        {
            // type 1 is an error
            if (viewStyle.getType() == 1)
            {
                // newly added errors to be sorted
                if (!mActiveElementsWithErrors.contains(element))
                {
                    // Appended and then sorted by start index; the index is then moved back to the
                    // element it pointed at before.
                    Element current = mCurrentErrorIndex >= 0 && mCurrentErrorIndex < mActiveElementsWithErrors.size() ? mActiveElementsWithErrors.get(mCurrentErrorIndex) : null;
                    mActiveElementsWithErrors.add(element);
                    // sort
                    Collections.sort(mActiveElementsWithErrors, (Element o1, Element o2) -> o1.getStartIndex() - o2.getStartIndex());
                    if (current != null) mCurrentErrorIndex = mActiveElementsWithErrors.indexOf(current);
                }
            }
            else
            {
                if (mActiveElementsWithErrors.contains(element))
                {
                    // Taken before removal so it can be compared with the current position.
                    int previousIndex = mActiveElementsWithErrors.indexOf(element);
                    mActiveElementsWithErrors.remove(element);

                    // The view moves only when the removed error was the one shown; an earlier
                    // removal shifts the index back by one.
                    if (mCurrentErrorIndex == previousIndex)
                    {
                        // is it in the middle of the array or its the end or beginning
                        /*
                          if it's the beginning, we shall trigger next
                          if it's the end, previous should be the case
                          else, just let it stay on the index
                         */
                        if (previousIndex == 0)
                        {
                            // E.g. removing index 0 sets the index to -1, so next() lands on 0,
                            // the element that followed the removed one.
                            mCurrentErrorIndex--; // bring back to where it was so next won't be out of bounds
                            next();
                        }
                        else
                        if (previousIndex == mActiveElementsWithErrors.size())
                        {
                            // previousIndex equals the new size only when the last element was
                            // removed; prev() then shows the new last one.
                            prev();
                        }
                    }
                    else if (previousIndex < mCurrentErrorIndex)
                    {
                        mCurrentErrorIndex--; // keep pointing at the same element after the shift
                    }
                }
            }

            if (mActiveElementsWithErrors.isEmpty())
            {
                // edit happened and errors were fixed
                mView.toggleNavigationBar(false);
            }
            else
            {
                updateProgress();
            }
        }

        /**
         * Clamps an index that ran past the end after removals, then reports a one-based position:
         * index 2 of 5 shows as 3 of 5.
         */
        private void updateProgress()
        {
            int count = mActiveElementsWithErrors.size();
            if (count > 0 && mCurrentErrorIndex >= count)
            {
                mCurrentErrorIndex--;
            }
            int pos = mCurrentErrorIndex + 1;
            mView.updateProgress(count, pos);
        }
    }
}
