/*
 * Binds visit list entries to rows of a schedule list, with one holder kind per row layout: task
 * rows, non-task rows, plain label rows, and QA return rows with a collapsible comment panel. The
 * adapter creates a holder, hands it listeners through the setters, then calls bind for each item.
 * Bind fills the views and installs click handlers that read the stored listener at tap time, so a
 * setter can be called before or after bind. Task and non-task rows also show a cloud icon or a
 * progress spinner from the visit's offline status. They enable that icon only when the injected
 * network status reports a connection and the work-offline preference is off.
 */
package com.dalmefen.hospice.screen.schedulelist.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.LayoutUserNonTaskActivitiesBinding
import com.dalmefen.hospice.databinding.LayoutUserTaskActivitiesBinding
import com.dalmefen.hospice.databinding.ListItemQaReturnVisitBinding
import com.dalmefen.hospice.databinding.ListRowLabelBinding
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.OfflineStatus
import com.dalmefen.hospice.model.enums.QueryVisitEnum
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.model.user.VisitListItem
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.net.INetworkStatus
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Koin supplies the preference store and the network status to every subclass through
 * KoinComponent.
 */
sealed class TaskHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {

    private val preferenceStore: IPreferencesStore by inject()

    /**
     * Queried at each bind and each icon decision rather than cached, so a row reflects
     * connectivity as of its latest bind.
     */
    val mNetworkStatus: INetworkStatus by inject()
    /**
     * Read once when the holder is constructed, from the ProfilePrefs store with false as the
     * default. A recycled holder keeps the value it was created with, even if the setting changes
     * later.
     */
    val isWorkOfflineEnabled = preferenceStore.getStoreByName("ProfilePrefs")
        .getBoolean("enabledWorkOfflineMode", false)

