/*
 * Binds an attachment preview layout: a ConstraintLayout root with a nested ConstraintLayout
 * clFile, an image preview, a mime-type icon, a ProgressBar and file name, size and type labels.
 * bind resolves seven children in a fixed order and builds the binding only when all are present;
 * otherwise it throws naming the first absent ID.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class LayoutAttachmentPreviewBinding implements ViewBinding {
    /**
     * Unlike rootView, clFile is a child found by ID, so it is a separate ConstraintLayout inside
     * the root.
     */
    public final ConstraintLayout clFile;
    public final ImageView ivAttachmentPreview;
    public final ImageView ivFileMimetype;
    public final ProgressBar progressBar2;
    private final ConstraintLayout rootView;
    public final TextView tvFilename;
    public final TextView tvFilesize;
    public final TextView tvFiletype;

    /**
     * After the root, arguments follow the lookup order in bind; the three TextViews map in turn
     * to file name, size and type.
     */
    private LayoutAttachmentPreviewBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, ProgressBar progressBar, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.clFile = constraintLayout2;
        this.ivAttachmentPreview = imageView;
        this.ivFileMimetype = imageView2;
        this.progressBar2 = progressBar;
        this.tvFilename = textView;
        this.tvFilesize = textView2;
        this.tvFiletype = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutAttachmentPreviewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutAttachmentPreviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so the call returns this layout's root; if attachToParent is
        // true the view is added afterwards with addView, and bind then works on that same root.
        View inflate = layoutInflater.inflate(R.layout.layout_attachment_preview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutAttachmentPreviewBinding bind(View view) {
        // i records the ID of the lookup under way; if, say, progressBar2 is absent after the
        // first three succeed, i holds progressBar2 when the throw runs.
        int i = R.id.clFile;
        // findChildViewById infers its return type from the variable, so a child with this ID but
        // of another view class fails with ClassCastException.
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.clFile);
        if (constraintLayout != null) {
            i = R.id.ivAttachmentPreview;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.ivAttachmentPreview);
            if (imageView != null) {
                i = R.id.ivFileMimetype;
                ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.ivFileMimetype);
                if (imageView2 != null) {
                    i = R.id.progressBar2;
                    ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar2);
                    if (progressBar != null) {
                        i = R.id.tvFilename;
                        TextView textView = ViewBindings.findChildViewById(view, R.id.tvFilename);
                        if (textView != null) {
                            i = R.id.tvFilesize;
                            TextView textView2 = ViewBindings.findChildViewById(view, R.id.tvFilesize);
                            if (textView2 != null) {
                                i = R.id.tvFiletype;
                                TextView textView3 = ViewBindings.findChildViewById(view, R.id.tvFiletype);
                                if (textView3 != null) {
                                    // view is cast for the root slot while constraintLayout, the
                                    // found child, goes into clFile.
                                    return new LayoutAttachmentPreviewBinding((ConstraintLayout) view, constraintLayout, imageView, imageView2, progressBar, textView, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed integer ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
