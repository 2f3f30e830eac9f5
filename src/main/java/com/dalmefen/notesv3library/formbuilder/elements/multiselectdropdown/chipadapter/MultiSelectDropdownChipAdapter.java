/*
 * Supplies the rows of a RecyclerView that shows options as removable chips. Each row is inflated
 * from the chip layout and bound to the Option at its position. At bind time the adapter hands its
 * one removal listener to the holder. A listener set later reaches a row only when that row is
 * bound again.
 */
package com.dalmefen.notesv3library.formbuilder.elements.multiselectdropdown.chipadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;
import com.dalmefen.notesv3library.common.util.extensions.Collections;

import java.util.List;

public class MultiSelectDropdownChipAdapter extends RecyclerView.Adapter<MultiSelectDropdownChipHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied, so changes show only after the adapter is notified; a null
     * list gives zero rows.
     */
    private List<Option> mOptions;
    private OnRemoveChipClickListener mOnRemoveChipClickListener;


    public MultiSelectDropdownChipAdapter(Context context, List<Option> options){
        mContext = context;
        mOptions = options;
    }

    @NonNull
    @Override
    public MultiSelectDropdownChipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_multi_select_dropdown_chip,parent,false);
        return new MultiSelectDropdownChipHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MultiSelectDropdownChipHolder viewHolder, int position) {
        Option option = mOptions.get(position);
        // Set on every bind because holders are reused across positions.
        viewHolder.setOnRemoveChipClickListener(mOnRemoveChipClickListener);
        viewHolder.bind(option);
    }

    @Override
    public int getItemCount() {
        // Checking for null first keeps get() from ever running on a null list.
        return Collections.isNullOrEmpty(mOptions) ? 0 : mOptions.size();
    }

    public void setOnRemoveChipClickListener(OnRemoveChipClickListener onRemoveChipClickListener){
        mOnRemoveChipClickListener = onRemoveChipClickListener;
    }

    public interface OnRemoveChipClickListener {
        /**
         * Receives the adapter position of the chip whose remove icon was tapped.
         */
        void onRemoveChipClickListener(int position);
    }
}
