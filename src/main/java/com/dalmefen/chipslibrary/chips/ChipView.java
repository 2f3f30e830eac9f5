/*
 * Builds a chip entry field from layout_chips: a search field, a suggestion list and a
 * flexbox-wrapped list of picked chips. Typing filters the suggestions and reports non-empty text
 * to the search callback. Picking a suggestion moves that chip into the chip list, and tapping a
 * chip's remove icon moves it back. Each move reports the new chip count. The suggestion list
 * passed in is edited in place, and only the constructors that take a chip list inflate and wire
 * anything.
 */
package com.dalmefen.chipslibrary.chips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmefen.chipslibrary.R;
import com.dalmefen.chipslibrary.chips.suggestions.ChipSuggestionAdapter;
import com.dalmefen.chipslibrary.model.Chip;
import com.dalmefen.chipslibrary.model.callbacks.ObjectCallback;
import com.dalmefen.chipslibrary.util.SearchUtil;
import com.dalmefen.chipslibrary.util.Strings;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link ChipView} is the view component for this package.
 * <p>
 * This is responsible to display a chips text field with auto suggestions. The suggestion list will
 * be displayed based on the user search query which is generated after searching the specific query
 * in the all available chip suggestion list.
 */

public class ChipView extends RelativeLayout {

    private Context mContext;
    private LayoutInflater mInflater;
    private SearchView mChipTextField;

    private RecyclerView mChipSuggestionRecyclerView;
    private ChipSuggestionAdapter mChipSuggestionAdapter;
    private List<Chip> mChipSuggestions;

    private RecyclerView mChipRecyclerView;
    private ChipAdapter mChipAdapter;
    private List<Chip> mChips = new ArrayList<>();

    private ObjectCallback<String> mSearchTextCallback;
    private ObjectCallback<Integer> mChipListSizeCallback;

    /**
     * Only the superclass is set up here. No layout is inflated and no lists or adapters are
     * created.
     */
    public ChipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * setParams must run first because initChipView reads the inflater, context and suggestion
     * list that it stores.
     */
    public ChipView(Context context, List<Chip> chips) {
        super(context);
        setParams(context, chips);
        initChipView();
    }

    public ChipView(Context context, List<Chip> chips, ObjectCallback<String> searchTextCallback) {
        super(context);
        setParams(context, chips);
        this.mSearchTextCallback = searchTextCallback;
        initChipView();
    }

    public ChipView(Context context, List<Chip> chips, ObjectCallback<String> searchTextCallback, ObjectCallback<Integer> chipListSizeCallback) {
        super(context);
        setParams(context, chips);
        this.mSearchTextCallback = searchTextCallback;
        this.mChipListSizeCallback = chipListSizeCallback;
        initChipView();
    }

    public View init(int layout) {
        // With attachToRoot true, inflate returns this ChipView itself. The three lookups below
        // search the newly inflated children, so they must come after the inflate.
        View v = mInflater.inflate(layout, this, true);
        this.mChipTextField = findViewById(R.id.chipsTextField);
        this.mChipSuggestionRecyclerView= findViewById(R.id.chipSuggestionsRecyclerView);
        this.mChipRecyclerView = findViewById(R.id.chipsRecyclerView);
        return v;
    }

    private void setParams(Context context, List<Chip> chipSuggestions) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mChipSuggestions = chipSuggestions;
    }

    private void initChipView() {
        init(R.layout.layout_chips);
        initChipSuggestionAdapter();
    }

    private void initChipSuggestionAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mChipSuggestionRecyclerView.setLayoutManager(linearLayoutManager);

        // The suggestion adapter is given initChipAdapter as its callback, and that method adds
        // the chip it receives.
        mChipSuggestionAdapter = new ChipSuggestionAdapter(mContext, mChipSuggestions, this::initChipAdapter);
        mChipSuggestionRecyclerView.setAdapter(mChipSuggestionAdapter);

        // Each query refilters the suggestions, and non-empty text also goes to the search
        // callback if one was given. The list is visible only while the text is non-empty: typing
        // "ja" shows it, and deleting back to "" hides it.
        SearchUtil.generateSearchQuery(mChipTextField, searchText -> {
            mChipSuggestionAdapter.getFilter().filter(searchText);

            if (!Strings.isNullOrEmpty(searchText) && mSearchTextCallback != null) {
                mSearchTextCallback.onCallback(searchText);
            }

            mChipSuggestionRecyclerView.setVisibility(searchText.isEmpty() ? View.GONE : View.VISIBLE);
        });
    }

    private void initChipAdapter(Chip chip) {
        // mChipAdapter stays null until this first runs. Each later pick builds a new adapter and
        // layout manager over the same mChips list.
        addChip(chip);
        mChipAdapter = new ChipAdapter(mContext, mChips, this::removeChip);
        mChipRecyclerView.setLayoutManager(new FlexboxLayoutManager(mContext));
        mChipRecyclerView.setAdapter(mChipAdapter);
    }

    private void addChip(Chip chip) {
        List<Chip> chipSuggestions = mChipSuggestions;
        mChips.add(chip);
        // Clearing the query empties the field for the next entry.
        mChipTextField.setQuery("", true);
        // mChipSuggestions is the caller's own list, so this removes the first equal chip from it
        // directly. The suggestion adapter is then told to redraw.
        chipSuggestions.remove(chip);
        mChipSuggestions = chipSuggestions;
        mChipSuggestionAdapter.notifyDataSetChanged();
        if (mChipListSizeCallback != null) {
            mChipListSizeCallback.onCallback(mChips.size());
        }
    }

    private void removeChip(Chip chip, int position) {
        List<Chip> chipSuggestions = mChipSuggestions;
        // Removal goes by the position the holder read at click time. notifyItemRemoved animates
        // the row out, and the range change rebinds the rows from that position on.
        mChips.remove(position);
        mChipAdapter.notifyItemRemoved(position);
        mChipAdapter.notifyItemRangeChanged(position, mChips.size());
        // The chip goes back to the end of the suggestions, not to its old place. Picking B from
        // [A,B,C] and then removing it leaves [A,C,B].
        chipSuggestions.add(chip);
        mChipSuggestions = chipSuggestions;
        mChipSuggestionAdapter.notifyDataSetChanged();
        if (mChipListSizeCallback != null) {
            mChipListSizeCallback.onCallback(mChips.size());
        }
    }

    /**
     * Call this after the suggestion list has been changed from outside so the list redraws.
     */
    public void updateChipSuggestionAdapter() {
        mChipSuggestionAdapter.notifyDataSetChanged();
    }

    /**
     * This needs at least one chip to have been picked, because mChipAdapter is only created then.
     */
    public void updateChipAdapter() {
        mChipAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the field. An existing chip adapter is rebuilt over the new list.
     */
    public void setChips(List<Chip> chips) {
        this.mChips = chips;
        if (mChipAdapter != null) {
            mChipAdapter = new ChipAdapter(mContext, mChips, this::removeChip);
            mChipRecyclerView.setAdapter(mChipAdapter);
        }
    }

    /**
     * Returns the live list, which later picks and removals keep changing.
     */
    public List<Chip> getChips() {
        return mChips;
    }

    /**
     * Only the field changes. The suggestion adapter is not rebuilt or notified here, but later
     * picks and removals edit the new list.
     */
    public void setChipSuggestions(List<Chip> chipSuggestions) {
        this.mChipSuggestions = chipSuggestions;
    }

    public List<Chip> getChipSuggestions() {
        return mChipSuggestions;
    }

}
