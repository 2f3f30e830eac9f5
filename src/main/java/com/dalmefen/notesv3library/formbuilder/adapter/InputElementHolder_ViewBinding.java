/*
 * Butter Knife binding for InputElementHolder. The constructor finds the optional label and
 * required-marker views in the row and resolves five colour resources from the row's context into
 * the holder's fields. unbind clears the two view references and then hands over to the parent
 * binding.
 */
package com.dalmefen.notesv3library.formbuilder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.handlers.ViewLabel;

public class InputElementHolder_ViewBinding extends ElementHolder_ViewBinding {
    private InputElementHolder target;

    public InputElementHolder_ViewBinding(InputElementHolder target, View source) {
        super(target, source.getContext());
        this.target = target;

        // Optional lookups leave the field null when the layout lacks the view, which is why the
        // holder null-checks mViewLabel and mRequired.
        target.mViewLabel = Utils.findOptionalViewAsType(source, R.id.viewLabel, "field 'mViewLabel'", ViewLabel.class);
        target.mRequired = Utils.findOptionalViewAsType(source, R.id.required, "field 'mRequired'", TextView.class);

        Context context = source.getContext();
        target.mTextFieldNormalHintColor = ContextCompat.getColor(context, R.color.textFieldHint);
        target.mLightGreyColor = ContextCompat.getColor(context, R.color.read_only);
        target.mDarkGrayColor = ContextCompat.getColor(context, R.color.greyDisabled);
        target.mBlackColor = ContextCompat.getColor(context, R.color.black);
        target.mWhiteColor = ContextCompat.getColor(context, R.color.whiteSmoke);
    }

    @CallSuper
    @Override
    public void unbind() {
        InputElementHolder target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewLabel = null;
        target.mRequired = null;

        super.unbind();
    }
}
