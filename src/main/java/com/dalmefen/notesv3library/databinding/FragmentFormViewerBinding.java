/*
 * Binds fragment_form_viewer to fragmentContainer and tabListContainer. bind requires
 * fragmentContainer and throws if it is absent. tabListContainer is stored as found, so binding
 * succeeds on a layout that contains only the first container.
 */
package com.dalmefen.notesv3library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.notesv3library.R;

public final class FragmentFormViewerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final FrameLayout tabListContainer;

    private FragmentFormViewerBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull FrameLayout fragmentContainer,
                                      @NonNull FrameLayout tabListContainer) {

        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.tabListContainer = tabListContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFormViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFormViewerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflating without attaching returns the layout's root instead of parent, so bind
        // receives the right view. Parent, if given, still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_form_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentFormViewerBinding bind(@NonNull View rootView) {

        @IdRes int id;
        id = R.id.fragmentContainer;

        FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        // getResourceName turns the numeric ID into its package:type/entry name, and the exception
        // message carries that name.
        if (fragmentContainer == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        // No null check follows, so tabListContainer is null whenever the inflated layout lacks
        // this ID; callers must check it before use.
        id = R.id.tabListContainer;

        FrameLayout tabListContainer = ViewBindings.findChildViewById(rootView, id);

        // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
        return new FragmentFormViewerBinding((ConstraintLayout) rootView, fragmentContainer,
            tabListContainer);
    }
}
