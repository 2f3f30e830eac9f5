/*
 * Fragment that shows a form as a list of tabs plus the details of one tab. It picks one pane or
 * two depending on whether the layout contains a tab list container. Its state lives in a view
 * model shared across the hosting activity, and its presenter is rebuilt on each view creation. A
 * schema arrives through loadSchema, which a host can call once the ready callback fires; the
 * presenter then calls initTabList, which places child fragments through displayFragment and
 * navigateToTabDetails. Refresh, expand and element navigation requests are forwarded to the
 * current details fragment.
 */
package com.dalmefen.notesv3library.common.screen.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmefen.notesv3library.R;
import com.dalmefen.notesv3library.common.base.BaseFragment;
import com.dalmefen.notesv3library.common.model.callbacks.SimpleCallback;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema;
import com.dalmefen.notesv3library.common.screen.tabdetails.TabDetailsFragment;
import com.dalmefen.notesv3library.common.screen.tablist.TabListFragment;
import com.dalmefen.notesv3library.common.util.Utility;
import com.dalmefen.notesv3library.common.util.extensions.Collections;
import com.dalmefen.notesv3library.common.util.extensions.Strings;
import com.dalmefen.notesv3library.formbuilder.adapter.ElementHolder;
import com.dalmefen.notesv3library.formbuilder.interfaces.IElementViewNavigator;

import java.util.List;

/**
 * A Fragment that presents a customized Form
 * Use the {@link FormViewerFragment#getInstance()} factory method to
 * create an instance of this fragment
 */
public class FormViewerFragment extends BaseFragment implements FormView {

    public static final String TAG = "FormViewerFragment";

    @BindView(R.id.fragmentContainer)
    FrameLayout mFragmentContainer;
    /**
     * May be missing from the inflated layout; null selects the single-pane path in initTabList.
     */
    @Nullable
    @BindView(R.id.tabListContainer)
    FrameLayout mTabListContainer;

    private FormViewModel mViewModel;
    private FormPresenter mPresenter;
    private SimpleCallback mOnReadyCallback;
    private TabDetailsFragment mTabDetailsFragment;
    private OnElementClickListener mListener;
    private Boolean isSectionExpanded;
    private FormMenuHelper formMenuHelper;

    /**
     * The schema argument is not used, so the schema must still be supplied with loadSchema.
     */
    @Deprecated
    public static FormViewerFragment getInstance(Schema schema) {
        return new FormViewerFragment();
    }

    public static FormViewerFragment getInstance() {
        return new FormViewerFragment();
    }

    @Override
    public FormPresenter initPresenter() {
        // Runs from onCreateView, after onCreate has obtained the view model, so the presenter
        // receives that instance.
        FormModel model = new FormModel(getActivity());
        mPresenter = new FormPresenter(this, model, mViewModel);
        return mPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the schema and selected tab survive recreation of this
        // fragment. They are also shared with any fragment of that activity that requests the same
        // class.
        mViewModel = ViewModelProviders.of(getActivity()).get(FormViewModel.class);
    }

