/*
 * A filter query sets which chip suggestions the list shows, and each row click reports its chip.
 * getFilter hands the constraint text through unchanged, and publishResults stores it in mQuery
 * and refreshes the list. getItemCount and onBindViewHolder each rebuild the matching list from
 * mChipSuggestions and mQuery through getFilteredSuggestions. Row positions therefore line up only
 * while the list and the query stay unchanged between a count and the binds that follow it.
 */
package com.dalmefen.chipslibrary.chips.suggestions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmefen.chipslibrary.model.Chip;
import com.dalmefen.chipslibrary.model.callbacks.ObjectCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the chip suggestions whose text or e-mail contains the current query (any case); an empty
 * query lists them all. The suggestion list is held by reference and filtered each time the rows
 * are read, so changes the owner makes to it show after a notify call. A click on a row hands its
 * chip to the callback.
 */
public class ChipSuggestionAdapter extends RecyclerView.Adapter<ChipSuggestionAdapter.ChipSuggestionHolder>
    implements Filterable {

    private Context mContext;
    private List<Chip> mChipSuggestions;
    private ObjectCallback<Chip> mChipSelectedCallback;
    /**
     * Starts empty, so every suggestion shows until a filter result arrives.
     */
    private String mQuery = "";

    public ChipSuggestionAdapter(Context context, List<Chip> chipSuggestions, ObjectCallback<Chip> chipSelectedCallback) {
        this.mContext = context;
        this.mChipSuggestions = chipSuggestions;
        this.mChipSelectedCallback = chipSelectedCallback;
    }

    private List<Chip> getFilteredSuggestions() {
        List<Chip> filtered = new ArrayList<>();
        if (mChipSuggestions == null) {
            return filtered;
        }
        // Trimmed and lowercased once per call, and contains lowercases each field with the same
        // locale. For example, the query "  Ann " becomes "ann" and matches the chip text
        // "Joanna".
        String query = mQuery.trim().toLowerCase(Locale.getDefault());
        for (Chip chip : mChipSuggestions) {
            // An empty query keeps every chip. Otherwise a chip is kept if either its text or its
            // e-mail matches, and a null field never matches.
            if (query.isEmpty() || contains(chip.getChipText(), query) || contains(chip.getEmail(), query)) {
                filtered.add(chip);
            }
        }
        return filtered;
    }

    private static boolean contains(String text, String query) {
        return text != null && text.toLowerCase(Locale.getDefault()).contains(query);
    }

    @NonNull
    @Override
    public ChipSuggestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext())
            .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ChipSuggestionHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ChipSuggestionHolder holder, int position) {
        // The matching list is rebuilt on each bind. This position is valid only if it was counted
        // against the same list and query.
        Chip chip = getFilteredSuggestions().get(position);
        holder.mTextView.setText(chip.getChipText());
        // The lambda holds the chip bound here, so a click reports that chip even after the rows
        // change.
        holder.itemView.setOnClickListener(v -> mChipSelectedCallback.onCallback(chip));
    }

    @Override
    public int getItemCount() {
        return getFilteredSuggestions().size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint becomes "", so mQuery never turns null and the String cast in
                // publishResults holds.
                results.values = constraint == null ? "" : constraint.toString();
                results.count = 1;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Android's Filter runs performFiltering off the main thread and this method on
                // it. The query is therefore stored and the list refreshed on the UI thread.
                mQuery = (String) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ChipSuggestionHolder extends RecyclerView.ViewHolder {
        private final TextView mTextView;

        ChipSuggestionHolder(View itemView) {
            super(itemView);
            // simple_list_item_1 has a single TextView with this framework id.
            this.mTextView = itemView.findViewById(android.R.id.text1);
        }
    }
}
