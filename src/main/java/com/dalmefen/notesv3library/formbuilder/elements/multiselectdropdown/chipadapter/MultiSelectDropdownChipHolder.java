/*
 * Shows one Option as a chip with a label and a remove icon, in either an editable look or a
 * greyed read-only look. The constructor binds the views and records the layout's starting text
 * colors and background. A reused chip that was read-only can then be restored when it is bound to
 * an editable option. The adapter must set the remove listener before the icon can be tapped.
 */
package com.dalmefen.notesv3library.formbuilder.elements.multiselectdropdown.chipadapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;

public class MultiSelectDropdownChipHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.multiSelectDropdownChipLayout)
    ConstraintLayout mChipLayout;

    @BindColor(R.color.disableGrey)
    int mDisableGrey;

    @BindColor(R.color.read_only)
    int mLightGreyColor;

    @BindView(R.id.multiSelectDropdownChipRemoveIcon)
    ImageView mChipRemoveIcon;

    @BindView(R.id.multiSelectDropdownChipText)
    TextView mChipText;

    private MultiSelectDropdownChipAdapter.OnRemoveChipClickListener mOnRemoveChipClickListener;

    private ColorStateList mDefaultTextColors;

    private Drawable mDefaultBackground;

    MultiSelectDropdownChipHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Recorded once, before any bind changes them, so the else branch below can restore them.
        mDefaultTextColors = mChipText.getTextColors();
        mDefaultBackground = mChipLayout.getBackground();
    }

    public void bind(Option option){
        // For a null option the row keeps whatever the previous bind put there.
        if(option != null) {
            mChipText.setText(option.getLabel());
            // The position is read at click time, not at bind time, so it follows the row if items
            // move; it can be NO_POSITION (-1) while the row is being removed.
            mChipRemoveIcon.setOnClickListener(view -> mOnRemoveChipClickListener.onRemoveChipClickListener(this.getAdapterPosition()));
            // GONE rather than INVISIBLE, so read-only chips cannot be removed and leave no gap
            // for the icon.
            mChipRemoveIcon.setVisibility(option.isReadOnly() ? View.GONE : View.VISIBLE);
            if(option.isReadOnly()) {
                mChipText.setTextColor(mDisableGrey);
                mChipLayout.setBackground(new ColorDrawable(mLightGreyColor));
            } else {
                mChipText.setTextColor(mDefaultTextColors);
                mChipLayout.setBackground(mDefaultBackground);
            }
        }
    }

    void setOnRemoveChipClickListener(MultiSelectDropdownChipAdapter.OnRemoveChipClickListener onRemoveChipClickListener){
        this.mOnRemoveChipClickListener = onRemoveChipClickListener;
    }
}
