package com.dalmefen.notesv3library.common.base;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.R2;
import com.dalmefen.notesv3library.common.model.callbacks.ObjectCallback;
import com.dalmefen.notesv3library.common.model.callbacks.SimpleCallback;
import com.dalmefen.notesv3library.common.util.Ui;
import com.google.android.material.snackbar.Snackbar;

import java.util.Observer;

/**
 * This {@link androidx.appcompat.app.AppCompatActivity} holds a presenter and passes its
 * lifecycle events down to it.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView,
        Observer, LocationListener {

    // Action title key for restoring state.
    private static final String ACTION_TITLE = "actionTitle";

    // The title of the activity.
    private String mTitle;

    // Simple loading view.
    @Nullable
    @BindView(R2.id.notesv3Loading)
    protected View mLoadingView;

    // Custom dialog. This is used primarily to create a "persistent" dialog.
    private AlertDialog mDialog;

    // This activity's presenter used for MVP pattern.
    private Presenter mPresenter;

    /**
     * Subclasses match these codes in onRequestPermissionsResult, so they must stay distinct from
     * each other and from any other request codes used by the same activity.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 894;
    public static final int REQUEST_STORAGE_PERMISSION = 981;

    // Abstract method used to initialize the presenter.
    public abstract Presenter initPresenter();

    // Method allowing sub-class to restore saved state.
    public void loadSavedState(final Bundle savedInstanceState) {
        // Let subclass implement
    }

    /**
     * Initialize the presenter
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // initPresenter is called inside this method, so it can only rely on state that exists
        // before the subclass code that runs after super.onCreate.
        super.onCreate(savedInstanceState);
        // A null presenter is allowed; every lifecycle hook below checks for it before forwarding.
        setPresenter(initPresenter());
    }

    /**
     * Pass the event down to the presenter
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    /**
     * Pass the event down to the presenter.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    /**
     * Pass the event down to the presenter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    /**
     * Pass the event down to the presenter
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    /**
     * Close any dialogs we may have shown and make sure that any pending model calls are
     * cancelled.
     */
    @Override
    protected void onDestroy() {
        // With a presenter, cleanup is left to its onDestroy (BasePresenter hides loading and
        // dismisses the dialog through this view); without one it is done here so no dialog
        // outlives the activity.
        super.onDestroy();
        // We want to abort any web calls and dismiss any dialogs on screen.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        } else {
            showLoading(false);
            dismissDialog();
        }
    }

    /**
     * Provide a reference to the presenter for this view.
     * @param presenter - the presenter
     */
    private void setPresenter(Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar up arrow, shown after enableUpNavigation, behaves exactly like back.
        if (item.getItemId()==android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * Save the title of the activity
     * @param outState - the instance state bundle
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the title is saved; it is put back in onRestoreInstanceState.
        outState.putString(ACTION_TITLE, mTitle);
        super.onSaveInstanceState(outState);
    }

    /**
     * Load saved state
     * @param savedInstanceState - the saved instance state bundle
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing title is not applied, so the activity keeps its default label.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString(ACTION_TITLE);
            if (mTitle != null) {
                setTitle(mTitle);
            }
        }
    }

    /**
     * Save the title of the activity
     * @param title - the title
     */
    @Override
    public void setTitle(String title) {
        // Only titles set through this String overload are recorded; setTitle(int) or a
        // CharSequence call skips mTitle and is not restored after recreation.
        mTitle = title;
        super.setTitle(title);
    }

    public void enableUpNavigation() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Show a loading view.
     * @param show - boolean representing if we should show the loading view or not.
     */
    @Override
    public void showLoading(boolean show) {
        // The loading view is optional in layouts; bringToFront keeps it above siblings that were
        // added after it.
        if (mLoadingView != null) {
            mLoadingView.bringToFront();
            mLoadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showNetworkError(boolean show) {
        // Let subclass implement
    }

    /**
     * Display a toast notification.
     * @param text - the toast notification message
     */
    @Override
    public void showToast(int text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Display a toast notification
     * @param text - the toast notification message
     */
    @Override
    public void showToast(String text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Display a dialog
     * @param title - The title of the dialog
     * @param message - The message of the dialog
     */
    @Override
    public void showDialog(String title, String message) {
        showDialog(title, message, true, null, getString(R.string.ok),
                null, null);
    }

    /**
     * Display a dialog
     * @param title - The title of the dialog
     * @param message - The message of the dialog
     * @param positiveButtonText - The text of the positive action
     */
    @Override
    public void showDialog(String title, String message, boolean cancelable,
                           String positiveButtonText, String negativeButtonText,
                           DialogInterface.OnClickListener positiveAction,
                           DialogInterface.OnClickListener negativeAction) {
        // Only the latest dialog is kept, so showing a second one replaces the reference and
        // dismissDialog will close just the most recent.
        mDialog = Ui.Companion.showDialog(this, title, message, cancelable, positiveButtonText,
                negativeButtonText, positiveAction, negativeAction, null);
    }

    /**
     * Method used to dismiss a persistent dialog
     */
    @Override
    public void dismissDialog() {
        // The reference is kept after dismissing, so a repeated call dismisses the same dialog
        // again.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Display a snack bar to the user.
     * @param message - the message to display
     * @param buttonText - the button text for dismissing the snack bar
     */
    @Override
    public void showSnackBar(String message, @Nullable String buttonText, int duration, View view,
                             SimpleCallback callback) {
        Snackbar snackbar = Snackbar.make(view, message, duration);
        if (buttonText != null) {
            // callback is only used when buttonText is set, so it may be null for a snack bar
            // without an action.
            snackbar.setAction(buttonText, v -> callback.onCallback());
        }
        snackbar.show();
    }

    /**
     * Method displaying a popup informing user of a feature of application.
     * @param toolTipId - the id of the tooltip
     * @param buttonText - the text of the button
     */
    @Override
    public void showToolTip(String toolTipId, String title, String content, String buttonText) {
        // Let subclass implement
    }

    /**
     * Method checking if permission is granted. If not granted,
     * it'll request permission for location.
     * @return true if permission is granted.
     */
    @Override
    public boolean checkLocationPermission() {
        // Returns false at once; the user's answer arrives later in onRequestPermissionsResult,
        // which does nothing here.
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return true;
        }
        // Request
        requestPermission(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, REQUEST_LOCATION_PERMISSION);
        return false;
    }

    /**
     * Method checking if location permission is granted. If not granted,
     * it'll request permission for location and
     * call the callback.
     */
    @Override
    public void checkLocationPermission(ObjectCallback<Boolean> callback) {
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            callback.onCallback(true);
        } else {
            // The callback gets false before the user answers, and the later grant result is never
            // passed to it.
            requestPermission(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, REQUEST_LOCATION_PERMISSION);
            callback.onCallback(false);
        }
    }

    /**
     * Method checking if permission is granted. If not granted,
     * it will request permission for storage.
     * @return true if permission is granted.
     */
    @Override
    public boolean checkStoragePermission() {
        // Either storage permission counts as granted, so a read-only grant returns true.
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return true;
        }
        // Request
        requestPermission(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE }, REQUEST_STORAGE_PERMISSION);
        return false;
    }

    /**
     * Method to request permissions.
     * @param permissions - the permission to request
     * @param requestCode - the request code
     */
    @Override
    public void requestPermission(String[] permissions, int requestCode) {
        // FragmentActivity accepts only request codes that fit in the lower 16 bits; 894 and 981
        // fit.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    /**
     * Check if the permission is granted
     * @param permission  - the permission
     * @return true if the permission is granted
     */
    @Override
    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Method to handle results of permission requests.
     * @param requestCode - the request code
     * @param permissions - the permissions
     * @param grantResults - the grant results for the permission requests
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Let subclass implement
    }

    // Method for listening to location change events.
    @Override
    public void onLocationChanged(Location location) {}

    // Method for listening to provider status change events.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    // Method for listening to enabled provider events.
    @Override
    public void onProviderEnabled(String provider) {}

    // Method for listening to disabled provider events.
    @Override
    public void onProviderDisabled(String provider) {}

}
