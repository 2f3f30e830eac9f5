/*
 * Screen for editing a list group template: it lists form and template elements from an injected
 * provider in a vertical RecyclerView. It listens on the event emitter for "closeitem" to close
 * and "refresh" to refresh the adapter. Public static fields carry a finish callback and a
 * requested orientation into the screen. sIsEditing is true from creation until finish or destroy.
 * On destroy the screen emits "templateEditFinish" and unregisters its receiver.
 */
package com.dalmefen.notesv3library.formbuilder.elements.listgroup;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.common.util.Utility;
import com.dalmefen.notesv3library.formbuilder.adapter.FormElementAdapter;
import com.dalmefen.notesv3library.formbuilder.adapter.ListGroupTemplateFormElementAdapter;
import com.dalmefen.notesv3library.formbuilder.interfaces.IEventEmitter;
import com.dalmefen.notesv3library.formbuilder.interfaces.IEventReceiver;
import com.dalmefen.notesv3library.formbuilder.interfaces.IFormElementProvider;

import javax.inject.Inject;

public class ListGroupTemplateActivity2 extends AppCompatActivity {

    /**
     * Defaults to a no-op so finish can call it without setup; finish also tolerates null.
     */
    public static OnFinishCallback sHostingAppFinishCallback = () -> {
    };
    /**
     * SCREEN_ORIENTATION_UNSPECIFIED keeps the default orientation.
     */
    public static int sRequestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    /**
     * Shared by all instances; set in onCreate and cleared in both finish and onDestroy.
     */
    public static boolean sIsEditing = false;

    @BindView(R.id.listGroupRecyclerView)
    RecyclerView mRecyclerView;

    @Inject
    IEventEmitter mEventEmitter;

    @Inject
    IFormElementProvider mFormElementProvider;

    private IEventReceiver mEventReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored instance finishes at once, without injecting, binding or registering. Its
        // finish still runs the callback, and its onDestroy sees a null emitter and emits nothing.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        // Injection must come before the provider and emitter are used below, and ButterKnife.bind
        // needs the content view set first.
        NotesV3Injector.get().inject(this);
        setContentView(R.layout.activity_list_group_template);
        ButterKnife.bind(this);
        sIsEditing = true;

        // Only a non-default orientation is applied; the default leaves the system choice alone.
        if (sRequestedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(sRequestedOrientation);
        }

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(getString(R.string.edit_details));
        }

        FormElementAdapter formElementAdapter = new ListGroupTemplateFormElementAdapter(
                this, mFormElementProvider.getFormElements(), mFormElementProvider.getTemplateElements());
        mRecyclerView.setAdapter(formElementAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        // The receiver is kept so onDestroy can unregister it; "refresh" calls the adapter
        // directly.
        mEventReceiver = mEventEmitter.newReceiverBuilder()
                .on("closeitem", this::handleClose)
                .on("refresh", formElementAdapter::refresh)
                .register();

    }


    protected void handleClose() {
        finish();
    }

    @Override
    public void finish() {
        Utility.hideKeyboard(this);
        if (sHostingAppFinishCallback != null) {
            sHostingAppFinishCallback.onFinish();
        }
        super.finish();
        // Cleared after super.finish, so sIsEditing is still true while the callback runs.
        sIsEditing = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The emitter is null only when a restored instance finished before injection.
        if (mEventEmitter != null) {
            mEventEmitter.emitEvent("templateEditFinish");
            mEventEmitter.unregister(mEventReceiver);
        }
        sIsEditing = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // The Up arrow behaves like Back, so it also reaches the overridden finish and its
            // callback.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public interface OnFinishCallback {
        void onFinish();
    }
}
