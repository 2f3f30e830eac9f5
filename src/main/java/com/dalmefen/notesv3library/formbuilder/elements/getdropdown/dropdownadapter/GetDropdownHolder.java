/*
 * Holds one dropdown row: a bound text view shows the label, and a tap anywhere on the row reports
 * the row's current adapter position to an AdapterView.OnItemSelectedListener.
 */
package com.dalmefen.notesv3library.formbuilder.elements.getdropdown.dropdownadapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R;

public class GetDropdownHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.dropdownText)
    TextView mDropdownText;

    private AdapterView.OnItemSelectedListener mOnItemSelectedListener;

    GetDropdownHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null option leaves the text view untouched, so a recycled row keeps its previous label.
     */
    public void bind(String option) {
        if (option != null) {
            mDropdownText.setText(option);
        }
    }

    void setOnItemClickListener(AdapterView.OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind, so it follows moved
                // rows; NO_POSITION suppresses the callback.
                int position = getAdapterPosition();
                if (mOnItemSelectedListener != null && position != RecyclerView.NO_POSITION) {
                    // No AdapterView exists here, so the parent argument is null; receivers must
                    // rely on position and id only.
                    mOnItemSelectedListener.onItemSelected(null, v, position, getItemId());
                }
            }
        });
    }
}