    class TaskViewHolder(val binding: LayoutUserTaskActivitiesBinding, val context: Context) :
        VisitItemTaskHolder(binding.root) {

        // Visit from the latest bind, or null after binding a null item. The download icon's click
        // handler reads this field instead of capturing the visit.
        private var mVisit: Visit? = null

        private var mOnVisitClickListener: OnVisitClickListener? = null
        private var mOnCloudClickListener: OnCloudClickListener? = null
        // Only this holder type stores a missed-visit listener; the base class default ignores it.
        private var mOnMissedVisitClickListener: VisitHolder.OnMissedVisitClickListener? = null

        /** The layout's status color, given back to a recycled row whose status is not completed. */
        private val mStatusColors = binding.activityStatus.textColors

        override fun setOnMissedVisitClickListener(onMissedVisitClickListener: VisitHolder.OnMissedVisitClickListener?) {
            mOnMissedVisitClickListener = onMissedVisitClickListener
        }

        // Fills the row only when the item carries a visit. Otherwise the views keep their
        // previous content, but mVisit becomes null, so the download click does nothing.
        override fun bind(visitListItem: VisitListItem?) {
            mVisit = visitListItem?.visit
            if (mVisit != null) {
                binding.activitiesType.text = mVisit!!.taskType
                binding.activityClientName.text =
                    String.format("%s %s", mVisit?.lastName, mVisit?.firstName)
                binding.activityContent.text = mVisit!!.taskName
                setStatusTextAndColor(mVisit!!.status)
                setCloudStatus(OfflineStatus.fromValue(mVisit!!.offlineStatus))
                visitListItem?.let {visitListItem->
                    displayMissedVisit(visitListItem)
                }

                // Visits with an addendum send the row tap to the addendum callback, which
                // receives no item; all others pass the bound item to onVisitClickListener. The
                // handler is replaced on each bind with a visit, so a recycled row does not keep
                // the previous choice.
                if (mVisit!!.hadAddendum()) {
                    itemView.setOnClickListener { mOnVisitClickListener?.onAddendumVisitClickListener() }
                } else {
                    itemView.setOnClickListener {
                        visitListItem?.let { visitListItem->
                            mOnVisitClickListener?.onVisitClickListener(visitListItem)
                        }
                        }
                }
            }

            // Runs even when there is no visit. Enabled and clickable follow the same test that
            // setCloudStatus uses to pick the active or grey icon. For example, connected with
            // work-offline mode on gives false, so the icon ignores taps.
            with(binding.activityDownloadIcon){
                isEnabled = !isWorkOfflineEnabled && mNetworkStatus.isConnected()
                isClickable =!isWorkOfflineEnabled && mNetworkStatus.isConnected()

                setOnClickListener{
                    mVisit?.let {
                        // For a visit still waiting to be downloaded, the spinner replaces the
                        // icon at once, before the listener is called. Other statuses leave the
                        // icon as it is.
                        if(OfflineStatus.isPendingDownloaded(mVisit!!.offlineStatus)){
                            setShowCloudIconProgress()
                        }
                        mOnCloudClickListener?.onCloudItemClicked(mVisit!!)
                    }
                }
            }
        }

        // Shows at most one of the missed-visit pill and the button. Both are hidden first because
        // the row may be recycled from a visit that showed one. isMissed is checked before
        // canBeMissed, so a visit that is already missed gets the pill even if it could also be
        // marked.
        private fun displayMissedVisit(item: VisitListItem){
            binding.btnMissedVisit.visibility = View.GONE
            binding.tvMissedVisitPill.visibility = View.GONE
            with(binding.btnMissedVisit){
                // The item is stored in the button's tag and read back in the handler, so a tap
                // reports the item from the latest bind.
                tag = item
                setOnClickListener {
                    mOnMissedVisitClickListener?.apply {
                        onMissVisitClicked(it.tag as VisitListItem)
                    }
                }
            }
            mVisit?.let { visit ->
                when {
                    visit.isMissed ->{
                        binding.tvMissedVisitPill.visibility = View.VISIBLE
                    }
                    visit.canBeMissed() ->{
                        // The underline runs from index 0 to the text length, covering the whole
                        // label, and uses no span flags.
                        val missedVisitButtonText = SpannableString(context.getString(R.string.missed_visit_pill))
                        missedVisitButtonText.setSpan(UnderlineSpan(),0, missedVisitButtonText.length,0)
                        binding.btnMissedVisit.text = missedVisitButtonText
                        binding.btnMissedVisit.visibility = View.VISIBLE
                    }
                    else ->{
                        // do not display button
                    }
                }
            }
        }


        private fun setStatusTextAndColor(status: String?) {
            binding.activityStatus.text = status
            // Exact, case-sensitive match. Any other status gets the layout's color back.
            if (status == "completed") {
                binding.activityStatus.setTextColor(
                    ContextCompat.getColor(context, R.color.dalmefenGreen)
                )
            } else {
                binding.activityStatus.setTextColor(mStatusColors)
            }
        }

        override fun setOnVisitClickListener(onVisitClickListener: OnVisitClickListener?) {
            mOnVisitClickListener = onVisitClickListener
        }

        override fun setOnCloudClickListener(onCloudClickListener: OnCloudClickListener?) {
            mOnCloudClickListener = onCloudClickListener
        }

        // Maps the offline status to either an icon or the spinner. Pending download and any
        // status not listed share one rule: the blue download cloud when connected and not in
        // work-offline mode, otherwise the unavailable icon. Pending sync chooses between a
        // coloured and a grey icon by the same test. The downloaded and uploaded icons ignore
        // connectivity.
        private fun setCloudStatus(offlineStatus: OfflineStatus) {

            when (offlineStatus) {
                OfflineStatus.PENDING_DOWNLOAD -> {
                    setCloudIcon(when {
                            mNetworkStatus.isConnected() && !isWorkOfflineEnabled -> {
                                ContextCompat.getDrawable(context, R.drawable.ic_download_blue_cloud)
                            }
                            else -> {
                                ContextCompat.getDrawable(context, R.drawable.ic_download_unavailable)
                            }
                        }
                    )
                }
                // Both in-progress states show the spinner instead of an icon.
                OfflineStatus.DOWNLOAD_IN_PROGRESS, OfflineStatus.SYNC_IN_PROGRESS -> setShowCloudIconProgress()
                OfflineStatus.DOWNLOADED -> setCloudIcon(ContextCompat.getDrawable(context, R.drawable.ic_cloud_download))
                OfflineStatus.PENDING_SYNC -> {
                    setCloudIcon(
                        when {
                            mNetworkStatus.isConnected() && !isWorkOfflineEnabled -> {
                                ContextCompat.getDrawable(context, R.drawable.ic_cloud_pending_sync)
                            }
                            else -> {
                                ContextCompat.getDrawable(context, R.drawable.ic_cloud_pending_sync_grey)
                            }
                        }
                    )
                }
                OfflineStatus.UPLOADED -> setCloudIcon(ContextCompat.getDrawable(context, R.drawable.ic_cloud_synced))
                else -> {
                    setCloudIcon(
                        when {
                            mNetworkStatus.isConnected() && !isWorkOfflineEnabled -> {
                                ContextCompat.getDrawable(context, R.drawable.ic_download_blue_cloud)
                            }
                            else -> {
                                ContextCompat.getDrawable(context, R.drawable.ic_download_unavailable)
                            }
                        }
                    )
                }
            }
        }

        // Sets the drawable as the view's background, not its image, and undoes any earlier
        // spinner state. Every branch of setCloudStatus goes through here or through
        // setShowCloudIconProgress, so after it runs exactly one of the icon and the spinner is
        // visible.
        private fun setCloudIcon(drawable: Drawable?) {
            binding.activityDownloadIcon.visibility = View.VISIBLE
            binding.activityDownloadIcon.background = drawable
            binding.cloudProgress.visibility = View.GONE
        }

        // Inverse of setCloudIcon: hides the icon and shows the spinner. When called from the
        // click handler, the row stays in this state until a later bind sets another status.
        private fun setShowCloudIconProgress() {
            binding.activityDownloadIcon.visibility = View.GONE
            binding.cloudProgress.visibility = View.VISIBLE
        }
    }

