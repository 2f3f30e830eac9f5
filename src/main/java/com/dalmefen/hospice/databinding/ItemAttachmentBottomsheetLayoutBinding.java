/*
 * Binds the attachment bottom-sheet layout, a ConstraintLayout with camera, photo-library and
 * document choices, each with an icon and a label, plus an attachment title and three divider
 * views. bind checks nine child IDs in a fixed order, one nested level per view, and throws on the
 * first that is absent. The root itself is stored twice, as rootView and as bottomSheet, so code
 * using either field touches the same object.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class ItemAttachmentBottomsheetLayoutBinding implements ViewBinding {
    public final View attachDivider;
    public final TextView attachmentTv;
    public final ConstraintLayout bottomSheet;
    public final View cameraDivider;
    public final ImageView cameraImg;
    public final TextView cameraTv;
    public final ImageView documentImg;
    public final TextView documentTv;
    public final View photoLibraryDivider;
    public final ImageView photoLibraryImg;
    public final TextView photoLibraryTv;
    /**
     * Same object as bottomSheet; returned by getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * The root comes first and again in fourth place as bottomSheet; the remaining arguments
     * follow the order of the lookups in bind.
     */
    private ItemAttachmentBottomsheetLayoutBinding(ConstraintLayout constraintLayout, View view, TextView textView, ConstraintLayout constraintLayout2, View view2, ImageView imageView, TextView textView2, ImageView imageView2, TextView textView3, View view3, ImageView imageView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.attachDivider = view;
        this.attachmentTv = textView;
        this.bottomSheet = constraintLayout2;
        this.cameraDivider = view2;
        this.cameraImg = imageView;
        this.cameraTv = textView2;
        this.documentImg = imageView2;
        this.documentTv = textView3;
        this.photoLibraryDivider = view3;
        this.photoLibraryImg = imageView3;
        this.photoLibraryTv = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemAttachmentBottomsheetLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemAttachmentBottomsheetLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so inflate returns the layout root itself, which bind
        // requires; attaching, when asked for, is done afterward with addView.
        View inflate = layoutInflater.inflate(R.layout.item_attachment_bottomsheet_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemAttachmentBottomsheetLayoutBinding bind(View view) {
        // i is reassigned before each lookup, so whichever check fails leaves its own ID in i for
        // the exception message; with, say, camera_img absent, the message names camera_img rather
        // than an earlier view.
        int i = R.id.attach_divider;
        View attachDivider = ViewBindings.findChildViewById(view, R.id.attach_divider);
        if (attachDivider != null) {
            i = R.id.attachment_tv;
            TextView textView = ViewBindings.findChildViewById(view, R.id.attachment_tv);
            if (textView != null) {
                // The cast happens after two lookups have succeeded; if the root is not a
                // ConstraintLayout this throws ClassCastException instead of the missing-view
                // exception.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.camera_divider;
                View cameraDivider = ViewBindings.findChildViewById(view, R.id.camera_divider);
                if (cameraDivider != null) {
                    i = R.id.camera_img;
                    ImageView imageView = ViewBindings.findChildViewById(view, R.id.camera_img);
                    if (imageView != null) {
                        i = R.id.camera_tv;
                        TextView textView2 = ViewBindings.findChildViewById(view, R.id.camera_tv);
                        if (textView2 != null) {
                            i = R.id.document_img;
                            ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.document_img);
                            if (imageView2 != null) {
                                i = R.id.document_tv;
                                TextView textView3 = ViewBindings.findChildViewById(view, R.id.document_tv);
                                if (textView3 != null) {
                                    i = R.id.photo_library_divider;
                                    View photoLibraryDivider = ViewBindings.findChildViewById(view, R.id.photo_library_divider);
                                    if (photoLibraryDivider != null) {
                                        i = R.id.photo_library_img;
                                        ImageView imageView3 = ViewBindings.findChildViewById(view, R.id.photo_library_img);
                                        if (imageView3 != null) {
                                            i = R.id.photo_library_tv;
                                            TextView textView4 = ViewBindings.findChildViewById(view, R.id.photo_library_tv);
                                            if (textView4 != null) {
                                                // constraintLayout is passed in both the rootView
                                                // and bottomSheet positions, since the sheet is the
                                                // inflated root and is never looked up as a child.
                                                return new ItemAttachmentBottomsheetLayoutBinding(constraintLayout, attachDivider, textView, constraintLayout, cameraDivider, imageView, textView2, imageView2, textView3, photoLibraryDivider, imageView3, textView4);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; getResourceName converts the stored integer ID into a
        // readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
