/*
 * Binds a form element to a single button: it shows the element's label, wires the click to the
 * element's behaviour and indents the button by nesting level. One static hook, shared by every
 * instance, can take part in binding. With no hook, bind runs only the default binding. With a
 * hook, its getBindMethod decides whether the hook runs before, after or instead of that binding,
 * and unbind always lets the hook release the holder.
 */
package com.dalmefen.notesv3library.formbuilder.elements.button;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R2;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormBehaviorHandler;

import javax.inject.Inject;

public class ButtonElementHolder extends ElementHolder {

    @BindView(R2.id.buttonLayout)
    ConstraintLayout mButtonLayout;

    @BindView(R2.id.buttonElement)
    Button mButton;

    @Inject
    IFormBehaviorHandler mFormBehaviorHandler;

    /**
     * Static, so setting it changes how every holder binds from then on, including holders already
     * created.
     */
    private static IButtonBindHook sButtonBindHook;

    public ButtonElementHolder(View view, Context context) {
        super(view, context);
        ButterKnife.bind(this, view);
        NotesV3Injector.get().inject(this);
    }

    @Override
    public void bind(Element element) {
        // With a hook set and a null element nothing runs, not even the parent bind; with no hook,
        // a null element still reaches internalOnBind, which calls the parent bind.
        if (sButtonBindHook == null)
        {
            internalOnBind(element);
        }
        else if (null != element)
        {
            // Here we need to bind using the specified bind hook
            bindWithHook(element);
        }
    }

    private void bindWithHook(Element element)
    {
        if (sButtonBindHook == null)
        {
            return;
        }

        // The value returned must not be null, since switching on a null enum throws
        // NullPointerException.
        final IButtonBindHook.BindMethod bindMethod = sButtonBindHook.getBindMethod(element);

        switch (bindMethod)
        {
            case PRE:
                sButtonBindHook.bind(this, element);
                internalOnBind(element);
                break;
            case POST:
                internalOnBind(element);
                sButtonBindHook.bind(this, element);
                break;
            // REPLACE skips internalOnBind entirely, which leaves the parent bind, label, click
            // listener and indentation all to the hook.
            case REPLACE:
                sButtonBindHook.bind(this, element);
                break;
            default:
                break;
        }
    }

    @Override
    public void unbind()
    {
        super.unbind();

        if (sButtonBindHook != null)
        {
            sButtonBindHook.unbind(this);
        }
    }

    private void internalOnBind(Element element)
    {
        super.bind(element);
        if (null != element) {

            setLabel(element);

            // In read-only mode a listener is attached only when the first behaviour's type is
            // toggledisplay, compared without regard to case.
            if (!mFormStateHandler.isReadOnlyMode() || canSetOnClickListenerInReadOnlyMode(element))
            {
                mButton.setOnClickListener(v ->
                        mFormBehaviorHandler.performElementBehavior(element, null, (e) -> {}));
            }

            setIndentation(element);
        }
    }

    private boolean canSetOnClickListenerInReadOnlyMode(Element element)
    {
        // A null or empty behaviour list gives false; only the first behaviour is checked.
        return element.getBehaviors() != null
                && element.getBehaviors().size() > 0
                && element.getBehaviors().get(0).getBehaviorType().equalsIgnoreCase("toggledisplay");
    }

    @Override
    public void setLabel(Element element) {
        mButton.setText(element.getLabel());
    }

    @Override
    public void setIndentation(Element element) {
        final ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mButtonLayout);
        // Both insets are level times mMarginSmall, so level 2 with an mMarginSmall of 8 gives 16
        // on each side, and level 0 gives no inset.
        constraintSet.connect(mButton.getId(), ConstraintSet.START, mButtonLayout.getId(), ConstraintSet.START, element.getLevel() * mMarginSmall);
        constraintSet.connect(mButton.getId(), ConstraintSet.END, mButtonLayout.getId(), ConstraintSet.END, element.getLevel() * mMarginSmall);
        constraintSet.applyTo(mButtonLayout);
    }

    /**
     * Exposed so that a bind hook, which receives the holder, can reach the button.
     */
    public Button getButton() {
        return mButton;
    }

    public static void setButtonBindHook(IButtonBindHook buttonBindHook)
    {
        sButtonBindHook = buttonBindHook;
    }
}