    /**
     * Row for visits without a missed-visit control. It shares the cloud and status logic of
     * TaskViewHolder, but shows a computed name and hides the download icon for completed
     * infection reports.
     */
    class NonTaskViewHolder(val binding: LayoutUserNonTaskActivitiesBinding, val context: Context) : VisitItemTaskHolder(binding.root) {

        private var mVisit: Visit? = null

        /**
         * Captured at construction, before any bind, so the non-completed branch of
         * setStatusTextAndColor can restore the layout's color.
         */
        private val mStatusColors = binding.activityStatus.textColors

        private var mOnVisitClickListener: OnVisitClickListener? = null
        private var mOnCloudClickListener: OnCloudClickListener? = null

        override fun bind(visitListItem: VisitListItem?) {
            mVisit = visitListItem?.visit
            if (mVisit != null) {

                binding.activitiesType.text = mVisit!!.taskType
                binding.name.text = setPatientName(mVisit!!)
                // Must run before the infection-report check below. setCloudStatus makes the icon
                // visible and the check then hides it, so swapping the two would leave the icon
                // showing for completed reports.
                setCloudStatus(OfflineStatus.fromValue(mVisit!!.offlineStatus))
                setStatusTextAndColor(mVisit!!.status)

                if (mVisit!!.hadAddendum()) {
                    itemView.setOnClickListener { mOnVisitClickListener?.onAddendumVisitClickListener() }
                } else {
                    itemView.setOnClickListener {
                        visitListItem?.let { visitListItem->
                            mOnVisitClickListener?.onVisitClickListener(visitListItem)
                        }
                    }
                }

                // Completed infection reports have nothing to download
                if (mVisit!!.taskType == TaskActivities.INFECTION_REPORT.value && visitListItem?.visitStatus == QueryVisitEnum.COMPLETED.queryType) {
                    binding.activityDownloadIcon.visibility = View.GONE
                }
            }

            with(binding.activityDownloadIcon){
                isEnabled = !isWorkOfflineEnabled && mNetworkStatus.isConnected()
                isClickable =!isWorkOfflineEnabled && mNetworkStatus.isConnected()

                setOnClickListener{
                    mVisit?.let {
                        if(OfflineStatus.isPendingDownloaded(mVisit!!.offlineStatus)){
                            setShowCloudIconProgress()
                        }
                        mOnCloudClickListener?.onCloudItemClicked(mVisit!!)
                    }
                }
            }
        }

        /**
         * Infection reports show last name then first name, with a missing part replaced by an
         * empty string. For example, lastName "Lee" with no firstName gives "Lee " with a trailing
         * space. The name parts are read from mVisit, which bind assigns before calling this.
         * Every other task type shows the task name, which must not be null or the assertion
         * throws.
         */
        fun setPatientName(visit: Visit): String {
            if (visit.taskType == TaskActivities.INFECTION_REPORT.value) {
                return String.format(
                    "%s %s",
                    if (mVisit?.lastName != null) mVisit?.lastName else "",
                    if (mVisit?.firstName != null) mVisit?.firstName else ""
                )
            }
            return visit.taskName!!
        }

