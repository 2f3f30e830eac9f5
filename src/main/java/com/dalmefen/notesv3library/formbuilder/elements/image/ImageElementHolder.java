/*
 * Renders an image form element: optional Markdown instructions above an image whose loading is
 * passed to the inherited resource handler. A null element leaves both views as they were, so a
 * recycled row keeps its previous content.
 */
package com.dalmefen.notesv3library.formbuilder.elements.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.util.extensions.Strings;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder;

import ru.noties.markwon.Markwon;

public class ImageElementHolder extends ElementHolder {

    @BindView(R.id.instructionsTextView)
    TextView mInstructionsTextView;
    @BindView(R.id.imageView)
    ImageView mImageView;

    public ImageElementHolder(View itemView, Context context) {
        super(itemView, context);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Element element) {
        if (element != null) {
            setTextViewMarkdown(element);
            mElementResourceHandler.handleResource(element, mImageView);
        }
    }

    private void setTextViewMarkdown(Element element) {
        // Null or empty instructions hide the view.
        if (!Strings.isNullOrEmpty(element.getInstructions())) {
            mInstructionsTextView.setVisibility(View.VISIBLE);
            // A new Markwon instance is built on each bind from the text view's own context.
            Markwon markwon = Markwon.create(mInstructionsTextView.getContext());
            // The literal suffix "{:target='_blank'}" is stripped before rendering; for example
            // "[Help](u){:target='_blank'}" renders as just the link "Help".
            String instructions = element.getInstructions().replace("{:target='_blank'}", "");
            markwon.setMarkdown(mInstructionsTextView, instructions);
        } else {
            mInstructionsTextView.setVisibility(View.GONE);
        }
    }
}
