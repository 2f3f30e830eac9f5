package com.dalmefen.chipslibrary.util;

import androidx.appcompat.widget.SearchView;

import com.dalmefen.chipslibrary.model.callbacks.ObjectCallback;

public final class SearchUtil {

    private SearchUtil() {
    }

    /**
     * Hands every change of the search view's query text (and a submitted query) to the callback,
     * the empty text included.
     */
    public static void generateSearchQuery(SearchView searchView, ObjectCallback<String> searchTextCallback) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchTextCallback.onCallback(query == null ? "" : query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchTextCallback.onCallback(newText == null ? "" : newText);
                return true;
            }
        });
    }
}
