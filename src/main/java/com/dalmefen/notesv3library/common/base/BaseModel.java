package com.dalmefen.notesv3library.common.base;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The base model to contain common model attributes
 */
public class BaseModel {

    // The context
    @NonNull protected Context mContext;

    /**
     * The constructor for the base model. Used to init the context
     * @param context - the context to set.
     */
    public BaseModel(@NonNull Context context) {
        // The model holds a strong reference, so an activity context passed here stays reachable
        // as long as the model does.
        mContext = context;
    }

    /**
     * Obtain a readable string reference using the context and string id.
     * @param stringId - the string id
     * @return the string requested.
     */
    public String getString(int stringId) {
        // stringId must be a string resource, otherwise Resources.NotFoundException is thrown.
        return mContext.getString(stringId);
    }

    /**
     * Stops all pending (or in progress) requests when an activity is stopping.
     */
    public void onStop() {
        // Let subclass implement
    }

    /**
     * Stops all pending (or in progress) requests if an activity is destroyed.
     */
    public void onDestroy() {
        // Let subclass implement
    }
}
