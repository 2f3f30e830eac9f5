/*
 * Shows a list of option labels as dropdown-style rows in a RecyclerView. Each row inflates
 * list_row_get_dropdown_row into a TemplateHolder. On bind, the label at that position becomes the
 * row text, and the adapter's current selection listener is handed to the holder. Set the listener
 * through onItemSelectedListener before rows bind, because rows already bound keep the value they
 * received.
 */
package com.dalmefen.notesv3library.formbuilder.elements.template.templateadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.common.util.extensions.Collections;

import java.util.List;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateHolder> {

    private List<String> mOptionLabels;
    private AdapterView.OnItemSelectedListener mOnItemSelectedListener;

    public TemplateAdapter(List<String> optionLabels) {
        mOptionLabels = optionLabels;
    }

    @NonNull
    @Override
    public TemplateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view to the parent itself.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_row_get_dropdown_row, parent, false);

        return new TemplateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TemplateHolder holder, int position) {
        String option = mOptionLabels.get(position);
        holder.setOnItemClickListener(mOnItemSelectedListener);
        holder.bind(option);
    }

    @Override
    public int getItemCount() {
        // A null or empty label list yields zero rows, so onBindViewHolder is never asked to read
        // from a null list.
        return !Collections.isNullOrEmpty(mOptionLabels)
                ? mOptionLabels.size()
                : 0;
    }

    public void onItemSelectedListener(AdapterView.OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener {
        void onItemSelectedListener(int index);
    }
}
