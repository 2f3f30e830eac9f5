package com.dalmefen.notesv3library.common.base;

/**
 * This interface contains methods needed for a base presenter
 */
public interface Presenter {

    /**
     * When the view has been created
     */
    void onCreated();

    /**
     * Handle view start event generically.
     */
    void onStart();

    /**
     * Handle view resume event generically.
     */
    void onResume();

    /**
     * Handle view pause event generically.
     */
    void onPause();

    /**
     * Handle view stop event generically and cancel any pending calls before it's
     * destroyed
     */
    void onStop();

    /**
     * Handle view destroyed event generically and cancel any pending calls before it's
     * destroyed
     */
    void onDestroy();
}
