/*
 * Drives the QA comment thread screen for one task. setBundle reads the task id and name from a
 * Bundle. fetchComments then loads the thread, and sendReply posts a reply and takes the thread
 * returned with it. Both calls run their use case on the io dispatcher and write the result and
 * view callbacks on the ui dispatcher. The view is held between takeView and detachView, and while
 * it is detached the callbacks are skipped but comments still updates.
 */
package com.dalmefen.hospice.screen.qacomments

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalmefen.hospice.domain.interactors.FetchQAReturnCommentsByTaskIdUseCase
import com.dalmefen.hospice.domain.interactors.ReplyToQAReturnCommentByTaskIdUseCase
import com.dalmefen.hospice.domain.models.QAComment
import com.dalmefen.hospice.util.coroutines.IAppDispatchers

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class QACommentMessagingViewModel : ViewModel(), KoinComponent {
    companion object {
        const val TASK_ID = "task_id"
        const val TASK_NAME = "task_name"
    }

    private lateinit var taskId: String
    private var taskName: String = ""
        private set
    private val appDispatchers by inject<IAppDispatchers>()
    /**
     * Nullable so results arriving after detachView are still stored in comments but no view
     * callback is made.
     */
    private var view: QACommentMessagingView? = null
    private val fetchCommentsUseCase by inject<FetchQAReturnCommentsByTaskIdUseCase>()
    private val replyCommentUseCase by inject<ReplyToQAReturnCommentByTaskIdUseCase>()
    private val _comments = MutableLiveData<List<QAComment>>()
    val comments: LiveData<List<QAComment>> = _comments

    fun takeView(view: QACommentMessagingView) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    fun setBundle(bundle: Bundle) {
        // Null on the first call, so the list is only cleared when an already set id changes, e.g.
        // "A" then "B" clears, "A" then "A" keeps it.
        val previousTaskId = if (this::taskId.isInitialized) taskId else null
        taskId = bundle.getString(TASK_ID)
            ?: throw IllegalArgumentException("""TASK_ID cannot be empty""")
        // Clearing the list on a task change means the view starts empty rather than showing the
        // previous task's comments.
        if (previousTaskId != null && previousTaskId != taskId) {
            _comments.value = emptyList()
        }
        // If TASK_NAME is missing, taskId has already changed and the list may be cleared while
        // taskName keeps its old value.
        taskName = bundle.getString(TASK_NAME)
            ?: throw IllegalArgumentException("""TASK_NAME cannot be empty""")
    }

    fun getTaskName() = taskName

    fun fetchComments() {
        // Gives a readable message instead of the lateinit access error that reading taskId would
        // raise.
        if (!this::taskId.isInitialized) {
            throw IllegalStateException("Call setBundle with value key as TASK_ID")
        }
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch(appDispatchers.ui()) {
            view?.showLoading(true)
            try {
                val response = withContext(appDispatchers.io()) {
                    fetchCommentsUseCase.execute(FetchQAReturnCommentsByTaskIdUseCase.Param(taskId))
                }
                // Replaces the whole list rather than merging it.
                _comments.value = response.comments
                view?.showLoading(false)
            } catch (error: IllegalArgumentException) {
                view?.showLoading(false)
                view?.showToast(error.message ?: """Unknown error""")
            } catch (error: Exception) {
                view?.showLoading(false)
                view?.showToast("""Unable to load comments""")
            }
        }
    }

    fun sendReply(text: String) {
        viewModelScope.launch(appDispatchers.ui()) {
            view?.showLoading(true)
            try {
                val response = withContext(appDispatchers.io()) {
                    replyCommentUseCase.execute(
                        ReplyToQAReturnCommentByTaskIdUseCase.Params(
                            taskId, text
                        )
                    )
                }
                // The reply response carries the full thread, which replaces the current list.
                _comments.value = response.comments
                view?.showLoading(false)
            } catch (error: IllegalArgumentException) {
                view?.showLoading(false)
                view?.showToast(error.message ?: """Unknown error""")
            } catch (error: Exception) {
                view?.showLoading(false)
                // Shows the exception's own message, unlike the fixed text used when fetching.
                view?.showToast(error.message)
            }
        }
    }
}
