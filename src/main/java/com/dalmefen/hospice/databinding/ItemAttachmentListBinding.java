/*
 * Binds a list row holding an attached-image view and a file tile inside a LinearLayout root. bind
 * finds both children and hands the tile's view to FileAttachmentTileLayoutBinding.bind, so
 * callers reach the tile's own views through fileLayout.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ItemAttachmentListBinding implements ViewBinding {
    public final ImageView attachedImage;
    /**
     * A nested binding rather than a view; built from the child found under the fileLayout ID.
     */
    public final FileAttachmentTileLayoutBinding fileLayout;
    private final LinearLayout rootView;

    private ItemAttachmentListBinding(LinearLayout linearLayout, ImageView imageView, FileAttachmentTileLayoutBinding fileAttachmentTileLayoutBinding) {
        this.rootView = linearLayout;
        this.attachedImage = imageView;
        this.fileLayout = fileAttachmentTileLayoutBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemAttachmentListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemAttachmentListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_attachment_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemAttachmentListBinding bind(View view) {
        int i = R.id.attached_image;
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.attached_image);
        if (imageView != null) {
            i = R.id.fileLayout;
            View fileLayoutView = ViewBindings.findChildViewById(view, R.id.fileLayout);
            if (fileLayoutView != null) {
                // The tile's binding is created only after both lookups succeed; an exception from
                // that nested bind is not caught here.
                return new ItemAttachmentListBinding((LinearLayout) view, imageView, FileAttachmentTileLayoutBinding.bind(fileLayoutView));
            }
        }
        // i names the failing lookup: attached_image if the image is absent, fileLayout if only
        // the tile is.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
