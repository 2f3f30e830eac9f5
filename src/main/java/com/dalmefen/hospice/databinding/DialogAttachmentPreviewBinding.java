/*
 * Inflates or wraps the dialog_attachment_preview layout and holds typed references to eleven of
 * its views: a ViewPager, a RecyclerView, an autocomplete text field, a RelativeLayout, two image
 * buttons, two image views, an error text view and two guidelines. bind walks the ids in a fixed
 * order from autoCompleteTextField to vpPreview. It stops at the first absent id and throws naming
 * it; otherwise it hands all eleven views and the ConstraintLayout root to the private
 * constructor. Every field is final and non-null once an instance exists.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalmefen.hospice.R;

public final class DialogAttachmentPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AutoCompleteTextView autoCompleteTextField;

    @NonNull
    public final RelativeLayout chatBoxLayout;

    /**
     * Guidelines are bound like any other child, so removing one from the layout makes bind fail
     * even though a guideline draws nothing.
     */
    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final ImageButton ibtnAdd;

    @NonNull
    public final ImageButton ibtnClose;

    @NonNull
    public final TextView limitOverflowErrorTextView;

    @NonNull
    public final ImageView messageSendIcon;

    @NonNull
    public final ImageView priorityMessageIcon;

    @NonNull
    public final RecyclerView thumbnailsRecyclerView;

    @NonNull
    public final ViewPager vpPreview;

    /**
     * Private, so instances only come from bind after every lookup has succeeded.
     */
    private DialogAttachmentPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AutoCompleteTextView autoCompleteTextField,
            @NonNull RelativeLayout chatBoxLayout, @NonNull Guideline guideline2,
            @NonNull Guideline guideline4, @NonNull ImageButton ibtnAdd,
            @NonNull ImageButton ibtnClose, @NonNull TextView limitOverflowErrorTextView,
            @NonNull ImageView messageSendIcon, @NonNull ImageView priorityMessageIcon,
            @NonNull RecyclerView thumbnailsRecyclerView, @NonNull ViewPager vpPreview) {
        this.rootView = rootView;
        this.autoCompleteTextField = autoCompleteTextField;
        this.chatBoxLayout = chatBoxLayout;
        this.guideline2 = guideline2;
        this.guideline4 = guideline4;
        this.ibtnAdd = ibtnAdd;
        this.ibtnClose = ibtnClose;
        this.limitOverflowErrorTextView = limitOverflowErrorTextView;
        this.messageSendIcon = messageSendIcon;
        this.priorityMessageIcon = priorityMessageIcon;
        this.thumbnailsRecyclerView = thumbnailsRecyclerView;
        this.vpPreview = vpPreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind gets the dialog's own root and not the parent; a
        // null parent with attachToParent true fails at addView below.
        View root = inflater.inflate(R.layout.dialog_attachment_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAttachmentPreviewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.autoCompleteTextField;
            // The lookup is generic, so the declared type is enforced by a cast at this
            // assignment: a view with this id but of another class throws ClassCastException
            // rather than being reported missing. The same holds for every lookup below.
            AutoCompleteTextView autoCompleteTextField = ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteTextField == null) {
                // Any break skips all later lookups, so when several views are absent only the
                // earliest in this order is named.
                break missingId;
            }

            id = R.id.chatBoxLayout;
            RelativeLayout chatBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatBoxLayout == null) {
                break missingId;
            }

            // Both guidelines are required; a layout that drops only guideline4 passes this check
            // and fails at the next one, naming id/guideline4.
            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline4;
            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.ibtnAdd;
            ImageButton ibtnAdd = ViewBindings.findChildViewById(rootView, id);
            if (ibtnAdd == null) {
                break missingId;
            }

            id = R.id.ibtnClose;
            ImageButton ibtnClose = ViewBindings.findChildViewById(rootView, id);
            if (ibtnClose == null) {
                break missingId;
            }

            id = R.id.limitOverflowErrorTextView;
            TextView limitOverflowErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (limitOverflowErrorTextView == null) {
                break missingId;
            }

            id = R.id.messageSendIcon;
            ImageView messageSendIcon = ViewBindings.findChildViewById(rootView, id);
            if (messageSendIcon == null) {
                break missingId;
            }

            id = R.id.priorityMessageIcon;
            ImageView priorityMessageIcon = ViewBindings.findChildViewById(rootView, id);
            if (priorityMessageIcon == null) {
                break missingId;
            }

            id = R.id.thumbnailsRecyclerView;
            RecyclerView thumbnailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailsRecyclerView == null) {
                break missingId;
            }

            id = R.id.vpPreview;
            // vpPreview is looked up last, so the exception can name it only when all ten earlier
            // views are present.
            ViewPager vpPreview = ViewBindings.findChildViewById(rootView, id);
            if (vpPreview == null) {
                break missingId;
            }

            // The root is cast only after all eleven children are found; a root of another type
            // throws ClassCastException here, not the missing-view error.
            return new DialogAttachmentPreviewBinding((ConstraintLayout) rootView,
                    autoCompleteTextField, chatBoxLayout, guideline2, guideline4, ibtnAdd,
                    ibtnClose, limitOverflowErrorTextView, messageSendIcon, priorityMessageIcon,
                    thumbnailsRecyclerView, vpPreview);
        }
        // id holds the failing lookup, e.g. a missing thumbnailsRecyclerView gives a message
        // ending in id/thumbnailsRecyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
