package com.dalmefen.notesv3library.formbuilder.elements.element;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder;

/**
 * ViewHolder whose View has width and height zero
 * so that it is invisible.
 */
public class EmptyViewElementHolder extends ElementHolder {

  public EmptyViewElementHolder(View itemView, Context context) {
    super(itemView, context);
    //Hide view clear padding and margin
    if (!DEBUG) {
      itemView.setVisibility(View.GONE);
      itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
    }
  }

  @CallSuper
  @Override
  public void bind(Element element) {
    super.bind(element);
    //Not binding any data for empty view
  }

  @Override
  protected String getDebugInfo(Element element) {
    // getAdapterPosition can be -1 when the holder is not attached. A null element throws here.
    return String.format("[%d]%s[hidden]", getAdapterPosition(), element.toString());
  }
}
