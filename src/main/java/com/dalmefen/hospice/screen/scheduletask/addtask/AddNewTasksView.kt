/*
 * The contract the add-task fragment implements. It adds nothing beyond BaseView.
 */
package com.dalmefen.hospice.screen.scheduletask.addtask

import com.dalmefen.hospice.base.BaseView

interface AddNewTasksView : BaseView {
}
