/*
 * Wires a SectionElementHolder to its layout with ButterKnife. The constructor looks up each view
 * by id and casts it, fails fast when a required view is absent, and resolves the colors and arrow
 * drawables from the view's context. unbind clears only the view fields and may run once per
 * binding.
 */
package com.dalmefen.notesv3library.formbuilder.elements.section;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder_ViewBinding;

public class SectionElementHolder_ViewBinding extends ElementHolder_ViewBinding {
    private SectionElementHolder target;

    @UiThread
    public SectionElementHolder_ViewBinding(SectionElementHolder target, View source) {
        super(target, source.getContext());

        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has another type, so a layout change surfaces at bind time rather
        // than as a later null.
        target.mSectionLabel = Utils.findRequiredViewAsType(source, R.id.sectionLabel, "field 'mSectionLabel'", TextView.class);
        target.mExpandableArrow = Utils.findRequiredViewAsType(source, R.id.expandableArrow, "field 'mExpandableArrow'", ImageView.class);
        // The divider is kept as a plain View, so no cast is needed.
        target.mComponentDivider = Utils.findRequiredView(source, R.id.componentDivider, "field 'mComponentDivider'");
        target.mViewStyleBadge = Utils.findRequiredViewAsType(source, R.id.viewStyleBadge, "field 'mViewStyleBadge'", ImageView.class);
        target.mViewStyleLabel = Utils.findRequiredViewAsType(source, R.id.viewStyleLabel, "field 'mViewStyleLabel'", TextView.class);

        // Colors resolve to packed ARGB ints and drawables to instances here, once per holder;
        // unbind leaves these fields as they are.
        Context context = source.getContext();
        target.mDividerColor = ContextCompat.getColor(context, R.color.dalmefenBlue);
        target.mSectionErrorColor = ContextCompat.getColor(context, R.color.section_error_bg);
        target.mSectionDividerErrorColor = ContextCompat.getColor(context, R.color.section_divider_error_bg);
        target.mArrowUp = ContextCompat.getDrawable(context, R.drawable.ic_arrow_up);
        target.mArrowDown = ContextCompat.getDrawable(context, R.drawable.ic_arrow_down);
    }

    @Override
    @CallSuper
    public void unbind() {
        SectionElementHolder target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSectionLabel = null;
        target.mExpandableArrow = null;
        target.mComponentDivider = null;
        target.mViewStyleBadge = null;
        target.mViewStyleLabel = null;

        // This class's fields are cleared before delegating, so the parent's clearing runs last.
        super.unbind();
    }
}
