/*
 * Sets up the library's dependency graph and shows schema-driven forms as a fragment. Construction
 * builds a NotesV3Component from the context and element service provider and hands it to
 * NotesV3Injector, which the static clear and getInstanceCount also reach. renderSchema swaps a
 * FormViewerFragment into the caller's container and remembers it, so refreshTabDetailsView has an
 * effect only after a render.
 */
package com.dalmefen.notesv3library.common.library;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmefen.notesv3library.common.model.notes.formschema.Schema;
import com.dalmefen.notesv3library.common.screen.form.FormView;
import com.dalmefen.notesv3library.common.screen.form.FormViewerFragment;
import com.dalmefen.notesv3library.common.service.dagger.component.DaggerNotesV3Component;
import com.dalmefen.notesv3library.common.service.dagger.component.NotesV3Component;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.common.service.dagger.module.AppServiceModule;
import com.dalmefen.notesv3library.common.service.dagger.module.FormBuilderModule;
import com.dalmefen.notesv3library.common.service.providers.interfaces.INotesV3ElementServiceProvider;
import com.dalmefen.notesv3library.debug.NotesV3Logger;

public class NotesV3FormBuilder implements IFormBuilder {
    private static final String TAG = "NotesV3FormBuilder";
    /**
     * Last fragment created by renderSchema; null until the first render, which is why
     * refreshTabDetailsView checks it.
     */
    private FormViewerFragment mFormViewFragment;

    public NotesV3FormBuilder(Context context, INotesV3ElementServiceProvider elementServiceProvider) {
        NotesV3Injector.init(createNotesV3FormBuilderComponent(context, elementServiceProvider));
    }

    public static NotesV3FormBuilder init(Context context, INotesV3ElementServiceProvider elementServiceProvider) {
        NotesV3Injector.init(createNotesV3FormBuilderComponent(context, elementServiceProvider));
        return new NotesV3FormBuilder(context, elementServiceProvider);
    }

    /**
     * Both modules receive the same context; the element service provider goes only to the form
     * builder module.
     */
    private static NotesV3Component createNotesV3FormBuilderComponent(Context context, INotesV3ElementServiceProvider elementServiceProvider) {
        return DaggerNotesV3Component.builder()
                .formBuilderModule(new FormBuilderModule(context, elementServiceProvider))
                .appServiceModule(new AppServiceModule(context))
                .build();
    }

    @Override
    public FormView renderSchema(AppCompatActivity activity, ViewGroup container, Schema schema) {
        // The ready callback captures this local final copy, so each fragment's callback loads
        // into that same fragment even if a later render reassigns the field.
        final FormViewerFragment fragment = FormViewerFragment.getInstance();
        mFormViewFragment = fragment;
        // The schema is loaded only when the fragment signals it is ready, not during this call.
        mFormViewFragment.setOnReadyCallback(() -> fragment.loadSchema(schema));

        // The container must have a view id, because the fragment replaces whatever sits in that
        // id. The transaction goes on the back stack under the same tag, and
        // commitAllowingStateLoss lets it commit even after the activity has saved its state, at
        // the cost of it not being restored.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), mFormViewFragment, "FormViewerFragment")
                .addToBackStack("FormViewerFragment")
                .commitAllowingStateLoss();

        return mFormViewFragment;
    }

    @Override
    public void refreshTabDetailsView() {
        if (mFormViewFragment != null) {
            NotesV3Logger.d(TAG, "refreshTabDetailsView");
            mFormViewFragment.refreshTabDetails();
        }
    }

    public static void clear() {
        NotesV3Injector.clear();
    }

    public static int getInstanceCount() {
        return NotesV3Injector.getInstanceCount();
    }
}
