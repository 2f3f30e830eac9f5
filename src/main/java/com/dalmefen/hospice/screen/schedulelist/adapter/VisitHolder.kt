/*
 * Binds the rows of a schedule list in a RecyclerView. There is one holder kind for plain label
 * rows, one for visits returned with a QA comment, and one for ordinary visits. The adapter
 * creates a holder, gives it listeners through the setter methods, and then calls bind for each
 * item. Bind stores the item's visit and sets up click handlers that read that stored visit when
 * tapped. Rows are recycled, so several bind steps first reset views an earlier item may have
 * changed; visit rows also use the network state and a stored work-offline flag to choose the
 * cloud icon and enable the cloud button.
 */
package com.dalmefen.hospice.screen.schedulelist.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ListItemQaReturnVisitBinding
import com.dalmefen.hospice.databinding.ListRowLabelBinding
import com.dalmefen.hospice.databinding.ListRowVisitBinding
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.OfflineStatus
import com.dalmefen.hospice.model.user.VisitListItem
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.Utility
import com.dalmefen.hospice.util.net.INetworkStatus
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base type for every row holder. The network status and preference store come from Koin. The
 * listener setters do nothing by default, so the adapter can call them on any holder and only the
 * kinds that use a listener keep it.
 */
abstract class VisitHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {
    val mNetworkStatus: INetworkStatus by inject()
    val mPreferenceStore: IPreferencesStore by inject()

    /**
     * Called each time the row is shown for an item. The item may be null, and each subclass
     * decides what a null item leaves on screen.
     */
    abstract fun bind(item: VisitListItem?)

    open fun setOnVisitClickListener(onVisitClickListener: OnVisitClickListener?) {}
    open fun setOnCloudClickListener(onCloudClickListener: OnCloudClickListener?) {}
    open fun setOnMissedVisitClickListener(onMissedVisitClickListener: OnMissedVisitClickListener) {}

    class VisitLabelViewHolder(val binding: ListRowLabelBinding,
                               context: Context)
        : VisitHolder(binding.root) {
        /**
         * A null item leaves the previous label text in place.
         */
        override fun bind(item: VisitListItem?) {
            item?.let {
                binding.label.text = it.text
            }
        }
    }

    class QAReturnTaskViewHolder(val binding: ListItemQaReturnVisitBinding,
                                 val context: Context) : VisitHolder(binding.root) {
        private var mVisit: Visit? = null

        /** The layout's status color, given back to a recycled row whose status is not completed. */
        private val mStatusColors = binding.activityStatus.textColors

        private var mOnVisitClickListener: OnVisitClickListener? = null

        private var mOnCommentClickListener: OnCloudClickListener? = null

        /**
         * The visit is kept in mVisit so the click handlers set up below act on the visit from the
         * last bind. The client name shows last name first with no comma, for example "Lastname
         * Firstname".
         */
        override fun bind(visitListItem: VisitListItem?) {
            mVisit = visitListItem?.visit
            if (mVisit != null) {
                binding.activityClientName.text = String.format("%s %s", mVisit?.lastName, mVisit?.firstName)
                binding.activityContent.text = mVisit!!.taskName
                binding.commentLayout.qaCommentTextView.text = mVisit?.comment
                binding.commentLayout.qaNameTextView.text = "${mVisit?.commentFirstName} ${mVisit?.commentLastName}"
                binding.commentLayout.timeTextView.text = DateTimeUtil.toQaDateTimeString(mVisit?.commentCreatedOn!!)
                setStatusTextAndColor(mVisit!!.status)

                binding.commentLayout.commentLayout.setOnClickListener {
                    mVisit?.let { current ->
                        mOnVisitClickListener?.onQACommentClickListener(current.taskName!!, mVisit?.id!!)
                    }
                }

                // Tapping a visit with an addendum opens the addendum flow and passes no item. Any
                // other visit passes the whole list item, but only when both the listener and the
                // item are present.
                with(mVisit!!) {
                    if (hadAddendum()) {
                        itemView.setOnClickListener {
                            mOnVisitClickListener?.onAddendumVisitClickListener()
                        }
                    } else {
                        itemView.setOnClickListener {
                            if (mOnVisitClickListener != null && visitListItem != null) {
                                mOnVisitClickListener?.onVisitClickListener(visitListItem)
                            }
                        }
                    }
                }
            }

            // The icon's handler is set even when no visit is bound. A tap forwards the current
            // visit, if there is one, to the comment listener.
            binding.activityQaReturnIcon.setOnClickListener {
                mVisit?.let { mOnCommentClickListener?.onCloudItemClicked(it) } }

            // The comment icon shows only when there is comment text; both null and empty hide it.
            if (mVisit?.comment.isNullOrEmpty()) {
                binding.activityQaReturnIcon.visibility = View.GONE
            } else {
                binding.activityQaReturnIcon.visibility = View.VISIBLE
            }

            // The visit's open flag sets both whether the comment block shows and which icon marks
            // it, so the two stay in step after every bind.
            if (mVisit?.isCommentSectionOpen!!) {
                binding.commentLayout.commentLayout.visibility = View.VISIBLE
                binding.activityQaReturnIcon.setImageResource(R.drawable.ic_qa_open_comment)
            } else {
                binding.commentLayout.commentLayout.visibility = View.GONE
                binding.activityQaReturnIcon.setImageResource(R.drawable.ic_qa_comment)
            }
        }

        private fun setStatusTextAndColor(status: String?) {
            binding.activityStatus.text = status

            // Only the exact lowercase "completed" gets green. Any other status gets the layout's
            // color back.
            if (status == "completed") {
                binding.activityStatus.setTextColor(ContextCompat.getColor(context, R.color.dalmefenGreen))
            } else {
                binding.activityStatus.setTextColor(mStatusColors)
            }
        }

        /**
         * Listeners are held in fields rather than captured during bind, so the click handlers use
         * whichever listener was set most recently.
         */
        override fun setOnVisitClickListener(onVisitClickListener: OnVisitClickListener?) {
            this.mOnVisitClickListener = onVisitClickListener
        }

        override fun setOnCloudClickListener(onCommentClickListener: OnCloudClickListener?) {
            this.mOnCommentClickListener = onCommentClickListener
        }
    }

