/*
 * Shows a subsection header inside a form: a label and an instructions line, each hidden when
 * empty, both indented by the element's nesting level. Whether the section is visible is not
 * decided here but passed to the injected dependency handler on every bind.
 */
package com.dalmefen.notesv3library.formbuilder.elements.subsection;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R2;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.common.util.extensions.Strings;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyHandler;

import javax.inject.Inject;

public class SubSectionElementHolder extends ElementHolder {

    @BindView(R2.id.subElementLayout)
    ConstraintLayout mSubElementLayout;

    @BindView(R2.id.subElementLabel)
    TextView mLabel;

    @BindView(R2.id.subElementInstructionsLabel)
    TextView mInstructionsLabel;

    @Inject
    IElementDependencyHandler mElementDependencyHandler;

    public SubSectionElementHolder(View itemView, Context context) {
        super(itemView, context);
        // Both view binding and injection must finish before bind, which uses the views and the
        // handler.
        ButterKnife.bind(this, itemView);
        NotesV3Injector.get().inject(this);
    }

    @Override
    public void bind(Element element) {
        // The parent bind runs even for a null element; only the subsection's own setup is
        // skipped.
        super.bind(element);

        if (null != element) {
            setLabel(element);
            setIndentation(element);
            setVisibility(element);
        }
    }

    @Override
    public void setLabel(Element element) {
        if (!Strings.isNullOrEmpty(element.getLabel())) {
            mLabel.setVisibility(View.VISIBLE);
            mLabel.setText(element.getLabel());
        } else {
            // GONE rather than INVISIBLE, so an empty or null label takes no room in the layout.
            mLabel.setVisibility(View.GONE);
        }
        setInstructionsLabel(element);
    }

    private void setInstructionsLabel(Element element) {
        if (!Strings.isNullOrEmpty(element.getInstructions())) {
            mInstructionsLabel.setVisibility(View.VISIBLE);
            mInstructionsLabel.setText(element.getInstructions());
        } else {
            mInstructionsLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void setIndentation(Element element) {
        ConstraintSet set = new ConstraintSet();
        // Cloning the current constraints keeps the rest of the layout; only the connections
        // changed below are replaced.
        set.clone(mSubElementLayout);
        // Set label indentation
        set.connect(mLabel.getId(),
                ConstraintSet.START,
                mSubElementLayout.getId(),
                ConstraintSet.START,
                element.getLevel() * mMarginSmall);
        // The same margin on the end side keeps the label off the far edge; at level 2 with a
        // small margin of 8 px both sides get 16 px, and level 0 gives none.
        set.connect(mLabel.getId(),
                ConstraintSet.END,
                mSubElementLayout.getId(),
                ConstraintSet.END,
                element.getLevel() * mMarginSmall);
        // With both sides constrained the view would center; a bias of 0 pins it to the start
        // edge.
        set.setHorizontalBias(mLabel.getId(), 0f);

        // Set instructions indentation
        set.connect(mInstructionsLabel.getId(),
                ConstraintSet.START,
                mSubElementLayout.getId(),
                ConstraintSet.START,
                element.getLevel() * mMarginSmall);
        set.connect(mInstructionsLabel.getId(),
                ConstraintSet.END,
                mSubElementLayout.getId(),
                ConstraintSet.END,
                element.getLevel() * mMarginSmall);
        set.setHorizontalBias(mInstructionsLabel.getId(), 0f);

        // Nothing changes on screen until the set is applied to the layout.
        set.applyTo(mSubElementLayout);
    }

    private void setVisibility(Element element) {
        // The handler decides visibility from the element's dependencies; this holder keeps no
        // visibility logic of its own.
        mElementDependencyHandler.handleDependency(element);
    }
}
