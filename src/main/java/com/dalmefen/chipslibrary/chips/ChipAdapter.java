/*
 * Shows a list of chips as rows built from list_row_chip, one row per chip. Each bound holder gets
 * the same list and remove listener, so a tap on a remove icon reports the chip and its current
 * position to the adapter's creator, which does the removal itself.
 */
package com.dalmefen.chipslibrary.chips;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmefen.chipslibrary.R;
import com.dalmefen.chipslibrary.model.Chip;
import com.dalmefen.chipslibrary.util.Collections;

import java.util.List;

public class ChipAdapter extends RecyclerView.Adapter<ChipHolder> {

    private Context mContext;
    private List<Chip> mChips;
    private OnRemoveChipClickListener mOnRemoveChipClickListener;

    /**
     * The list is stored by reference. Its owner edits it and then notifies this adapter.
     */
    public ChipAdapter(Context context, List<Chip> chips, OnRemoveChipClickListener removeChipClickListener) {
        this.mContext = context;
        this.mChips = chips;
        this.mOnRemoveChipClickListener = removeChipClickListener;
    }

    @NonNull
    @Override
    public ChipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_chip, parent,
            false);
        return new ChipHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ChipHolder holder, int position) {
        Chip chip = mChips.get(position);
        // The listener and list are set before bind because the click handler that bind installs
        // reads both of them.
        holder.setOnRemoveChipClickListener(mOnRemoveChipClickListener);
        holder.setChips(mChips);
        holder.bind(chip);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives 0 rows.
        if(!Collections.isNullOrEmpty(mChips)) {
            return mChips.size();
        }
        else return 0;
    }

    public interface OnRemoveChipClickListener {
        void onRemoveChipClickListener(Chip chip, int position);
    }

}
