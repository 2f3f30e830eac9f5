/*
 * Lists a form's tabs and hands a tapped tab's name to a FormView so it can navigate. onCreate
 * gets the activity-scoped FormViewModel, onCreateView builds the presenter around it, and
 * onViewCreated asks the presenter to load the elements, which come back through initTabList. The
 * scroll position is saved in the instance state under "TabItemPosition" and copied into the view
 * model on recreation, and initTabList scrolls back to that position.
 */
package com.dalmefen.notesv3library.common.screen.tablist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.R2;
import com.dalmefen.notesv3library.common.base.BaseFragment;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.screen.form.FormView;
import com.dalmefen.notesv3library.common.screen.form.FormViewModel;
import com.dalmefen.notesv3library.formbuilder.adapter.FormElementAdapter;
import com.dalmefen.notesv3library.formbuilder.interfaces.OnFormElementClickListener;

import java.util.List;
import java.util.concurrent.Callable;

public class TabListFragment extends BaseFragment implements TabListView {

    public static final String TAG = "TabListFragment";
    @BindView(R2.id.tabListRecyclerView)
    RecyclerView mTabListRecyclerView;

    private TabListPresenter mPresenter;
    private Context mContext;
    private FormView mFormView;
    private FormViewModel mFormViewModel;

    /**
     * The FormView is kept only in a field and not in the bundle, so a recreated fragment has it
     * as null until navigateToTabDetails finds one again.
     */
    public static TabListFragment getNewInstance(Bundle bundle, FormView formView) {
        TabListFragment tabListFragment = new TabListFragment();
        tabListFragment.setArguments(bundle);
        tabListFragment.mFormView = formView;
        return tabListFragment;
    }

    @Override
    public TabListPresenter initPresenter() {
        // This depends on onCreate having already set mFormViewModel, because the model only wraps
        // that view model.
        mPresenter = new TabListPresenter(this, new TabListModel(getActivity(), mFormViewModel));
        return mPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        this.mContext = getActivity();
        // The view model is scoped to the activity, so its elements and saved position are shared
        // with anything else that gets it from the same activity.
        mFormViewModel = ViewModelProviders.of(getActivity()).get(FormViewModel.class);

        // On a first launch the bundle is null and the view model's current position is kept; on
        // recreation a missing key gives 0.
        if (savedInstanceState != null) {
            int position = savedInstanceState.getInt("TabItemPosition", 0);
            mFormViewModel.setTabListItemPosition(position);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        saveScrollPosition(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_list, container, false);
        ButterKnife.bind(this, view);
        mPresenter = initPresenter();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.onCreated();
        // The title always comes from the tab name at position 0, uppercased with the default
        // locale.
        setTitle(mPresenter.getTabNameByPosition(0).toUpperCase());
    }

    @Override
    public void initTabList(List<Element> elements) {
        // When the list is null, no adapter or layout manager is set and the list stays empty.
        if (elements != null) {
            FormElementAdapter formElementAdapter = new FormElementAdapter(mContext, elements);
            // Only plain element clicks are handled, by sending the element to the presenter; the
            // other callbacks do nothing.
            formElementAdapter.setOnFormElementClickListener(new OnFormElementClickListener() {
                @Override
                public void onFormElementClickListener(int position, Element element) {
                    mPresenter.onTabElementClicked(element);
                }

                @Override
                public void onSingleSelectOptionClickListener(int mParentPosition, int mChildPosition, int mSelectedPosition) {

                }

                @Override
                public void onButtonElementClickListener(int position, Element element) {

                }

                @Override
                public void onSectionElementClickListener(int position, int sectionPosition, boolean isExpand) {

                }

                @Override
                public void onMultiSelectOptionClickListener(int mParentPosition, int mChildPosition, int ruleDepth, Callable<Void> callable) {

                }
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            mTabListRecyclerView.setLayoutManager(layoutManager);
            mTabListRecyclerView.setAdapter(formElementAdapter);

            // Posting delays the scroll until the RecyclerView has handled the adapter just set,
            // and the position is read from the view model when the post runs.
            mTabListRecyclerView.post(() -> {
                layoutManager.scrollToPosition(mFormViewModel.getTabListItemPosition());
            });
        }
    }

    @Override
    public void navigateToTabDetails(String elementName) {
        // The FormView is looked up lazily: first the parent fragment, then the activity. If
        // neither is a FormView, the click is dropped.
        if (mFormView == null) {
            if (getParentFragment() instanceof FormView) {
                mFormView = (FormView) getParentFragment();
            } else if (getActivity() instanceof FormView) {
                mFormView = (FormView) getActivity();
            }
        }
        if (mFormView != null) {
            mFormView.navigateToTabDetails(elementName);
        }
    }

    private void saveScrollPosition(Bundle outState) {
        try {
            // This is -1 when no item is fully visible, and that value is stored as it is.
            int position = ((LinearLayoutManager) mTabListRecyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            outState.putInt("TabItemPosition", position);
        }catch (Exception  e){
            e.printStackTrace();
        }
    }
}
