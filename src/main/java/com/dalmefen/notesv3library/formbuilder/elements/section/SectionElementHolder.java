/*
 * Shows a form section header that either acts as a fixed warning banner or as a tappable toggle
 * that collapses or expands the rows belonging to the section. The constructor binds views and
 * resources and then injects the dependency handler, which bind needs at once through
 * setVisibility. bind picks the mode from the section type, seeds mIsExpanded from the element's
 * collapsed flag and installs the click handler. Each click then flips the element's flag, swaps
 * the arrow and reports the affected row range to the form click listener. handleViewStyle
 * recolors the header for the error and completed styles.
 */
package com.dalmefen.notesv3library.formbuilder.elements.section;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.common.util.extensions.Strings;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyHandler;
import com.dalmefen.notesv3library.formbuilder.viewstyle.interfaces.IViewStyle;

import javax.inject.Inject;

public class SectionElementHolder extends ElementHolder {

    @BindView(R.id.sectionLabel)
    TextView mSectionLabel;
    @BindView(R.id.expandableArrow)
    ImageView mExpandableArrow;
    @BindView(R.id.componentDivider)
    View mComponentDivider;
    @BindView(R.id.viewStyleBadge)
    ImageView mViewStyleBadge;
    @BindView(R.id.viewStyleLabel)
    TextView mViewStyleLabel;

    @BindDrawable(R.drawable.ic_arrow_up)
    Drawable mArrowUp;
    @BindDrawable(R.drawable.ic_arrow_down)
    Drawable mArrowDown;

    @BindColor(R.color.dalmefenBlue)
    int mDividerColor;
    @BindColor(R.color.section_error_bg)
    int mSectionErrorColor;
    @BindColor(R.color.section_divider_error_bg)
    int mSectionDividerErrorColor;

    @Inject IElementDependencyHandler mElementDependencyHandler;

    /**
     * Tracks whether the section's rows are shown; it is reset from the element on every bind and
     * flipped after each click, so it stays in step with the element's collapsed flag.
     */
    private boolean mIsExpanded;

    public SectionElementHolder(View itemView, Context context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
        // Injection must finish before bind runs, because setVisibility calls
        // mElementDependencyHandler.
        NotesV3Injector.get().inject(this);
    }

    @Override
    public void bind(Element element) {
        super.bind(element);
        if (element != null) {
            setLabel(element);
            setVisibility(element);
            // Warning sections get no arrow and no click listener; the listener is cleared because
            // a recycled holder may still carry one from a section bound earlier.
            if ("Warning".equalsIgnoreCase(element.getSectionType())) {
                mExpandableArrow.setVisibility(View.GONE);
                mComponentDivider.setBackgroundColor(mWarningColor);
                itemView.setOnClickListener(null);
            } else {
                mComponentDivider.setBackgroundColor(mGenericSectionColor);
                mIsExpanded = !element.isCollapsed();
                mExpandableArrow.setVisibility(View.VISIBLE);
                // The up arrow means expanded and the down arrow means collapsed, which matches
                // the swap done in onSectionClick.
                mExpandableArrow.setBackground(mIsExpanded ? mArrowUp : mArrowDown);
                itemView.setOnClickListener(v -> onSectionClick(element));
            }
            updateViewStyle(element);
        }
    }

    @Override
    public void setLabel(Element element) {
        mSectionLabel.setText(element.getLabel());
    }

    @Override
    public void handleViewStyle(IViewStyle viewStyle) {
        // type 1: error style
        if (viewStyle.getType() == 1) {
            // Error style tints the whole row and the divider and shows the exclamation badge; the
            // message label appears only when the style carries a non-empty message.
            itemView.setBackgroundColor(mSectionErrorColor);
            mComponentDivider.setBackgroundColor(mSectionDividerErrorColor);
            mViewStyleBadge.setBackgroundResource(R.drawable.ic_exclamation_circle);
            mViewStyleBadge.setVisibility(View.VISIBLE);
            if (!Strings.isNullOrEmpty(viewStyle.getMessage())) {
                mViewStyleLabel.setVisibility(View.VISIBLE);
                mViewStyleLabel.setText(viewStyle.getMessage());
            } else {
                mViewStyleLabel.setVisibility(View.GONE);
            }
        } else {
            // Any other type resets the header to its plain look, so a style from an earlier bind
            // does not linger on a recycled holder.
            itemView.setBackgroundColor(Color.TRANSPARENT);
            mComponentDivider.setBackgroundColor(mDividerColor);
            mViewStyleBadge.setVisibility(View.GONE);
            mViewStyleLabel.setVisibility(View.GONE);
        }
        // type 4: completed style
        if (viewStyle.getType() == 4) {
            // This runs after the reset in the else branch, so for type 4 only the badge, now a
            // check icon, is shown and the message label stays hidden.
            mViewStyleBadge.setVisibility(View.VISIBLE);
            mViewStyleBadge.setBackgroundResource(R.drawable.ic_check_circle);
        }
    }

    private void onSectionClick(Element element) {
        // Warning sections can't be expanded or collapsed
        if (!"Warning".equalsIgnoreCase(element.getSectionType())) {

            // The count includes both ends, so a section spanning positions 5 to 8 reports 4 rows.
            int itemsCount = element.getEndIndex() - element.getStartIndex() + 1;
            // A click on an expanded section collapses it, so the new collapsed state equals the
            // current expanded flag.
            boolean isCollapsed = mIsExpanded;

            element.setCollapsed(isCollapsed);
            mExpandableArrow.setBackground(mIsExpanded ? mArrowDown : mArrowUp);
            mOnFormElementClickListener.onSectionElementClickListener(element.getStartIndex(), itemsCount, isCollapsed);
            // The flag is flipped last so that the arrow swap and the listener call above both see
            // the state from before the click.
            mIsExpanded = !mIsExpanded;
        }
    }

    private void setVisibility(Element section) {
        mElementDependencyHandler.handleDependency(section);
    }
}
