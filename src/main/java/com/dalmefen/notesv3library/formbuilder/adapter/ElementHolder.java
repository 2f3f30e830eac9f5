/*
 * Subclasses receive the current Element through bind and their collaborators through setters,
 * then override the empty hooks (interactWith, setIndentation, setLabel, handleViewStyle, unbind)
 * to render and react. The constructor lets ButterKnife fill the colour and margin fields before
 * any subclass constructor body runs. updateViewStyle asks the lookup service for the element's
 * IViewStyle and hands it to handleViewStyle. While the static DEBUG flag is on at construction, a
 * red overlay TextView is added, and bind writes the adapter position and element text into it.
 */
package com.dalmefen.notesv3library.formbuilder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R2;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementBehaviorHandler;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementChangeHandler;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementLookupService;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementResourceHandler;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementViewChangeHandler;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormStateHandler;
import com.dalmefen.notesv3library.formbuilder.interfaces.OnFormElementClickListener;
import com.dalmefen.notesv3library.formbuilder.viewstyle.interfaces.IViewStyle;
import com.dalmefen.notesv3library.formbuilder.viewstyle.interfaces.IViewStyleHandler;

/**
 * Form element holder base class. Responsible
 * for binding and updating an individual form
 * element. Also handles a click event implementation.
 */
public abstract class ElementHolder extends RecyclerView.ViewHolder implements IViewStyleHandler
{

	/**
	 * The adapter sets this on every bind, so a holder reaches adapter-wide operations through it;
	 * it stays null until the first bind.
	 */
	private IFormElementAdapterManager formElementAdapter;

	public IFormElementAdapterManager getFormElementAdapter() {
		return formElementAdapter;
	}

	public void setFormElementAdapter(IFormElementAdapterManager formElementAdapter) {
		this.formElementAdapter = formElementAdapter;
	}


	/**
     * Current element.
     */ 
    protected Element mElement;

    protected Context mContext;

    /**
     * Static, so one flag governs every holder; it is read in the constructor, so turning it on
     * adds the overlay only to holders created afterwards.
     */
    protected static boolean DEBUG = false;

    /**
     * Filled by ButterKnife.bind in the constructor through ElementHolder_ViewBinding, which
     * resolves these colour and dimension resources.
     */
    @BindColor(R2.color.notes_v3_warning_yellow)
    protected int mWarningColor;
    
    @BindColor(R2.color.dalmefenBlue)
    protected int mGenericSectionColor;
    
    @BindDimen(R2.dimen.margin_medium)
    protected int mMarginMedium;
	
	@BindDimen(R2.dimen.margin_small)
    protected int mMarginSmall;
    
    /**
     * Form click listener.
     */
    protected OnFormElementClickListener mOnFormElementClickListener;
    
    /**
     * Form state handler.
     */
    protected IFormStateHandler mFormStateHandler;
    
    /**
     * Element change handler.
     */
    protected IElementChangeHandler mElementChangeHandler;
    
    /**
     * Element behavior handler.
     */
    protected IElementBehaviorHandler mElementBehaviorHandler;
    
    /**
     * General element lookup service.
     */
    protected IElementLookupService mElementLookupService;

    /**
     * Element resource handler
     */
    protected IElementResourceHandler mElementResourceHandler;

    /**
     * Application define delegate for view changes on Element object
     */
    protected IElementViewChangeHandler mElementViewChangeHandler;
    
    public ElementHolder(View itemView, Context context)
    {
        super(itemView);
		mContext = context;
        // Runs after super(itemView) so the binding and the debug overlay work against the item
        // view already stored on the holder.
        ButterKnife.bind(this, itemView);


        if(DEBUG)
        {
            initDebugTextView(context);
        }
    }
    
    /**
     * Binds the information from the model object to the holder.
     */
    public void bind(Element element)
    {
        // The adapter reads getElement after this call to add the element to its input range, so
        // it must be assigned here.
        mElement = element;
        if(DEBUG)
        {
            displayDebugInfo(element);
        }
    }
    
    /**
     * Returns the element held by the view holder.
     */
    public Element getElement()
    {
        return mElement;
    }
    
    /**
     * Called when the holder is detached from a window.
     */
    public void unbind() { }
    
    public void setOnFormElementClickListener(OnFormElementClickListener listener)
    {
        mOnFormElementClickListener = listener;
    }
    
    /**
     * Subclasses should handle the click and update appropriately.
     */
    public void interactWith()
    {
    	// nothing
    }
    
    public void setFormStateHandler(IFormStateHandler handler)
    {
        mFormStateHandler = handler;
    }
    
    public void setElementChangeHandler(IElementChangeHandler handler)
    {
        mElementChangeHandler = handler;
    }
    
    public void setElementBehaviorHandler(IElementBehaviorHandler handler)
    {
        mElementBehaviorHandler = handler;
    }
    
    public void setElementLookupService(IElementLookupService service)
    {
        mElementLookupService = service;
    }

    public void setElementResourceHandler(IElementResourceHandler handler)
    {
        mElementResourceHandler = handler;
    }

    public void setElementViewChangeHandler(IElementViewChangeHandler handler)
    {
        mElementViewChangeHandler = handler;
    }
    
    /**
     * Empty default hooks; the base holder changes no views unless a subclass overrides them.
     */
    public void setIndentation(Element element)
    {
        // nothing
    }
    
    public void setLabel(Element element)
    {
        // nothing
    }

    /**
     * setElementLookupService must have been called first, or the lookup throws
     * NullPointerException; the adapter sets the service when it creates the holder.
     */
    protected void updateViewStyle(Element element)
    {
        // retrieve the view style for the element
        IViewStyle viewStyle = mElementLookupService.getViewStyleForElement(element);
        handleViewStyle(viewStyle);
    }
    
    /**
     * Empty by default, so updateViewStyle has no visible effect unless a subclass overrides this.
     */
    @Override
    public void handleViewStyle(IViewStyle viewStyle)
    {
        // override
    }


    public static void setDebug(boolean debug)
    {
        DEBUG = debug;
    }

    /* Debug related methods and fields */

    private TextView __debugTextView;

    /**
     * Adds a full-width, wrap-height red overlay as the last child of itemView.
     */
    private void initDebugTextView(Context context)
    {
        if(DEBUG)
        {
            ViewGroup vg;
            try
            {
                // A non-ViewGroup itemView throws ClassCastException here; the catch only logs and
                // leaves __debugTextView null, so displayDebugInfo does nothing.
                vg = (ViewGroup) itemView;
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                __debugTextView = new TextView(context);
                __debugTextView.setLayoutParams(lp);
                __debugTextView.setTextColor(Color.RED);
                __debugTextView.setTextSize(10);
                // A generated id cannot clash with ids from the item layout, and a Z of 99 draws
                // the overlay above its sibling views.
                __debugTextView.setId(View.generateViewId());
                __debugTextView.setZ(99);
                vg.addView(__debugTextView);
            }
			catch (ClassCastException e)
            {
                Log.e(getClass().getSimpleName(), "Failed to display debug info: itemView is not a ViewGroup");
            }
        }
    }

    private void displayDebugInfo(Element element)
    {
        // The null check covers holders created while DEBUG was off or whose itemView was not a
        // ViewGroup.
        if(DEBUG && __debugTextView != null)
        {
            __debugTextView.setText(getDebugInfo(element));
        }
    }

    protected String getDebugInfo(Element element)
    {
        // For example, adapter position 3 gives "[3]" followed by element.toString(); RecyclerView
        // reports -1 while the holder has no current position.
        return String.format("[%d]%s", getAdapterPosition(), element.toString());
    }
}
