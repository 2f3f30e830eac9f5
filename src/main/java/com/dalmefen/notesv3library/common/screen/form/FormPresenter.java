/*
 * Connects the form view to state held in the shared view model. On creation it asks the view to
 * build its tab list, and on resume it sets the title from the schema name; each happens only once
 * a schema is present. The deprecated accessors read from FormModel instead.
 */
package com.dalmefen.notesv3library.common.screen.form;

import com.dalmefen.notesv3library.common.base.BasePresenter;
import com.dalmefen.notesv3library.common.model.notes.formschema.Element;

import java.util.List;
import java.util.Map;

public class FormPresenter extends BasePresenter {

    private FormView mView;
    @Deprecated
    private FormModel mModel;

    private FormViewModel mViewModel;

    FormPresenter(FormView view, FormModel model, FormViewModel viewModel) {
        super(view, model);
        mView = view;
        mModel = model;
        mViewModel = viewModel;
    }

    FormPresenter(FormView view, FormModel model) {
        super(view, model);
        mView = view;
        mModel = model;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        if (mViewModel.getSchema() != null) {
            mView.initTabList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mViewModel.getSchema() != null) {
            mView.setTitle(mViewModel.getSchema().getName());
        }
    }

    /**
     * Reads FormModel's map, which only FormModel.setSchema fills; the view model's schema never
     * reaches it.
     */
    @Deprecated
    String getTabNameByPosition(int position) {
        return mModel.getTabNameByPosition(position);
    }

    @Deprecated
    public List<Element> getElements() {
        return mModel.getElements();
    }

    @Deprecated
    Map<String, Element> getTabMap() {
        return mModel.getTabMap();
    }
}
