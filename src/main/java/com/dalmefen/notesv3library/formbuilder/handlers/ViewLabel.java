/*
 * TextView that redraws itself for each view style it receives. Type 1 shows the style's message
 * in bold red, type 2 shows it in bold orange, and any other type hides the label and clears its
 * text.
 */
package com.dalmefen.notesv3library.formbuilder.handlers;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.viewstyle.interfaces.IViewStyle;
import com.dalmefen.notesv3library.formbuilder.viewstyle.interfaces.IViewStyleHandler;

/**
 * Label that shows validation messages. It is visible only for error
 * and warning styles and hidden for all others.
 */
public class ViewLabel extends TextView implements IViewStyleHandler {

    /**
     * All four constructors pass their arguments straight to TextView, so the label can be built
     * in code or inflated from layout XML.
     */
    public ViewLabel(Context context) {
        super(context);
    }

    public ViewLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewLabel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void handleViewStyle(IViewStyle newStyle) {
        if(styleIsErrorOrWarning(newStyle)) {
            showView(newStyle);
        } else {
            hideView();
        }
    }

    // style type 1 is an error, 2 a warning
    private boolean styleIsErrorOrWarning(IViewStyle newStyle) {
        return newStyle.getType() == 1 || newStyle.getType() == 2;
    }

    private void showView(IViewStyle newStyle) {
        setVisibility(VISIBLE);
        setTextViewAttributes(newStyle);
    }

    private void hideView() {
        // GONE also removes the label from layout, so it takes no space while hidden.
        setVisibility(GONE);
        setText("");
    }

    private void setTextViewAttributes(IViewStyle newStyle) {

        int colorId = R.color.error_red;

        // Only types 1 and 2 reach this method, so type 2 always gets orange.
        if(newStyle.getType() != 1) {
            colorId = R.color.orange;
        }

        setTextColor(getResources().getColor(colorId));
        // A null typeface with BOLD uses the default font family in bold.
        setTypeface(null, Typeface.BOLD);
        // These values are in pixels, not density-independent units.
        setPadding(8, 8, 8, 8);
        setText(newStyle.getMessage());
    }
}
