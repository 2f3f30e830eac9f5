/*
 * Binds the instructions text view and image view of ImageElementHolder after the base binding has
 * been set up from the view's context. Both ids are required, so a layout lacking either fails at
 * construction. unbind clears these two fields first, then the base binding's own.
 */
package com.dalmefen.notesv3library.formbuilder.elements.image;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder_ViewBinding;

public class ImageElementHolder_ViewBinding extends ElementHolder_ViewBinding {

    private ImageElementHolder target;

    @UiThread
    public ImageElementHolder_ViewBinding(ImageElementHolder target,
            View source) {
        super(target, source.getContext());
        this.target = target;

        target.mInstructionsTextView = Utils.findRequiredViewAsType(source, R.id.instructionsTextView, "field 'mInstructionsTextView'", TextView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImageElementHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing makes a second unbind throw instead of running twice.
        this.target = null;

        target.mInstructionsTextView = null;
        target.mImageView = null;

        // Subclass fields are cleared before the base class releases its part.
        super.unbind();
    }
}