        override fun setOnVisitClickListener(onVisitClickListener: OnVisitClickListener?) {
            mOnVisitClickListener = onVisitClickListener
        }

        override fun setOnCloudClickListener(onCloudClickListener: OnCloudClickListener?) {
            mOnCloudClickListener = onCloudClickListener
        }

        /**
         * Same mapping as in TaskViewHolder, listed in a different order. The order does not
         * change the result, because each status matches only one branch.
         */
        private fun setCloudStatus(offlineStatus: OfflineStatus) {

            when (offlineStatus) {
                OfflineStatus.DOWNLOADED -> setCloudIcon(ContextCompat.getDrawable(context, R.drawable.ic_cloud_download))
                OfflineStatus.PENDING_SYNC -> { setCloudIcon(when {
                    mNetworkStatus.isConnected() && !isWorkOfflineEnabled -> {
                        ContextCompat.getDrawable(context, R.drawable.ic_cloud_pending_sync)
                    }
                    else -> {
                        ContextCompat.getDrawable(context, R.drawable.ic_cloud_pending_sync_grey)
                    }
                })
                }
                OfflineStatus.UPLOADED -> setCloudIcon(ContextCompat.getDrawable(context, R.drawable.ic_cloud_synced))
                OfflineStatus.DOWNLOAD_IN_PROGRESS, OfflineStatus.SYNC_IN_PROGRESS -> setShowCloudIconProgress()
                OfflineStatus.PENDING_DOWNLOAD -> {
                    setCloudIcon(
                        when {
                            mNetworkStatus.isConnected() && !isWorkOfflineEnabled -> {
                                ContextCompat.getDrawable(context, R.drawable.ic_download_blue_cloud)
                            }
                            else -> {
                                ContextCompat.getDrawable(context, R.drawable.ic_download_unavailable)
                            }
                        }
                    )
                }
                else -> {
                    setCloudIcon(
                        when {
                            mNetworkStatus.isConnected() && !isWorkOfflineEnabled -> {
                                ContextCompat.getDrawable(context, R.drawable.ic_download_blue_cloud)
                            }
                            else -> {
                                ContextCompat.getDrawable(context, R.drawable.ic_download_unavailable)
                            }
                        }
                    )
                }
            }
        }

        private fun setStatusTextAndColor(status: String?) {
            binding.activityStatus.text = status
            if (status == "completed") {
                binding.activityStatus.setTextColor(ContextCompat.getColor(context, R.color.dalmefenGreen))
            } else {
                binding.activityStatus.setTextColor(mStatusColors)
            }
        }

        private fun setCloudIcon(drawable: Drawable?) {
            binding.activityDownloadIcon.visibility = View.VISIBLE
            binding.activityDownloadIcon.background = drawable
            binding.cloudProgress.visibility = View.GONE
        }

        private fun setShowCloudIconProgress() {
            binding.activityDownloadIcon.visibility = View.GONE
            binding.cloudProgress.visibility = View.VISIBLE
        }
    }

    /**
     * Label rows only show text. A null item leaves the previous label in place, and no click
     * handling is installed.
     */
    class LabelViewHolder(val binding: ListRowLabelBinding) : LabelTaskHolder(binding.root) {
        override fun bind(item: VisitListItem?) {
            item?.let {  binding.label.text = item.text }
        }
    }

    /**
     * Row for a visit returned by QA, with a comment panel that can be shown or hidden. The cloud
     * listener slot is reused for the comment icon: tapping it calls onCloudItemClicked with the
     * visit. The panel state is then read from the visit's isCommentSectionOpen on the next bind.
     */
    class QAReturnTaskViewHolder(val binding: ListItemQaReturnVisitBinding, val context: Context): VisitItemTaskHolder(binding.root){

        private var mVisit: Visit? = null

        private val mStatusColors = binding.activityStatus.textColors

        private var mOnVisitClickListener: OnVisitClickListener? = null
        /**
         * Set through setOnCloudClickListener; this holder has no download icon.
         */
        private var mOnCommentClickListener: OnCloudClickListener? = null

