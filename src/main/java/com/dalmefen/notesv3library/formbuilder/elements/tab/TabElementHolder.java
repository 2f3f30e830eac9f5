/*
 * Shows a tab in the form as an upper-cased label and reports taps on the whole row to the form's
 * element click listener, with the row's position and element.
 */
package com.dalmefen.notesv3library.formbuilder.elements.tab;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R2;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder;

public class TabElementHolder extends ElementHolder {

    @BindView(R2.id.tabLabel)
    TextView mTabLabel;

    public TabElementHolder(View itemView, Context context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The listener reads the adapter position when tapped, not when bound, so it follows the row
     * if items move; each bind replaces the previous listener.
     */
    @Override
    public void bind(final Element element) {
        // A null element leaves the row as it was, including any click listener from an earlier
        // bind.
        if (null == element) {
            return;
        }

        // Set the label
        setLabel(element);

        // Notify helper when element is clicked
        itemView.setOnClickListener(v -> mOnFormElementClickListener.onFormElementClickListener(getAdapterPosition(), element));
    }

    @Override
    public void setLabel(Element element) {
        mTabLabel.setText(element.getLabel().toUpperCase());
    }
}
