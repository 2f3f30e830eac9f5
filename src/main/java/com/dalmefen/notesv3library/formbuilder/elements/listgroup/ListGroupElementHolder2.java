/*
 * Shows a list group sub-element as a label and an instructions text, each hidden when empty.
 * After every bind it hands the element to an injected dependency handler. Injection happens in
 * the constructor before view binding, so both are ready by the first bind.
 */
package com.dalmefen.notesv3library.formbuilder.elements.listgroup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.common.util.extensions.Strings;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementDependencyHandler;

import javax.inject.Inject;

public class ListGroupElementHolder2 extends ElementHolder {

    @Inject
    IElementDependencyHandler mElementDependencyHandler;

    @BindView(R.id.subElementLabel)
    TextView mLabel;
    @BindView(R.id.subElementInstructionsLabel)
    TextView mInstructionsLabel;

    public ListGroupElementHolder2(View itemView, Context context) {
        super(itemView, context);

        NotesV3Injector.get().inject(this);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Element element) {
        // The base bind runs before the labels are set.
        super.bind(element);

        if (element != null) {
            setLabel(element);
        }

        // This runs even for a null element, and after the labels are set.
        mElementDependencyHandler.handleDependency(element);
    }

    /**
     * Overrides the base label logic and also updates the instructions view, so both change
     * together. The element must be non-null.
     */
    @Override
    public void setLabel(Element element) {
        if (!Strings.isNullOrEmpty(element.getLabel())) {
            mLabel.setVisibility(View.VISIBLE);
            mLabel.setText(element.getLabel());
        } else {
            mLabel.setVisibility(View.GONE);
        }

        setInstructionsLabel(element);
    }

    /**
     * Shows the instructions as plain text, without Markdown, hiding the view when they are null
     * or empty.
     */
    private void setInstructionsLabel(Element element) {
        if (!Strings.isNullOrEmpty(element.getInstructions())) {
            mInstructionsLabel.setVisibility(View.VISIBLE);
            mInstructionsLabel.setText(element.getInstructions());
        } else {
            mInstructionsLabel.setVisibility(View.GONE);
        }
    }

}
