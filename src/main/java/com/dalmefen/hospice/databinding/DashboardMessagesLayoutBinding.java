/*
 * Inflates or wraps the dashboard_messages_layout card and gives typed access to the card and
 * three views inside it. bind checks that the root is a CardView and that the icon, the
 * LinearLayoutCompat and the text view are each found beneath it; otherwise it throws naming the
 * first one that is absent. DashboardVisitsLayoutBinding calls this bind on its messagesLayout
 * view, so these failures also surface while that layout is bound.
 */
package com.dalmefen.hospice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.hospice.R;

public final class DashboardMessagesLayoutBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView messageCardView;

    @NonNull
    public final AppCompatImageView messagesIcon;

    @NonNull
    public final LinearLayoutCompat messagesView;

    @NonNull
    public final AppCompatTextView textView;

    private DashboardMessagesLayoutBinding(@NonNull CardView rootView,
            @NonNull CardView messageCardView, @NonNull AppCompatImageView messagesIcon,
            @NonNull LinearLayoutCompat messagesView, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.messageCardView = messageCardView;
        this.messagesIcon = messagesIcon;
        this.messagesView = messagesView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardMessagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardMessagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dashboard_messages_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardMessagesLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // A lookup would not find the card itself, since findChildViewById searches only the
            // root's children and their subtrees. This cast runs before any id is set, so a root
            // that is not a CardView throws ClassCastException before any child is checked.
            CardView messageCardView = (CardView) rootView;

            id = R.id.messagesIcon;
            AppCompatImageView messagesIcon = ViewBindings.findChildViewById(rootView, id);
            // A miss here ends the method; messagesView and textView are then never looked up.
            if (messagesIcon == null) {
                break missingId;
            }

            id = R.id.messagesView;
            LinearLayoutCompat messagesView = ViewBindings.findChildViewById(rootView, id);
            if (messagesView == null) {
                break missingId;
            }

            id = R.id.textView;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new DashboardMessagesLayoutBinding((CardView) rootView, messageCardView,
                    messagesIcon, messagesView, textView);
        }
        // For a missing textView, the message names its resource entry and ends in id/textView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
