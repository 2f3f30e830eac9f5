package com.dalmefen.notesv3library.formbuilder.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmefen.notesv3library.common.model.enums.ElementType;
import com.dalmefen.notesv3library.common.model.enums.InputType;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementBehaviorHandler;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementChangeHandler;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementLookupService;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementResourceHandler;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementViewChangeHandler;
import com.dalmefen.notesv3library.common.util.extensions.Collections;
import com.dalmefen.notesv3library.debug.NotesV3Logger;
import com.dalmefen.notesv3library.formbuilder.adapter.elementholder.IElementHolderFactory;
import com.dalmefen.notesv3library.formbuilder.adapter.viewtype.IViewTypeFactory;
import com.dalmefen.notesv3library.formbuilder.handlers.ElementRangeUpdate;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementRangeUpdate;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormStateHandler;
import com.dalmefen.notesv3library.formbuilder.interfaces.OnFormElementClickListener;

import java.util.List;
import java.util.TreeSet;

import javax.inject.Inject;

public class FormElementAdapter extends RecyclerView.Adapter<ElementHolder>
{
    
    private static final String TAG = "FormElementAdapter";
    
    /**
     * Context.
     */
    private Context mContext;

    /**
     * Impl of {@link IElementHolderFactory}.
     */
    @Inject
    protected IElementHolderFactory mElementHolderFactory;
    
    /**
     * Overall list of elements held by the adapter.
     */
    private List<Element> mElements;
    
    @Inject
    protected IViewTypeFactory mViewTypeFactory;
    
    /**
     * On click callback.
     */
    private OnFormElementClickListener mOnFormElementClickListener;
    
    /**
     * Handles form state. e.g. form submission
     */
    @Inject
    protected IFormStateHandler mFormStateHandler;
    
    /**
     * Handles element change events.
     */
    @Inject
    protected IElementChangeHandler mElementChangeHandler;


    /**
     * Element behavior handler.
     */
    @Inject
    protected IElementBehaviorHandler mElementBehaviorHandler;
    
    /**
     * Element lookup service.
     */
    @Inject
    protected IElementLookupService mElementLookupService;


    /**
     * Element resource handler.
     */
    @Inject
    protected IElementResourceHandler mElementResourceHandler;

    /**
     * Element view change delegate
     */
    @Inject
    protected IElementViewChangeHandler mElementViewChangeHandler;


    /**
     * Internal forwarding view change handler.
     */
    private IElementViewChangeHandler mInternalViewChangeHandler;

    /**
     * InputElementViewRange tracker
     */
    private InputElementViewRange mInputElementViewRange;
    
    /**
     * Adapter Manager.
     */
    protected IFormElementAdapterManager mAdapterManager;


    
    public FormElementAdapter(Context context, List<Element> originalElements)
    {
        mContext = context;
        // Injection must run first: the injected fields are null until this call, and nothing
        // below should read them earlier.
        NotesV3Injector.get().inject(this);
        mElements = originalElements;
        // The manager, not mElements, answers positions and counts for the adapter from here on.
        mAdapterManager = FormElementAdapterManagers.newSmallFormManager(this, mElements);

        // Creates the input range tracker that onBindViewHolder and onViewDetachedFromWindow use,
        // so it must run in the constructor.
        initViewChangeHandler();
    }
    
    @Override
    public ElementHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        ElementHolder holder = mElementHolderFactory.onCreateViewHolder(parent,viewType);
        
        holder.setElementBehaviorHandler(mElementBehaviorHandler); // set the behavior handler
        holder.setElementChangeHandler(mElementChangeHandler); // set the change handler
        holder.setElementLookupService(mElementLookupService); // set the lookup service
        holder.setElementResourceHandler(mElementResourceHandler); // set the element resource handler
        holder.setFormStateHandler(mFormStateHandler); // set the form state handler
        // Holders get the internal forwarding handler, not the application one, so refresh
        // strategies are applied after the application hook runs.
        holder.setElementViewChangeHandler(mInternalViewChangeHandler); // set the internal forwarding view change handler

