package com.dalmefen.notesv3library.common.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.dalmefen.notesv3library.R2;
import com.dalmefen.notesv3library.common.model.callbacks.ObjectCallback;
import com.dalmefen.notesv3library.common.model.callbacks.SimpleCallback;

/**
 * Base dialog fragment.
 */
public abstract class BaseDialogFragment extends DialogFragment implements BaseView {

    // Reference to the Base Activity
    private BaseActivity mBaseActivity;

    // Reference to the presenter
    private Presenter mPresenter;

    // Simple loading view.
    @Nullable
    @BindView(R2.id.notesv3Loading)
    protected View mLoadingView;

    // Abstract method to initialize the presenter
    public abstract Presenter initPresenter();

    // Base fragment for attaching the base activity to
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every view call here is forwarded to the activity, so attaching to any other host fails
        // immediately rather than silently doing nothing.
        if (context instanceof BaseActivity) {
            mBaseActivity = (BaseActivity) context;
        } else {
            throw new RuntimeException(String.format("A BaseDialogFragment must attach to %s",
                    BaseActivity.class.getName()));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, every forwarding method below does nothing or returns false.
        mBaseActivity = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // We want to abort any web calls and dismiss any dialogs on screen.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        } else {
            // This dismisses the activity's single dialog, which may have been shown by the
            // activity itself rather than by this fragment.
            showLoading(false);
            dismissDialog();
        }
    }

    /**
     * initPresenter is never called in this class; without a setPresenter call from the subclass,
     * onDestroy uses the fallback branch.
     */
    public void setPresenter(Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Set the title of the dialog
     * @param title - the title to set
     */
    @Override
    public void setTitle(String title) {
        // This changes the activity's title, not the dialog's, and that title is saved on
        // recreation.
        if (mBaseActivity != null) {
            mBaseActivity.setTitle(title);
        }
    }

    /**
     * Show a loading view.
     * @param show - boolean representing if we should show the loading view or not.
     */
    @Override
    public void showLoading(boolean show) {
        // mLoadingView is this fragment's own binding, separate from the activity's loading view.
        if (mLoadingView != null) {
            mLoadingView.bringToFront();
            mLoadingView.setVisibility(show ? View.VISIBLE : View.GONE);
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
        if (mBaseActivity != null) {
            mBaseActivity.showSnackBar(message, buttonText, duration, view, callback);
        }
    }

    @Override
    public void showNetworkError(boolean show) {
        // Let subclass implement
    }

    /**
     * Display a toast notification
     * @param message - the id of the string to use as the message
     */
    @Override
    public void showToast(int message) {
        if (mBaseActivity != null) {
            mBaseActivity.showToast(message);
        }
    }

    /**
     * Display a toast notification
     * @param message - the message
     */
    @Override
    public void showToast(String message) {
        if (mBaseActivity != null) {
            mBaseActivity.showToast(message);
        }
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
     * Display a basic dialog with just an ok button.
     * @param title - the title of the dialog
     * @param message - the message to display
     */
    @Override
    public void showDialog(String title, String message) {
        // The dialog belongs to the activity, so it stays up after this fragment closes unless
        // dismissDialog is called.
        if (mBaseActivity != null) {
            mBaseActivity.showDialog(title, message);
        }
    }

    /**
     * Show dialog with positive action
     * @param title - the title of the dialog
     * @param message - the message to display
     * @param cancelable - if the dialog should be cancelable
     * @param positiveText - the button text of the positive action
     * @param positiveAction - the positive action to happen
     */
    @Override
    public void showDialog(String title, String message, boolean cancelable, String positiveText,
                           String negativeText, DialogInterface.OnClickListener positiveAction,
                           DialogInterface.OnClickListener negativeAction) {
        if (mBaseActivity != null) {
            mBaseActivity.showDialog(title, message, cancelable, positiveText, negativeText,
                    positiveAction, negativeAction);
        }
    }

    /**
     * Dismiss any showing dialogs
     */
    @Override
    public void dismissDialog() {
        if (mBaseActivity != null) {
            mBaseActivity.dismissDialog();
        }
    }

    /**
     * Check for location permissions.
     * @return boolean representing if we have a permission.
     */
    @Override
    public boolean checkLocationPermission() {
        // False both when detached and when the request has only just been made.
        return mBaseActivity != null && mBaseActivity.checkLocationPermission();
    }

    /**
     * Method checking if location permission is granted. If not granted,
     * it'll request permission for location and
     * call the callback.
     */
    @Override
    public void checkLocationPermission(ObjectCallback<Boolean> callback) {
        // When detached the callback is never called.
        if (mBaseActivity != null) {
            mBaseActivity.checkLocationPermission(callback);
        }
    }

    /**
     * Check for permissions.
     */
    @Override
    public boolean checkStoragePermission() {
        return mBaseActivity != null && mBaseActivity.checkStoragePermission();
    }

    /**
     * Request a certain permission.
     * @param permissions - array of permissions
     * @param requestCode - the request code id
     */
    @Override
    public void requestPermission(String[] permissions, int requestCode) {
        if (mBaseActivity != null) {
            mBaseActivity.requestPermission(permissions, requestCode);
        }
    }

    /**
     * Check if the permission is granted
     * @param permission - the permission to check
     */
    @Override
    public boolean hasPermission(String permission) {
        return mBaseActivity != null && mBaseActivity.hasPermission(permission);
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
        // Results are forwarded to the activity's handler, unlike BaseFragment, which ignores
        // them.
        if (mBaseActivity != null) {
            mBaseActivity.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
