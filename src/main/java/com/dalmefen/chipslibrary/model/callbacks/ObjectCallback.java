/*
 * Single-method callback through which SearchUtil hands each search query's text to its receiver.
 */
package com.dalmefen.chipslibrary.model.callbacks;

public interface ObjectCallback<T> {

    /**
     * SearchUtil passes an empty string here instead of null.
     */
    void onCallback(T object);
}
