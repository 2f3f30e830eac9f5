package com.dalmefen.notesv3library.common.base;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmefen.notesv3library.common.model.callbacks.ObjectCallback;
import com.dalmefen.notesv3library.common.model.callbacks.SimpleCallback;

/**
 * This interface contains method needed for a base view.
 */
public interface BaseView {

    /**
     * Show or hide a loading indicator
     * @param show - boolean representing if we should show the loading indicator or not.
     */
    void showLoading(boolean show);

    /**
     * Show or hide a network error indicator.
     * @param show - boolean representing if we should show the network error indicator or not.
     */
    void showNetworkError(boolean show);

    /**
     * Display a snack bar to the user.
     * @param message - the message to display
     * @param buttonText - the button text for dismissing the snack bar
     */
    void showSnackBar(String message, @Nullable String buttonText, int duration, View view,
            SimpleCallback callback);

    /**
     * Change the view's title
     * @param title - The new title of the view
     */
    void setTitle(String title);

    /**
     * Display a toast message to user with string id as the text.
     * @param message - the string id of the message
     */
    void showToast(int message);

    /**
     * Display a toast message to user.
     * @param message - the message
     */
    void showToast(String message);

    /**
     * Method displaying a popup informing user of a feature of application.
     * @param toolTipId - the id of the tooltip
     * @param buttonText - the text of the button
     */
    void showToolTip(String toolTipId, String title, String content, String buttonText);

    /**
     * Show a dialog to the user
     * @param title - the title of the dialog
     * @param message - the message of the dialog
     */
    void showDialog(String title, String message);

    /**
     * Show dialog with positive action
     * @param title - the title of the dialog
     * @param message - the message to display
     * @param cancelable - if the dialog should be cancelable
     * @param positiveText - the button text of the positive action
     * @param negativeText the button text for the negative action
     * @param positiveAction - the positive action
     * @param negativeAction the negative action
     */
     void showDialog(String title, String message, boolean cancelable, String positiveText,
                              String negativeText, DialogInterface.OnClickListener positiveAction,
                              DialogInterface.OnClickListener negativeAction);

    /**
     * Method used to dismiss a persistent dialog
     */
    void dismissDialog();

    /**
     * Check for location permissions.
     * @return boolean representing if we have a permission.
     */
    boolean checkLocationPermission();

    /**
     * Method checking if location permission is granted. If not granted,
     * it'll request permission for location and
     * call the callback.
     */
    void checkLocationPermission(@NonNull ObjectCallback<Boolean> callback);

    /**
     * Check for permission.
     * @return boolean representing if we have a permission.
     */
    boolean checkStoragePermission();

    /**
     * Request a certain permission.
     * @param permissions - array of permissions
     * @param requestCode - the request code id
     */
    void requestPermission(String[] permissions, int requestCode);

    /**
     * Check if the permission is granted
     * @param permission - the permission to check
     */
    boolean hasPermission(String permission);

}