        override fun bind(visitListItem: VisitListItem?) {
            mVisit = visitListItem?.visit
            if (mVisit != null) {
                binding.activityClientName.text = String.format("%s %s", mVisit?.lastName, mVisit?.firstName)
                binding.activityContent.text = mVisit!!.taskName
                binding.commentLayout.qaCommentTextView.text = mVisit?.comment
                binding.commentLayout.qaNameTextView.text =
                    StringBuilder().append(mVisit?.commentFirstName).append(" ").append(mVisit?.commentLastName).toString()

                // Requires commentCreatedOn to be set. A null value throws here, before the status
                // and click handlers are set up.
                binding.commentLayout.timeTextView.text = DateTimeUtil.toQaDateTimeString(mVisit?.commentCreatedOn!!)
                setStatusTextAndColor(mVisit!!.status)

                // Tapping the open comment panel reports the task name and visit id. Both must be
                // non-null, or the assertions throw inside the click.
                binding.commentLayout.commentLayout.setOnClickListener {
                    mVisit?.let {
                        mOnVisitClickListener?.onQACommentClickListener(mVisit?.taskName!!, mVisit?.id!!)
                    }
                }

                if (mVisit!!.hadAddendum()) {
                    itemView.setOnClickListener { mOnVisitClickListener?.onAddendumVisitClickListener() }
                } else {
                    itemView.setOnClickListener {
                        visitListItem?.let { visitListItem->
                            mOnVisitClickListener?.onVisitClickListener(visitListItem)
                        }
                        }
                }
            }
            // Installed on every bind, even without a visit; in that case the tap does nothing.
            binding.activityQaReturnIcon.setOnClickListener {
                mVisit?.let {
                    mOnCommentClickListener?.onCloudItemClicked(mVisit!!)
                }
            }

            // The comment icon appears only when there is a non-empty comment. An empty string
            // hides it just as null does.
            if (mVisit?.comment.isNullOrEmpty()) {
                binding.activityQaReturnIcon.visibility = View.GONE
            } else {
                binding.activityQaReturnIcon.visibility = View.VISIBLE
            }

            // The panel and its icon follow the visit's isCommentSectionOpen flag: open shows the
            // panel with the open-comment icon, closed hides it and shows the plain icon. A null
            // item or a null flag makes the assertion throw, so this holder needs a visit on every
            // bind.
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
            if (status == "completed") {
                binding.activityStatus.setTextColor(ContextCompat.getColor(context, R.color.dalmefenGreen))
            } else {
                binding.activityStatus.setTextColor(mStatusColors)
            }
        }

        override fun setOnVisitClickListener(onVisitClickListener: OnVisitClickListener?) {
            mOnVisitClickListener = onVisitClickListener
        }

        override fun setOnCloudClickListener(onCommentClickListener: OnCloudClickListener?) {
            mOnCommentClickListener = onCommentClickListener
        }
    }

    /**
     * Contract the adapter uses for visit rows: bind plus the listener setters. Each handler reads
     * its stored listener when tapped, so the setters work whether they are called before or after
     * bind.
     */
    abstract class VisitItemTaskHolder(view: View) : TaskHolder(view){
        abstract fun bind(visitListItem: VisitListItem?)
        abstract fun setOnVisitClickListener(onVisitClickListener: OnVisitClickListener?)
        abstract fun setOnCloudClickListener(onCloudClickListener: OnCloudClickListener?)
        /**
         * Does nothing by default, so holders without a missed-visit control can be handed the
         * listener without effect.
         */
        open fun setOnMissedVisitClickListener(onMissedVisitClickListener: VisitHolder.OnMissedVisitClickListener?){}
    }

    /**
     * Header rows take no listeners; only bind is required.
     */
    abstract class LabelTaskHolder(view: View) : TaskHolder(view) {
        abstract fun bind(item: VisitListItem?)
    }
    /**
     * Row tap callbacks. Addendum taps carry no item, and the QA comment callback receives only
     * the task name and the visit id.
     */
    interface OnVisitClickListener {
        fun onVisitClickListener(item: VisitListItem)
        fun onAddendumVisitClickListener()
        fun onQACommentClickListener(taskName: String, taskId: String)
    }
}
