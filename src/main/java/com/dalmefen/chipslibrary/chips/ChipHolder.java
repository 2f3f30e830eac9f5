/*
 * Holds one chip row: the chip text and a remove icon whose click passes the chip at the holder's
 * current adapter position, together with that position, to the listener.
 */
package com.dalmefen.chipslibrary.chips;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmefen.chipslibrary.R;
import com.dalmefen.chipslibrary.model.Chip;

import java.util.List;

public class ChipHolder extends RecyclerView.ViewHolder {
    private TextView mChipTextView;
    private ImageView mRemoveChipImageView;

    private List<Chip> mChips;
    private ChipAdapter.OnRemoveChipClickListener mOnRemoveChipClickListener;

    ChipHolder(View itemView) {
        super(itemView);
        this.mChipTextView = itemView.findViewById(R.id.chipText);
        this.mRemoveChipImageView = itemView.findViewById(R.id.chipRemoveIcon);
    }

    public void bind(Chip chip) {
        mChipTextView.setText(chip.getChipText());
        // The position is read when the click happens, not when the row is bound, so it stays
        // right after earlier rows are removed. The chip is looked up in the shared list, so that
        // list must match the adapter's items.
        mRemoveChipImageView.setOnClickListener(v -> {
            int position = getAdapterPosition();
            // NO_POSITION means the row is no longer tied to an adapter item, such as while its
            // removal is still pending, so the tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mOnRemoveChipClickListener.onRemoveChipClickListener(mChips.get(position), position);
        });
    }

    public void setOnRemoveChipClickListener(ChipAdapter.OnRemoveChipClickListener removeChipClickListener) {
        this.mOnRemoveChipClickListener = removeChipClickListener;
    }

    public void setChips(List<Chip> chips) {
        this.mChips = chips;
    }
}
