/*
 * Shows a form element as a tappable link. The element's url and label are placed into an HTML
 * anchor, parsed into spanned text, and styled blue and underlined.
 */
package com.dalmefen.notesv3library.formbuilder.elements.link;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder;

import java.util.Locale;

public class LinkElementHolder extends ElementHolder {

    @BindView(R.id.linkTextView)
    TextView mLinkTextView;

    public LinkElementHolder(View itemView, Context context) {
        super(itemView, context);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Element element) {

        // The base bind runs first, even when element is null.
        super.bind(element);
        if (element != null) {
            String url = element.getUrl();
            String label = element.getLabel();
            // For example, url "u" and label "Docs" give <a href="u">Docs</a>. Values go in as
            // they are, so markup inside them is parsed too, and a null url becomes the text
            // "null".
            String linkDisplay = String.format(Locale.US, "<a href=\"%s\">%s</a>", url, label);

            mLinkTextView.setText(HtmlCompat.fromHtml(linkDisplay, HtmlCompat.FROM_HTML_MODE_LEGACY));
            // Without LinkMovementMethod the parsed URL span would not react to taps.
            mLinkTextView.setMovementMethod(LinkMovementMethod.getInstance());
            mLinkTextView.setTextColor(Color.BLUE);
            // The OR keeps the existing paint flags and only adds underlining.
            mLinkTextView.setPaintFlags(mLinkTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
