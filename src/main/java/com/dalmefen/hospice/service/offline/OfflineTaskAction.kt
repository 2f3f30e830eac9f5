/*
 * Base for batch offline jobs that report start, progress and completion through optional
 * listeners. A caller chains the with...Listener setters, then calls start. start resets the
 * counters from getItemCount, fires onStart and runs the subclass's createOfflineVisitAction. For
 * each item, a subclass must call updateCompleteCount or handleError, then updateProgress.
 * updateProgress turns the shared counters into a percentage and fires onComplete once successes
 * plus errors reach the item count.
 */
package com.dalmefen.hospice.service.offline

import java.util.concurrent.atomic.AtomicInteger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class OfflineTaskAction : KoinComponent {

    protected var mOnStartListener: OnStartListener? = null
    protected var mOnProgressListener: OnProgressListener? = null
    protected var mOnCompleteListener: OnCompleteListener? = null
    protected var mOnFailureListener: OnFailureListener? = null

    /**
     * Resolved lazily from Koin, so the lookup happens only when a subclass first reads it.
     */
    val mOfflineManager: OfflineDataManager by inject()

    protected var mNumTasks: AtomicInteger =
        AtomicInteger()
    protected var mCompletedCount: AtomicInteger =
        AtomicInteger()
    protected var mErrorCount: AtomicInteger =
        AtomicInteger()

    suspend fun start() {
        // The counters are reset before onStart, so listeners and the subclass work see a fresh
        // total on each run.
        initCount()
        if (mOnStartListener != null) {
            mOnStartListener!!.onStart()
        }

        createOfflineVisitAction()
    }

    fun withOnStartListener(listener: OnStartListener): OfflineTaskAction {
        mOnStartListener = listener
        return this
    }

    fun withOnProgressListener(listener: OnProgressListener): OfflineTaskAction {
        mOnProgressListener = listener
        return this
    }

    fun withOnCompleteListener(listener: OnCompleteListener): OfflineTaskAction {
        mOnCompleteListener = listener
        return this
    }

    protected fun updateCompleteCount() {
        mCompletedCount.incrementAndGet()
    }

    protected fun updateProgress() {

        val tasksDoneCount: Int = (mCompletedCount.get() + mErrorCount.get())
        // Counts finished items whether they succeeded or failed. For example, 1 success and 1
        // error out of 3 gives 2.0 / 3 * 100 = 66 after truncation.
        val progress = (tasksDoneCount.toDouble() / mNumTasks.get() * 100).toInt()
        mOnProgressListener?.onProgress(progress)

        // Completion is only detected here, and start never calls updateProgress itself, so
        // onComplete depends on the subclass calling this after each item.
        if (tasksDoneCount >= mNumTasks.get()) {
            mOnCompleteListener?.onComplete(createStatusResult())
        }

    }

    protected fun handleError(throwable: Exception) {
        mErrorCount.incrementAndGet()
        mOnFailureListener?.onFailure(throwable)
    }

    protected fun createStatusResult() = StatusResult(
        successCount = mCompletedCount.get(),
        errorCount = mErrorCount.get()
    )

    protected fun initCount() {
        // New AtomicInteger instances replace the old ones, and the total is read from
        // getItemCount at this moment.
        mNumTasks = AtomicInteger(getItemCount())
        mCompletedCount = AtomicInteger(0)
        mErrorCount = AtomicInteger(0)
    }

    abstract suspend fun createOfflineVisitAction()

    abstract fun getItemCount(): Int


    interface OnStartListener {
        fun onStart()
    }

    interface OnProgressListener {
        /* Progress change */
        fun onProgress(progress: Int)
    }

    interface OnCompleteListener {
        /* Progress 100 */
        fun onComplete(result: StatusResult)
    }

    interface OnFailureListener {
        fun onFailure(throwable: Exception)
    }

    @Deprecated("Use the on in ProgressHelper")
    data class StatusResult(var successCount: Int, var errorCount: Int)
}
