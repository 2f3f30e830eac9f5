package com.dalmefen.notesv3library.common.base;

/**
 * This base presenter passes stop and destroy events on to its view and model.
 */
public class BasePresenter implements Presenter {

    // The presenter's model.
    private BaseModel mModel;

    // The presenter's view.
    private BaseView mView;

    /**
     * Either argument may be null; onStop and onDestroy check both.
     */
    public BasePresenter(BaseView view, BaseModel model) {
        mView = view;
        mModel = model;
    }

    @Override
    public void onCreated() {
        // OVERRIDE AND IMPLEMENT
    }

    @Override
    public void onStart() {
        // OVERRIDE AND IMPLEMENT
    }

    @Override
    public void onResume() {
        // OVERRIDE AND IMPLEMENT
    }

    @Override
    public void onPause() {
        // OVERRIDE AND IMPLEMENT
    }

    @Override
    public void onStop() {
        // We want to abort any web calls subclass may have undertaken.
        if (mModel != null) {
            // Stop reaches only the model; the view's loading indicator and dialog stay as they
            // are.
            mModel.onStop();
        }
    }

    @Override
    public void onDestroy() {
        // We want to abort any web calls subclass may have undertaken.
        if (mView != null) {
            // The view is cleared before the model's teardown, so the screen is tidy even if the
            // model's onDestroy fails.
            mView.showLoading(false);
            mView.dismissDialog();
        }
        if (mModel != null) {
            mModel.onDestroy();
        }
    }
}
