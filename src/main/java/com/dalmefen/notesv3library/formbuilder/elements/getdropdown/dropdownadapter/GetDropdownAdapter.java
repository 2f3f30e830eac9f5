/*
 * Shows a list of option labels as rows of a RecyclerView, one row per string. Each holder
 * inflates the dropdown row layout. On every bind the adapter hands the holder its label and the
 * listener set through onItemSelectedListener, so a listener set after rows exist reaches them
 * only when they are bound again.
 */
package com.dalmefen.notesv3library.formbuilder.elements.getdropdown.dropdownadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.common.util.extensions.Collections;

import java.util.List;

public class GetDropdownAdapter extends RecyclerView.Adapter<GetDropdownHolder> {

    /**
     * Kept as the same list object passed to the constructor; adapter positions index straight
     * into it.
     */
    private List<String> mOptionLabels;
    private AdapterView.OnItemSelectedListener mOnItemSelectedListener;

    public GetDropdownAdapter(List<String> options) {
        mOptionLabels = options;
    }

    @NonNull
    @Override
    public GetDropdownHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_get_dropdown_row, parent, false);
        return new GetDropdownHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GetDropdownHolder holder, int position) {
        String option = mOptionLabels.get(position);
        // The listener is attached again on every bind because holders are recycled across
        // positions.
        holder.setOnItemClickListener(mOnItemSelectedListener);
        holder.bind(option);
    }

    @Override
    public int getItemCount() {
        // The null-or-empty check comes before size(), so a null list gives 0 rows instead of
        // throwing.
        return !Collections.isNullOrEmpty(mOptionLabels) ? mOptionLabels.size() : 0;
    }

    public void onItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelectedListener(int position);
    }
}