    public void setOnReadyCallback(SimpleCallback onReadyCallback) {
        mOnReadyCallback = onReadyCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_form_viewer, container, false);
        ButterKnife.bind(this, view);
        mPresenter = initPresenter();
        return view;
    }

    /**
     * Needs mPresenter, which exists only after onCreateView. Setting the schema clears the
     * previous tab selection before the tab list is rebuilt.
     */
    public void loadSchema(Schema schema) {
        mViewModel.setSchema(schema);
        mPresenter.onCreated();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // With a ready callback and no schema yet, the host is asked to supply one. Otherwise,
        // e.g. after rotation when the view model still holds the schema, the tab list is rebuilt
        // directly. With neither a callback nor a schema, onCreated finds no schema and does
        // nothing.
        if (mOnReadyCallback != null && mViewModel.getSchema() == null) {
            mOnReadyCallback.onCallback();
        } else {
            mPresenter.onCreated();
        }
    }

    public void displayFragment(ViewGroup container, Fragment fragment, String fragmentName) {
        int containerId = container.getId();

        int containerCount = container.getChildCount();

        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // An empty container gets the fragment added; an occupied one has it replaced, under the
        // given tag.
        if (containerCount == 0) {
            transaction.add(containerId, fragment, fragmentName);
        } else {
            transaction.replace(containerId, fragment, fragmentName);
        }
        // The transaction is recorded on the back stack when Utility.isTablet is false or the tab
        // list container is hidden, so Back returns to the previous pane. In two-pane mode, swaps
        // are not recorded.
        if (!Utility.isTablet(getActivity()) || isSingleTabOnTablet()) {
            transaction.addToBackStack(fragmentName);
        }
        transaction.commit();
    }

    public void displayFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Same add-or-replace and back-stack rules as the other overload, always targeting the
        // main container.
        if (mFragmentContainer.getChildCount() == 0) {
            fragmentTransaction.add(mFragmentContainer.getId(), fragment, tag);
        } else {
            fragmentTransaction.replace(mFragmentContainer.getId(), fragment, tag);
        }
        if (!Utility.isTablet(getActivity()) || isSingleTabOnTablet()) {
            fragmentTransaction.addToBackStack(tag);
        }
        fragmentTransaction.commit();
    }

    private void hideTabListContainer() {
        if (mTabListContainer != null) {
            mTabListContainer.setVisibility(View.GONE);
            // The main container then fills the parent; these new params carry none of the
            // layout's constraints.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT
            );
            mFragmentContainer.setLayoutParams(params);
        }
    }

    private boolean isSingleTabOnTablet() {
        // True only after hideTabListContainer has hidden an existing list container.
        return mTabListContainer != null && mTabListContainer.getVisibility() == View.GONE;
    }

    @Override
    public void initTabList() {
        // Does nothing for a null or empty element list.
        if (!Collections.isNullOrEmpty(getElements())) {
            if (getElements().size() == 1) {
                hideTabListContainer();
                String nextTabName = getElements().get(0).getName();
                // A tab selected earlier and kept in the view model wins over the first tab; e.g.
                // a selection of "B" made before rotation reopens "B".
                navigateToTabDetails(!Strings.isNullOrEmpty(mViewModel.getSelectedTabName()) ?
                        mViewModel.getSelectedTabName() : nextTabName);
            } else {
                Fragment fragment;
                // Two panes: the list on the side, and beside it the details for the selected or
                // first tab.
                if (mTabListContainer != null) {
                    fragment = TabListFragment.getNewInstance(new Bundle(), this);
                    displayFragment(mTabListContainer, fragment, "TabListFragment");
                    String nextTabName = getElements().get(0).getName();
                    navigateToTabDetails(!Strings.isNullOrEmpty(mViewModel.getSelectedTabName()) ?
                            mViewModel.getSelectedTabName() : nextTabName);
                } else {
                    // Single pane: only the list is shown, and details open later through
                    // navigateToTabDetails.
                    fragment = TabListFragment.getNewInstance(new Bundle(), this);
                    displayFragment(mFragmentContainer, fragment, "TabListFragment");
                }
            }
        }
    }

    @Override
    public void navigateToTabDetails(String tabName) {
        // Each call builds a new details fragment with the tab name under the "TabName" key and
        // the menu helper set so far. setUpCustomMenu must therefore come first for its menu to
        // apply.
        Bundle bundle = new Bundle();
        bundle.putString("TabName", tabName);
        mTabDetailsFragment = TabDetailsFragment.getNewInstance(bundle, formMenuHelper);
        displayFragment(mFragmentContainer, mTabDetailsFragment, "TabDetailsFragment");
        // The listener is attached only if it is already registered; one set afterwards does not
        // reach this fragment.
        if (mListener != null) {
            mTabDetailsFragment.setOnElementClickListener(mListener);
        }
    }

    @Override
    public void refreshTabDetails() {
        // This and the expand calls below do nothing until a details fragment has been shown.
        if (mTabDetailsFragment != null)
            mTabDetailsFragment.refreshElementView();
    }

    @Override
    public void refreshViewForElement(Element element) {
        if(mTabDetailsFragment != null) {
            mTabDetailsFragment.refreshViewForElement(element);
        }
    }

    @Override
    public void toggleExpandSections(boolean expand) {
        if (mTabDetailsFragment != null)
            mTabDetailsFragment.toggleExpandSections(expand);
    }

    @Override
    public void toggleExpandSection(Element section, boolean expand) {
        if (mTabDetailsFragment != null)
            mTabDetailsFragment.toggleExpandSection(section, expand);
    }

    @Override
    public void toggleExpandSections(boolean expand, SimpleCallback listener) {
        if (mTabDetailsFragment != null)
            mTabDetailsFragment.toggleExpandSections(expand, listener);
    }

    public List<Element> getElements() {
        return mViewModel.getElements();
    }


    @Override
    public void navigateToElementView(Element modifier, IElementViewNavigator.NavigationCallback<ElementHolder> callback) {
        // Unlike the calls above, this one requires a details fragment to exist already.
        mTabDetailsFragment.navigateToElementView(modifier, callback);
    }

    @Override
    public void isAllSectionExpanded(boolean expanded) {
        isSectionExpanded = expanded;
    }

    @Override
    public void setOnSectionClickListener(OnElementClickListener listener) {
        mListener = listener;
    }

    @Override
    public void setUpCustomMenu(FormMenuHelper formMenuItems) {
        // Only stored; it affects details fragments created after this call.
        this.formMenuHelper = formMenuItems;
    }
}
