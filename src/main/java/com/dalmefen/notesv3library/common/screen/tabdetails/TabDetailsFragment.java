/*
 * Shows one tab of a form as a RecyclerView list of flattened Element objects and passes user
 * actions on that list to a TabDetailsPresenter. The activity-scoped FormViewModel holds the
 * flattened elements and the saved scroll position, and the presenter's model receives the same
 * view model. Lifecycle order matters: onCreate fetches the view model before onCreateView builds
 * the presenter, and onViewCreated hands the arguments to the presenter before calling onCreated.
 * The adapter exists only after the presenter's toggle callback in initTabElements runs, so most
 * view methods do nothing until then.
 */
package com.dalmefen.notesv3library.common.screen.tabdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.R2;
import com.dalmefen.notesv3library.common.base.BaseFragment;
import com.dalmefen.notesv3library.common.model.callbacks.SimpleCallback;
import com.dalmefen.notesv3library.common.model.enums.GroupingType;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Option;
import com.dalmefen.notesv3library.common.screen.form.FormMenuHelper;
import com.dalmefen.notesv3library.common.screen.form.FormViewModel;
import com.dalmefen.notesv3library.common.screen.form.IFormBuilderExceptionHandler;
import com.dalmefen.notesv3library.common.screen.form.OnElementClickListener;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder;
import com.dalmefen.notesv3library.formbuilder.adapter.FormElementAdapter;
import com.dalmefen.notesv3library.formbuilder.elements.listgroup.ListGroupTemplateActivity2;
import com.dalmefen.notesv3library.formbuilder.handlers.MultiSelectOptionHandler;
import com.dalmefen.notesv3library.formbuilder.handlers.SingleSelectOptionHandler;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementRangeUpdate;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementViewNavigator;
import com.dalmefen.notesv3library.formbuilder.interfaces.OnFormElementClickListener;

import java.util.List;
import java.util.concurrent.Callable;

public class TabDetailsFragment extends BaseFragment implements TabDetailsView {
    public static final String TAG = "TabDetailsFragment";

    /**
     * Filled by ButterKnife.bind in onCreateView, so it is null before the view is created.
     */
    @BindView(R2.id.formElementsRecyclerView)
    RecyclerView mFormElementsRecyclerView;

    /**
     * The toggle item's current title is compared with mCollapseAllString to pick the direction of
     * the next expand or collapse.
     */
    @BindString(R2.string.expand_all)
    String mExpandAllString;

    @BindString(R2.string.collapse_all)
    String mCollapseAllString;

    private Context mContext;
    private TabDetailsPresenter mPresenter;
    /**
     * Created only inside the presenter's toggle callback in initTabElements and null until then,
     * which is why most view methods check it first.
     */
    private FormElementAdapter mFormElementAdapter;
    private Menu mMenu;
    private FormViewModel mFormViewModel;
    private OnElementClickListener mListener;
    /**
     * Built in initTabElements over the list passed to showTabElements; toggleExpandSection reuses
     * it to drive section changes from outside the list.
     */
    private OnFormElementClickListener mOnFormElementClickListener;
    /**
     * Kept only in this field and not in the arguments, so a fragment recreated by the framework
     * has none and inflates the default menu instead.
     */
    private FormMenuHelper tabDetailsFormMenuHelper;

    public static TabDetailsFragment getNewInstance(Bundle bundle, FormMenuHelper tabDetailsFormMenuHelper) {
        TabDetailsFragment tabDetailsFragment = new TabDetailsFragment();
        tabDetailsFragment.setArguments(bundle);
        tabDetailsFragment.tabDetailsFormMenuHelper = tabDetailsFormMenuHelper;
        return tabDetailsFragment;

    }

