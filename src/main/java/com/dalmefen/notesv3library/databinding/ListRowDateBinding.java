/*
 * Binds a list_row_date row to ten typed view fields, with the root ConstraintLayout also exposed
 * as dateLayout. bind looks up nine children in a fixed order inside a labeled block. The first
 * missing child breaks out to one shared throw, while success returns from inside the block.
 * inflate only creates the view tree and delegates to bind.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.formbuilder.handlers.ViewLabel;

public final class ListRowDateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final TextView code;

    @NonNull
    public final View dateDividerView;

    @NonNull
    public final ImageView dateIcon;

    @NonNull
    public final TextView dateInput;

    @NonNull
    public final LinearLayout dateInputLayout;

    @NonNull
    public final TextView dateLabel;

    @NonNull
    public final ConstraintLayout dateLayout;

    @NonNull
    public final TextView required;

    /**
     * Typed as the library's own ViewLabel view, so the view with this ID must be that class or a
     * subclass for binding to succeed.
     */
    @NonNull
    public final ViewLabel viewLabel;

    private ListRowDateBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ImageView clearIcon, @NonNull TextView code,
                               @NonNull View dateDividerView, @NonNull ImageView dateIcon,
                               @NonNull TextView dateInput, @NonNull LinearLayout dateInputLayout,
                               @NonNull TextView dateLabel, @NonNull ConstraintLayout dateLayout,
                               @NonNull TextView required, @NonNull ViewLabel viewLabel) {

        this.rootView = rootView;
        this.clearIcon = clearIcon;
        this.code = code;
        this.dateDividerView = dateDividerView;
        this.dateIcon = dateIcon;
        this.dateInput = dateInput;
        this.dateInputLayout = dateInputLayout;
        this.dateLabel = dateLabel;
        this.dateLayout = dateLayout;
        this.required = required;
        this.viewLabel = viewLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRowDateBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRowDateBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {

        // Attachment is kept out of the inflater so that it returns the row root; the root is
        // added to parent afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.list_row_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ListRowDateBinding bind(@NonNull View rootView) {

        // id always holds the ID of the lookup in progress. Each lookup sets it first, so after a
        // break it names the view that was not found.
        @IdRes int id;
        id = R.id.clearIcon;

        // The labeled block lets all nine mandatory checks share the single throw at the end; a
        // break skips the return and lands on that throw.
        missingId: {
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }
            id = R.id.code;

            TextView code = ViewBindings.findChildViewById(rootView, id);
            if (code == null) {
                break missingId;
            }
            id = R.id.dateDividerView;

            View dateDividerView = ViewBindings.findChildViewById(rootView, id);
            if (dateDividerView == null) {
                break missingId;
            }
            id = R.id.dateIcon;

            ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
            // Example: when dateIcon is absent, clearIcon, code and dateDividerView are found
            // first, id equals R.id.dateIcon at this break, and the exception names dateIcon; the
            // views already found are dropped.
            if (dateIcon == null) {
                break missingId;
            }
            id = R.id.dateInput;

            TextView dateInput = ViewBindings.findChildViewById(rootView, id);
            if (dateInput == null) {
                break missingId;
            }
            id = R.id.dateInputLayout;

            LinearLayout dateInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateInputLayout == null) {
                break missingId;
            }
            id = R.id.dateLabel;

            TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
            if (dateLabel == null) {
                break missingId;
            }

            // dateLayout is the root itself, cast rather than looked up, and id is left unchanged.
            // A root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout dateLayout = (ConstraintLayout) rootView;

            id = R.id.required;

            TextView required = ViewBindings.findChildViewById(rootView, id);
            if (required == null) {
                break missingId;
            }

            id = R.id.viewLabel;

            // The generic result is cast to ViewLabel on assignment, so a view with this ID of
            // another class throws ClassCastException rather than breaking out.
            ViewLabel viewLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewLabel == null) {
                break missingId;
            }

            // Reached only when every one of the nine lookups found its view.
            return new ListRowDateBinding((ConstraintLayout) rootView, clearIcon, code, dateDividerView,
                dateIcon, dateInput, dateInputLayout, dateLabel, dateLayout, required, viewLabel);
        }

        // Reached only through a break; getResourceName turns the failing id into its resource
        // name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
