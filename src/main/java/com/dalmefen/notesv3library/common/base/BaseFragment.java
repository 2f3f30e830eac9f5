package com.dalmefen.notesv3library.common.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalmefen.notesv3library.R2;
import com.dalmefen.notesv3library.common.model.callbacks.ObjectCallback;
import com.dalmefen.notesv3library.common.model.callbacks.SimpleCallback;

/**
 * Base fragment class
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    // Reference to the Base Activity
    private BaseActivity mBaseActivity;

    // Reference to the Base View
    private BaseView mBaseView;

    // Reference to the presenter
    private Presenter mPresenter;

    // Simple loading view.
    @Nullable
    @BindView(R2.id.notesv3Loading)
    protected View mLoadingView;

    // Abstract method to initialize the presenter.
    public abstract Presenter initPresenter();

    // Base fragment for attaching the base activity to
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Other hosts are accepted without error; mBaseActivity stays null and the forwarding
        // methods below then do nothing or return false.
        if (context instanceof BaseActivity) {
            mBaseActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // From here on, dialogs, titles and permission checks are skipped until the fragment is
        // attached again.
        mBaseActivity = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // We want to abort any web calls and dismiss any dialogs on screen.
        if (mPresenter != null) {
            // With no presenter, loading and dialog are cleared here; dismissDialog closes the
            // activity's single dialog, whoever opened it.
            mPresenter.onDestroy();
        } else {
            showLoading(false);
            dismissDialog();
        }
    }

    /**
     * initPresenter is never called in this class, so a subclass must pass its presenter here for
     * lifecycle cleanup to reach it.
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
        // Sets the host activity's title, which it saves for recreation.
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
        // Snack bars need a BaseActivity host, unlike toasts below, which work with any activity.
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
        // Uses getActivity rather than mBaseActivity, so toasts also work under a non-BaseActivity
        // host; they are short, while the activity's toasts are long.
        if (getActivity() != null) {
            Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Display a toast notification
     * @param message - the message
     */
    @Override
    public void showToast(String message) {
        if (getActivity() != null) {
            Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
            toast.show();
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
        // False when detached or when the request has only just been made.
        return mBaseActivity != null && mBaseActivity.checkLocationPermission();
    }

    /**
     * Method checking if location permission is granted. If not granted,
     * it'll request permission for location and
     * call the callback.
     */
    @Override
    public void checkLocationPermission(ObjectCallback<Boolean> callback) {
        // Without a BaseActivity host the callback is never called.
        if (mBaseActivity != null) {
            mBaseActivity.checkLocationPermission(callback);
        }
    }

    /**
     * Check for storage permissions.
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
        // Let subclass implement
    }
}