        return holder;
    }
    
    @Override
	public void onBindViewHolder(ElementHolder holder,int position)
    {
        Element element = mAdapterManager.getElementAt(position);
        holder.setOnFormElementClickListener(mOnFormElementClickListener);
        holder.setFormElementAdapter(mAdapterManager);

        // With a null element the holder keeps its previous element, and that previous element is
        // still registered in the range below.
        if(holder.getElement()!=null)
        {
            mInputElementViewRange.unbind(holder.getElement());
        }

        if(element!=null)
        {
            holder.bind(element);
        }

        if(holder.getElement()!=null)
        {
            mInputElementViewRange.bind(holder.getElement());

        }
    }
    
    @Override
    public void onViewDetachedFromWindow(ElementHolder holder)
    {

        if(holder.getElement()!=null)
        {
            // Detached rows leave the tracked range, so min and max follow only the rows that were
            // bound.
            mInputElementViewRange.unbind(holder.getElement());

        }

        holder.unbind();
    }
    
    @Override
    public int getItemViewType(int position)
    {
        Element current = mAdapterManager.getElementAt(position);
        return mViewTypeFactory.getItemViewType(current);
    }

    /**
     * Control the decision for refreshing views (this funnels from lower views).
     * Strategy:
     *
     * 1.) ALL : If the state of a label is changed to hidden we must refresh the entire view from 0.
     * 2.) ACTIVE_RANGE : If the state of an input element is changed we only refresh the active range of inputs from the originating element.
     */
    private void initViewChangeHandler()
    {
        mInputElementViewRange = new InputElementViewRange();

        mInternalViewChangeHandler = (triggerElement, holder) -> {

            // hook to any app-level code
            mElementViewChangeHandler.onViewChanged(triggerElement, holder);

            // Published after the application hook and before the refresh, so observers see the
            // trigger even when the strategy refreshes nothing.
            mElementLookupService.getElementUpdates().postValue(triggerElement);

            // refresh our views (or not)
            IElementViewChangeHandler.ViewRefreshStrategy strategy = mElementViewChangeHandler.getViewRefreshStrategy(triggerElement);
            handleViewChangeRefreshStrategy(strategy, triggerElement);
        };

    }
    
    @Override
    public int getItemCount()
    {
        return mAdapterManager.getItemCount();
    }
    
    
    /*Form wide change handlers*/


    /**
     * Injected handler fired when any value updates
     */
    public void setElementChangeHandler(IElementChangeHandler mElementChangeHandler){
        this.mElementChangeHandler = mElementChangeHandler;
    }
    
    /**
     * Sets the listener for form element clicks.
     */
    public void setOnFormElementClickListener(OnFormElementClickListener clickListener)
    {
        mOnFormElementClickListener = clickListener;
    }


    /**
     * Sets the element behavior handler.
     */
    public void setElementBehaviorHandler(IElementBehaviorHandler mElementBehaviorHandler){
        this.mElementBehaviorHandler = mElementBehaviorHandler;
    }
    
    public IElementBehaviorHandler getElementBehaviorHandler(){
        return mElementBehaviorHandler;
    }

    
    /**
     * Updates a list of elements.
     */
    public void updateElements(List<Element> elements)
    {
        mAdapterManager.updateElements(elements);
    }
    
    /**
     * Deletes a list of elements from the form.
     */
    public void deleteElements(List<Element> elements)
    {
        mAdapterManager.deleteElements(elements);
    }
    
    public void updateSectionList(int startIndex,int endIndex, boolean isCollapsed)
    {
        mAdapterManager.updateSectionList(startIndex, endIndex, isCollapsed);
    }

    
    public void refresh()
    {
        mAdapterManager.refresh();
    }
    
    /*
     * Adapter Manager Delegates
     */
    public int getAdapterIndexForElement(Element element)
    {
        return mAdapterManager.getAdapterIndexForElement(element);
    }




    /*
     * Adapter view management
     */


    /**
     * Refreshes the active input element range, starting from its first element.
     */
    public void refreshActiveInputElementRange()
    {
        updateActiveInputElementRange(null);
    }

    /**
     * Update the active input range. This is governed by {@link InputElementViewRange}.
     *
     * The range above and the range below the trigger element are refreshed;
     * without a trigger element the first element of the range is used.
     */
    private void updateActiveInputElementRange(Element triggerElement)
    {
        /* Update the active input element ranges */
        int minElementIndex = mInputElementViewRange.getMinIndex();
        int maxElementIndex = mInputElementViewRange.getMaxIndex();

        // With no trigger, the start is the range minimum, so the top update covers that one row.
        int startIndex = (triggerElement == null) ? minElementIndex : triggerElement.getStartIndex();

        // Rows from the range minimum up to the trigger. For example, min 3 and trigger start 6
        // give start 3, count 3, covering rows 3, 4 and 5.
        final IElementRangeUpdate topUpdate = new ElementRangeUpdate(minElementIndex, Math.abs(startIndex - minElementIndex) + (triggerElement == null ? 1 : 0));


        // Handler with no Looper argument binds to the calling thread's Looper, so both
        // notifications run on a later turn of that loop, not inside this call.
        Handler topUpdateHandler = new Handler();
        topUpdateHandler.post(() ->
        {
            // notify that our range bounds have adjusted
            notifyItemRangeChanged(topUpdate.getStartIndex(), topUpdate.getRangeCount());
        });

        // Rows after the trigger. For example, start 6 and max 10 give start 7 and count |10 - 6|
        // = 4.
        final IElementRangeUpdate bottomUpdate = new ElementRangeUpdate(startIndex + 1, Math.abs(maxElementIndex - startIndex));


        Handler bottomUpdateHandler = new Handler();
        bottomUpdateHandler.post(() ->
        {
            notifyItemRangeChanged(bottomUpdate.getStartIndex(), bottomUpdate.getRangeCount());
        });

    }

    private void handleViewChangeRefreshStrategy(IElementViewChangeHandler.ViewRefreshStrategy strategy, Element triggerElement)
    {
        // strategy must not be null; name() is called before the switch.
        NotesV3Logger.d(TAG, "Refresh " + strategy.name());

        switch (strategy)
        {
            case ALL:
                // The ALL strategy rebinds every row, which also re-registers visible inputs in
                // the range tracker.
                notifyDataSetChanged();
                break;
            case ACTIVE_RANGE:
                updateActiveInputElementRange(triggerElement);
                break;
            default:
                break;
        }

    }

    /**
     * Updates a given range of elements in the adapter.
     * @param adapterObject the range update to apply
     */
    public void updateElementRange(IElementRangeUpdate adapterObject)
    {
        mAdapterManager.updateElementRange(adapterObject);
    }
    
    /*
     * Finds an element by name.
     */
    public Element findElementByName(String name)
    {
        return mAdapterManager.findElementByName(name);
    }




    /* Manages the range of input elements in the active view.
    * Caution: this is dependent upon the adapter to notify the appropriate ranges when an
    * input element has its state changed.
    *
    */
    private class InputElementViewRange
    {
        private TreeSet<Element> mSortedElementSet;

        InputElementViewRange()
        {
            // Ordered by start index only, so two elements with the same start index count as
            // equal: the second is not added, and remove drops whichever entry has that index.
            mSortedElementSet = new TreeSet<>((element, other) -> element.getStartIndex() - other.getStartIndex());
        }

        /**
         * Bind an element so that its start index is associated with an ordered set of input elements
         */
        public void bind(Element element)
        {
            if(shouldAddElement(element))
            {
                mSortedElementSet.add(element);
            }
        }

        private boolean shouldAddElement(Element element)
        {
            if(element == null)
                return false;

            // Only unhidden, uncollapsed inputs or options, excluding buttons, that occupy a
            // single index (start equals end) are tracked.
            boolean flag = ((ElementType.INPUT.equals(element.getElementType()) || element instanceof Option))
                    && !InputType.BUTTON.equals(element.getInputType())
                    && !element.isHidden()
                    && !element.isCollapsed()
                    && element.getStartIndex() == element.getEndIndex();
            return flag;
        }

        /**
         * Unbind an element; effectively removing it from the ordered set.
         */
        public void unbind(Element element)
        {
            // Removing an element that was never added is a no-op on a TreeSet.
            mSortedElementSet.remove(element);
        }

        /* Get the min index from our active input element range */
        int getMinIndex()
        {
            // An empty set yields 0, so min and max are both 0 until an input row is bound.
            return getFirstVisibleInputElement() != null ? getFirstVisibleInputElement().getStartIndex() : 0;
        }

        /* Get the max index from our active input element range */
        int getMaxIndex()
        {
            return getLastVisibleInputElement() != null ? getLastVisibleInputElement().getStartIndex() : 0;
        }


        // Returns the first input element by the ordered set
        private Element getFirstVisibleInputElement()
        {
            return !Collections.isNullOrEmpty(mSortedElementSet) ? mSortedElementSet.first() : null;
        }


        // Returns the last input element by the ordered set
        private Element getLastVisibleInputElement()
        {
            return !Collections.isNullOrEmpty(mSortedElementSet) ? mSortedElementSet.last() : null;
        }
    }
}
