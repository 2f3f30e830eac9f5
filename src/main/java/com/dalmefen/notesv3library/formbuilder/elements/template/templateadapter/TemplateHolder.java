/*
 * Holds one dropdown row. ButterKnife finds the text view during construction, bind writes a label
 * into it, and the adapter passes its selection listener in through setOnItemClickListener.
 */
package com.dalmefen.notesv3library.formbuilder.elements.template.templateadapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmefen.notesv3library.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TemplateHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.dropdownText)
    TextView mDropdownText;
    private AdapterView.OnItemSelectedListener mOnItemSelectedListener;

    TemplateHolder(View holder) {
        super(holder);
        ButterKnife.bind(this, holder);
    }

    public void bind(String option) {
        // A null label leaves the text unchanged, so a recycled row keeps the text from its
        // previous position.
        if (option != null) {
            mDropdownText.setText(option);
        }
    }

    void setOnItemClickListener(AdapterView.OnItemSelectedListener itemClickListener) {
        mOnItemSelectedListener = itemClickListener;
    }
}
