/*
 * Attaches the label and answer text views of the text-only holder to its fields and detaches them
 * on unbind.
 */
package com.dalmefen.notesv3library.formbuilder.elements.textonly;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder_ViewBinding;

public class TextOnlyElementHolder_ViewBinding extends ElementHolder_ViewBinding {
  private TextOnlyElementHolder target;

  public TextOnlyElementHolder_ViewBinding(TextOnlyElementHolder target, View source) {
    // Unlike the input bindings, the parent receives the source view's context rather than the
    // view itself.
    super(target, source.getContext());

    this.target = target;

    target.mLabelTextView = Utils.findRequiredViewAsType(source, R.id.labelTextView, "field 'mLabelTextView'", TextView.class);
    target.mAnswerTextView = Utils.findRequiredViewAsType(source, R.id.answerTextView, "field 'mAnswerTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TextOnlyElementHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running the
    // parent's unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelTextView = null;
    target.mAnswerTextView = null;

    super.unbind();
  }
}
