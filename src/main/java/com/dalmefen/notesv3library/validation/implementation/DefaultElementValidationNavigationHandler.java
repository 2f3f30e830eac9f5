package com.dalmefen.notesv3library.validation.implementation;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder;
import com.dalmefen.notesv3library.validation.interfaces.IGuidedValidationView;

import javax.inject.Inject;

/**
 * Default implementation of an {@link IGuidedValidationView.IElementValidationNavigationHandler}
 * that highlights the element holder that was navigated to
 * by adding a shake animation and an error border background drawable
 * to its itemView
 */
public class DefaultElementValidationNavigationHandler implements IGuidedValidationView.IElementValidationNavigationHandler
{
    /**
     * Set by NotesV3Injector in the constructor; needed to load the shake animation and the error
     * border drawable.
     */
    @Inject
    Context mContext;

    private ElementHolder mPreviousElementHolder;
    private Element mActiveElement;

    public DefaultElementValidationNavigationHandler()
    {
        //In case injection of the mContext member required
        NotesV3Injector.get().inject(this);
    }

    /**
     * Only one holder is highlighted at a time: the previous one is cleared before the new one is
     * stored.
     */
    @Override
    public void handleOnNavigateToElementView(ElementHolder elementHolder)
    {
        //Clear previous focus/navigation item
        clear();

        //Assign the new holder to the previous one
        //so it will be used to remove focus in next iteration
        mPreviousElementHolder = elementHolder;

        //Add a shake effect
        Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.shake);
        elementHolder.itemView.startAnimation(shake);
        //Apply a drawable around the itemView
        elementHolder.itemView.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Posted to the view's message queue, so the border is applied on a later pass
                // after the animation has started rather than immediately.
                elementHolder.itemView.setBackground(mContext.getDrawable(R.drawable.error_border_background));
            }
        });

    }

    @Override
    public void clear()
    {
        //Clears the previous focus and background
        if (mPreviousElementHolder != null)
        {
            // Setting null removes the border and leaves the item view with no background at all.
            mPreviousElementHolder.itemView.setBackground(null);
            mPreviousElementHolder = null;
        }
    }

}