    @Override
    public TabDetailsPresenter initPresenter() {
        // If construction fails, for example when TabDetailsModel finds no injector component, the
        // activity receives the exception as an IFormBuilderExceptionHandler and null is returned;
        // with no activity the exception is rethrown. A null presenter makes onViewCreated stop
        // early.
        try {
            mPresenter = new TabDetailsPresenter(this, new TabDetailsModel(getActivity(), mFormViewModel));
        } catch (Exception e) {
            IFormBuilderExceptionHandler handler = (IFormBuilderExceptionHandler) getActivity();
            if (handler != null) {
                handler.handleException(e);
            } else {
                throw e;
            }
        }
        return mPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mContext = getActivity();
        // Scoped to the activity, so every fragment of that activity gets the same FormViewModel.
        mFormViewModel = ViewModelProviders.of(getActivity()).get(FormViewModel.class);
        if (savedInstanceState != null) {
            // Restores the row that onSaveInstanceState stored under the same key; initTabElements
            // scrolls to it once the list is built.
            mFormViewModel.setTabDetailItemPosition(savedInstanceState.getInt("TabDetailItemPosition", 0));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        saveScrollPosition(outState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_details, container, false);
        ButterKnife.bind(this, view);
        // The presenter's model is given mFormViewModel, which onCreate has already set because it
        // runs before this method.
        mPresenter = initPresenter();
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The default menu is inflated when there is no helper; otherwise the helper builds the
        // menu. Either way the menu is kept so updateMenuToggleText can retitle the toggle item.
        if (tabDetailsFormMenuHelper == null)
            inflater.inflate(R.menu.menu_item, menu);
        else tabDetailsFormMenuHelper.onMenuCreated(menu, inflater);
        mMenu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A title equal to the collapse-all string calls expandAllGroups(false), and any other
        // title calls expandAllGroups(true). The helper still receives every item, including the
        // toggle.
        if (item.getItemId() == R.id.action_collapse) {
            mPresenter.expandAllGroups(!item.getTitle().equals(mCollapseAllString));

        }
        if (tabDetailsFormMenuHelper != null) {
            tabDetailsFormMenuHelper.onMenuSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null when initPresenter handled a failure; the list then stays empty.
        if (mPresenter == null) {
            return;
        }
        mPresenter.setBundle(getArguments());
        mPresenter.onCreated();
        setTitle(mPresenter.getTabLabel());
    }


    @Override

    public void showTabElements(final List<Element> elements) {
        // A null or empty list leaves any existing adapter and rows as they are.
        if (elements == null || elements.isEmpty())
            return;
        initTabElements(elements);

    }

    @Override
    public void notifyDataSetChanged() {
        if (mFormElementAdapter != null) {
            mFormElementAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateElements(List<Element> elements) {
        if (mFormElementAdapter != null) {
            mFormElementAdapter.updateElements(elements);
        }
    }


    @Override
    public void deleteElements(List<Element> elements) {
        if (mFormElementAdapter != null) {
            mFormElementAdapter.deleteElements(elements);
        }
    }

    @Override
    public void refreshElementView() {
        if (mFormElementAdapter != null) {
            mFormElementAdapter.refresh();
        }
    }


    @Override
    public void editTemplateElements(List<Element> elements) {
        Intent intent = new Intent(mContext, ListGroupTemplateActivity2.class);
        mContext.startActivity(intent);
    }

    @Override
    public void updateMenuToggleText(boolean isAllGroupExpanded) {
        // Calls before onCreateOptionsMenu are ignored because there is no menu yet. When all
        // groups are expanded the item shows the expand-all string; otherwise it shows the
        // collapse-all string.
        if (mMenu != null) {
            MenuItem toggleItem = mMenu.findItem(R.id.action_collapse);
            if (toggleItem != null) {
                toggleItem.setTitle(isAllGroupExpanded ? mExpandAllString : mCollapseAllString);
            }
        }
    }

    @Override
    public void toggleExpandSections(boolean isAllGroupExpanded) {
        mPresenter.expandAllGroups(isAllGroupExpanded);
    }

    @Override
    public void toggleExpandSections(boolean isAllGroupExpanded, SimpleCallback callback) {
        mPresenter.toggleExpand(isAllGroupExpanded, callback);
    }

    /**
     * Stores the list in the shared view model and builds the click listener first. It then shows
     * loading and asks the presenter to toggle with false; the layout manager, adapter and scroll
     * restore are set up only inside that callback.
     */
    private void initTabElements(List<Element> elements) {
        mFormViewModel.setFlattenedElements(elements);
        mOnFormElementClickListener = createOnFormElementClickListener(elements);
        showLoading(true);
        mPresenter.toggleExpand(false, () -> {
            showLoading(false);

            LinearLayoutManager llm = new LinearLayoutManager(mContext);
            mFormElementsRecyclerView.setLayoutManager(llm);
            mFormElementsRecyclerView.setItemAnimator(null);
            mFormElementAdapter = new FormElementAdapter(mContext, elements);
            mFormElementAdapter.setOnFormElementClickListener(mOnFormElementClickListener);
            mFormElementAdapter.refresh();
            mFormElementsRecyclerView.setAdapter(mFormElementAdapter);
            // Posted so the scroll runs after the adapter is attached, using the position the view
            // model holds.
            mFormElementsRecyclerView.post(() -> {
                int position = mFormViewModel.getTabDetailItemPosition();
                llm.scrollToPosition(position);
            });
        });

    }

    /**
     * Every callback indexes into this one flattened list, so positions reported by the adapter
     * must match its indices.
     */
    private OnFormElementClickListener createOnFormElementClickListener(List<Element> flattenedElements) {
        return new OnFormElementClickListener() {
            @Override
            public void onFormElementClickListener(int index, Element element) {
            }

            @Override
            public void onSectionElementClickListener(int currentIndex, int length, boolean isExpanded) {
                // Changes the rows after the section, clamped to the list end. Example:
                // currentIndex 4 and length 3 give max 7, so rows 5 and 6 get
                // setCollapsed(isExpanded) and row 4, the section itself, is left alone. The flag
                // goes straight to setCollapsed, so true marks the rows collapsed.
                int max = Math.min(flattenedElements.size(), currentIndex + length);
                Element sectionElement = flattenedElements.get(currentIndex);
                for (int i = currentIndex + 1; i < max; i++) {
                    Element element = flattenedElements.get(i);
                    element.setCollapsed(isExpanded);
                }
                mFormElementAdapter.updateSectionList(currentIndex, max, isExpanded);
                mPresenter.onSectionClicked(sectionElement);
            }

            @Override
            public void onButtonElementClickListener(int position, Element element) {
                Toast.makeText(mContext, String.format("%s clicked", element.getLabel()), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSingleSelectOptionClickListener(int sectionPosition, int elementPosition, int optionPosition) {
                // Posted so the change runs after the current click is handled. elementPosition
                // must point at an Option in the flattened list, or the cast throws. The handler
                // returns the range of rows the adapter redraws.
                mFormElementsRecyclerView.post(() -> {
                    Option option = (Option) flattenedElements.get(elementPosition);
                    IElementRangeUpdate range = new SingleSelectOptionHandler().handleOptionSelection(option);
                    mFormElementAdapter.updateElementRange(range);
                });
            }

            @Override
            public void onMultiSelectOptionClickListener(int sectionPosition, int elementPosition, int optionPosition, Callable<Void> callable) {
                mFormElementsRecyclerView.post(() -> {
                    Option option = (Option) flattenedElements.get(elementPosition);
                    IElementRangeUpdate range = new MultiSelectOptionHandler().handleOptionSelection(option);
                    mFormElementAdapter.updateElementRange(range);

                    // The callback runs only after the range update; any exception it throws is
                    // rethrown wrapped in RuntimeException on the main thread.
                    try {
                        callable.call();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }

                });
            }

        };

    }

    private void saveScrollPosition(@NonNull Bundle outState) {
        try {
            // Stores the last fully visible row under the key that onCreate reads. If the recycler
            // view or its layout manager does not exist yet, the call fails into the catch and
            // nothing is stored. RecyclerView.NO_POSITION (-1) is stored as it is when no row is
            // fully visible.
            outState.putInt("TabDetailItemPosition", ((LinearLayoutManager) mFormElementsRecyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToElementView(Element element, IElementViewNavigator.NavigationCallback<ElementHolder> onNavigate) {
        // -1 means the adapter does not show the element, and nothing happens. Scrolling first and
        // posting the lookup gives the row a chance to be laid out; if its holder is still not
        // bound, onNavigate is not called.
        int findElementPosition = mFormElementAdapter.getAdapterIndexForElement(element);
        if (findElementPosition == -1) {
            return;
        }
        mFormElementsRecyclerView.scrollToPosition(findElementPosition);
        mFormElementsRecyclerView.post(() -> {
            ElementHolder findView = (ElementHolder) mFormElementsRecyclerView.findViewHolderForAdapterPosition(findElementPosition);
            if (findView != null) {
                onNavigate.onNavigateToView(findView);
            }
        });
    }

    @Override
    public void refreshViewForElement(Element element) {
        if (mFormElementAdapter == null)
            return;

        // The adapter index is looked up when the posted task runs, not when this method is
        // called.
        mFormElementsRecyclerView.post(() -> mFormElementAdapter.notifyItemChanged(mFormElementAdapter.getAdapterIndexForElement(element)));
    }

    @Override
    public void refreshActiveElements() {
        if (mFormElementAdapter == null) {
            return;
        }
        mFormElementsRecyclerView.post(() -> mFormElementAdapter.refreshActiveInputElementRange());


    }

    @Override
    public Element findElementByName(String elementName) {
        return mFormElementAdapter != null ? mFormElementAdapter.findElementByName(elementName) : null;
    }

    public void toggleExpandSection(Element section, boolean expanded) {
        // Ignored until initTabElements has built the listener, and ignored for a null or
        // non-section element.
        if (mOnFormElementClickListener == null || section == null || !GroupingType.SECTION.equals(section.getGroupingType()))
            return;
        int currentIndex = section.getStartIndex();
        // Example: start 4 and end 6 give size 3, so the listener updates rows 5 and 6. The
        // section's own flag is set here, and !expanded is passed on, so collapsing marks those
        // rows collapsed.
        int elementSize = section.getEndIndex() - section.getStartIndex() + 1;
        section.setCollapsed(!expanded);
        mOnFormElementClickListener.onSectionElementClickListener(currentIndex, elementSize, !expanded);
    }

    @Override
    public void isAllSectionExpanded(boolean isAllSectionExpanded) {
        if (mListener != null) {
            mListener.isAllSectionExpanded(isAllSectionExpanded);
        }
    }

    @Override
    public void setOnElementClickListener(OnElementClickListener listener) {
        mListener = listener;
    }
}
