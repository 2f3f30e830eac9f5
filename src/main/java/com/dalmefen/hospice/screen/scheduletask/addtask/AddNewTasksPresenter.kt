/*
 * Presenter for the add-task screen. It only passes its view to BasePresenter.
 */
package com.dalmefen.hospice.screen.scheduletask.addtask

import com.dalmefen.hospice.base.BasePresenter

class AddNewTasksPresenter(val mView: AddNewTasksView) : BasePresenter(mView) {
}