    class VisitViewHolder(val binding: ListRowVisitBinding,
                          val context: Context) : VisitHolder(binding.root) {

        private var mVisit: Visit? = null

        private var mOnVisitClickListener: OnVisitClickListener? = null

        private var mOnCloudClickListener: OnCloudClickListener? = null

        private var onMissedVisitClickListener: OnMissedVisitClickListener? = null

        /**
         * Read once when the holder is built. A change to the work-offline setting therefore
         * reaches only holders created after the change.
         */
        val isWorkOfflineModeEnabled = mPreferenceStore.getStoreByName("ProfilePrefs").getBoolean("enabledWorkOfflineMode", false)

        /**
         * Order matters here. showVisitDetails resets the badge and fills it first; the addendum
         * branch below then replaces its text with "Addendum" and makes it visible.
         */
        override fun bind(visitListItem: VisitListItem?) {
            mVisit = visitListItem?.visit
            if (mVisit != null) {
                // A missing name becomes an empty string, so a visit with only a last name shows
                // as "Lastname, ".
                binding.patientContactName.text = String.format("%s, %s", mVisit?.lastName ?: "", mVisit?.firstName ?: "")
                binding.visitType.text = mVisit!!.taskName
                setStatusTextAndColor(mVisit!!.status, mVisit!!.editedDate, mVisit!!.showEditedDate)
                showVisitDetails(mVisit!!)
                setCloudStatus(OfflineStatus.fromValue(mVisit!!.offlineStatus))


                visitListItem?.let { displayMissedVisit(it) }

                // Addendum rows always show the badge. showVisitDetails leaves the badge text
                // alone for addendum visits, so this text is the one that appears.
                if (with(mVisit!!) { hadAddendum() }) {
                    binding.badge.text = "Addendum"
                    binding.badge.visibility = View.VISIBLE
                    itemView.setOnClickListener { mOnVisitClickListener?.onAddendumVisitClickListener() }
                } else {
                    itemView.setOnClickListener {
                        // Tapping a missed visit sends its id and the name in first-then-last
                        // order, unlike the last-name-first text shown in the row.
                        if (mVisit!!.isMissed) {
                            onMissedVisitClickListener?.onMissedVisitClicked(mVisit!!.id, String.format("%s %s",mVisit!!.firstName,mVisit!!.lastName))
                        } else {
                            if (mOnVisitClickListener != null && visitListItem != null) {
                                mOnVisitClickListener?.onVisitClickListener(visitListItem)
                            }
                        }
                    }

                }
            }
            // The cloud action is only available when online and not in work-offline mode
            binding.cloud.isClickable = !isWorkOfflineModeEnabled && mNetworkStatus.isConnected()
            binding.cloud.isEnabled = !isWorkOfflineModeEnabled && mNetworkStatus.isConnected()
            // For a pending-download visit, the icon switches to the spinner before the listener
            // is told, so progress shows at once. Other states leave the icon unchanged.
            binding.cloud.setOnClickListener {
                mVisit?.let {
                    if (OfflineStatus.isPendingDownloaded(it.offlineStatus)) {
                        setShowCloudIconProgress()
                    }
                    mOnCloudClickListener?.onCloudItemClicked(it)
                }
            }
        }

        /**
         * Both missed-visit views are hidden first so a recycled row starts clean. The item is
         * stored in the button's tag, and the handler reads it back from the tapped view, so it
         * gets the item from the last bind.
         */
        private fun displayMissedVisit(item: VisitListItem) {
            binding.btnMissedVisit.visibility = View.GONE
            binding.tvMissedVisitPill.visibility = View.GONE
            binding.btnMissedVisit.tag = item
            binding.btnMissedVisit.setOnClickListener { view ->
                onMissedVisitClickListener?.onMissVisitClicked(view.tag as VisitListItem)
            }

            // An already-missed visit shows only the pill. A visit that can still be missed shows
            // the button, with its label underlined over its full length. Any other visit shows
            // neither.
            if (mVisit!!.isMissed) {
                binding.tvMissedVisitPill.visibility = View.VISIBLE
            } else if (mVisit!!.canBeMissed()) {
                val string = SpannableString(context.getString(R.string.missed_visit_pill))
                string.setSpan(UnderlineSpan(), 0, string.length, 0)
                binding.btnMissedVisit.text = string
                binding.btnMissedVisit.visibility = View.VISIBLE
            }
        }

        /**
         * With showEditedDate, the text joins status and edit date (status "Edited" and date "D"
         * give "Edited: D") and is always green. Otherwise the plain status shows, and its color
         * changes only when Utility.getStatusColor returns a color for it.
         */
        private fun setStatusTextAndColor(status: String?, editedDate: String?,
                                          showEditedDate: Boolean) {
            if (!showEditedDate) {
                binding.status.text = status
                status?.let {
                    Utility.getStatusColor(binding.status.context, it)?.let {
                        color ->
                        binding.status.setTextColor(color)
                    }
                }
            } else {
                binding.status.text = String.format("%s: %s", status, editedDate)
                binding.status.setTextColor(ContextCompat.getColor(context, R.color.dalmefenGreen))
            }
        }

        override fun setOnVisitClickListener(onVisitClickListener: OnVisitClickListener?) {
            this.mOnVisitClickListener = onVisitClickListener
        }

        override fun setOnCloudClickListener(onCloudClickListener: OnCloudClickListener?) {
            this.mOnCloudClickListener = onCloudClickListener
        }

        override fun setOnMissedVisitClickListener(onMissedVisitClickListener: OnMissedVisitClickListener) {
            this.onMissedVisitClickListener = onMissedVisitClickListener
        }

        /**
         * All three views are hidden first. An on-call visit then gets the "On Call" badge and its
         * visit times. A visit with a nonzero shift length, or with an addendum, gets the "Shift"
         * badge and shift details. Either badge text is skipped for addendum visits because bind
         * sets "Addendum" afterwards.
         */
        private fun showVisitDetails(visit: Visit) {
            toggleBadgeAndShiftDetails(GONE)

            if (visit.onCall) {
                if (!visit.hadAddendum()) {
                    binding.badge.text = "On Call"
                }

                // The three views must be made visible before showVisitStartAndEndDetail runs,
                // because that method hides one of them and doing it the other way round would
                // undo the hide.
                toggleBadgeAndShiftDetails(VISIBLE)
                showVisitStartAndEndDetail(visit)

            } else if (visit.shiftLength != 0 || visit.hadAddendum()) {
                if (!visit.hadAddendum()) {
                    binding.badge.text = "Shift"
                }
                showShiftDetails(visit)
                toggleBadgeAndShiftDetails(VISIBLE)
            }
        }

        private fun toggleBadgeAndShiftDetails(state: Int) {
            binding.apply {
                badge.visibility = state
                shiftLength.visibility = state
                shiftStartTime.visibility = state
            }
        }

        /**
         * PENDING_SYNC, PENDING_DOWNLOAD and any unlisted status show a grey or unavailable icon
         * when offline or in work-offline mode, matching the disabled cloud button. The two
         * in-progress states show the spinner instead of an icon.
         */
        private fun setCloudStatus(offlineStatus: OfflineStatus) {
            when (offlineStatus) {
                OfflineStatus.DOWNLOADED -> setCloudIcon(ContextCompat.getDrawable(context,
                    R.drawable.ic_cloud_download))
                OfflineStatus.PENDING_SYNC -> {
                    val resId = if (mNetworkStatus.isConnected() && !isWorkOfflineModeEnabled) R.drawable.ic_cloud_pending_sync else R.drawable.ic_cloud_pending_sync_grey
                    setCloudIcon(ContextCompat.getDrawable(context, resId))
                }
                OfflineStatus.UPLOADED -> setCloudIcon(ContextCompat.getDrawable(context,
                    R.drawable.ic_cloud_synced))
                OfflineStatus.SYNC_IN_PROGRESS, OfflineStatus.DOWNLOAD_IN_PROGRESS -> {
                    setShowCloudIconProgress()
                }
                OfflineStatus.PENDING_DOWNLOAD -> setCloudIcon(
                        if (mNetworkStatus.isConnected() && !isWorkOfflineModeEnabled)
                            ContextCompat.getDrawable(context,
                                R.drawable.ic_download_blue_cloud)
                        else
                            ContextCompat.getDrawable(context,
                                R.drawable.ic_download_unavailable))
                else -> setCloudIcon(
                        if (mNetworkStatus.isConnected() && !isWorkOfflineModeEnabled)
                            ContextCompat.getDrawable(context,
                                R.drawable.ic_download_blue_cloud)
                        else
                            ContextCompat.getDrawable(context,
                                R.drawable.ic_download_unavailable))
            }
        }

        /**
         * The drawable is set as the view's background. The spinner is hidden so only one of the
         * two is ever shown by this method.
         */
        private fun setCloudIcon(cloud: Drawable?) {
            binding.apply {
                this.cloud.visibility = VISIBLE
                this.cloud.background = cloud
                cloudProgress.visibility = GONE
            }
        }

        /**
         * Counterpart of setCloudIcon. The cloud icon is hidden and the spinner shown, so the two
         * views never show together after either call.
         */
        private fun setShowCloudIconProgress() {
            binding.apply {
                cloud.visibility = GONE
                cloudProgress.visibility = VISIBLE
            }
        }

        /**
         * With an end date, the length line reads "Visit time: start - end" in black and the
         * start-time line is hidden. Without an end date, the length line is hidden and the
         * start-time line is shown.
         */
        private fun showVisitStartAndEndDetail(visit: Visit) {
            if (!visit.endDate.isNullOrEmpty()) {
                binding.apply {
                    shiftLength.setTextColor(Color.BLACK)
                    val startTime = DateTimeUtil.getShiftTime(visit.startDate)
                    val endTime = DateTimeUtil.getShiftTime(visit.endDate)
                    shiftLength.text = String.format("Visit time: %s - %s", startTime, endTime)
                    shiftStartTime.visibility = GONE
                }
            } else {
                binding.shiftLength.visibility = GONE
                if (visit.startDate != null) {
                    val startTime = DateTimeUtil.toString(visit.startDate!!)
                    binding.shiftStartTime.text = String.format("Start Time: %s", startTime)
                }
                binding.shiftStartTime.visibility = VISIBLE
            }
        }

        /**
         * Locale.US keeps the hour count in plain digits whatever the device locale, so a shift
         * length of 8 reads "Shift Length : 8 hours". The start time is formatted by
         * DateTimeUtil.getShiftTime.
         */
        private fun showShiftDetails(visit: Visit) {
            binding.apply {
                shiftLength.text = String.format(Locale.US, "Shift Length : %d hours",
                    visit.shiftLength)
                val shiftTime = DateTimeUtil.getShiftTime(visit.startDate)
                shiftStartTime.text = String.format("Start Time: %s", shiftTime)
            }
        }
    }

    /**
     * Implemented by the screen that owns the list. A plain visit passes its list item, an
     * addendum visit passes nothing, and a QA comment tap passes the task name and the visit id.
     */
    interface OnVisitClickListener {
        fun onVisitClickListener(item: VisitListItem)
        fun onAddendumVisitClickListener()
        fun onQACommentClickListener(taskName: String, taskId: String)
    }

    /**
     * onMissedVisitClicked comes from tapping a row whose visit is already missed.
     * onMissVisitClicked comes from the missed-visit button on a visit that can still be missed.
     */
    interface OnMissedVisitClickListener {
        fun onMissedVisitClicked(taskId: String, patientName: String)
        fun onMissVisitClicked(item: VisitListItem)
    }

}
