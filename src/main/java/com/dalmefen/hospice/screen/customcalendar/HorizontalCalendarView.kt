/*
 * A FrameLayout calendar that shows week or month pages in a ViewPager2, with a day-of-week header
 * and arrow buttons. Construction inflates the layout, reads the styled attributes, builds the
 * header, creates the selected-date provider and wires the pager adapter. CalendarUtil then fills
 * its day, month and pager lists and calls back, after which the adapter gets them on the UI
 * thread. Page changes flow from the pager callback into CalendarPagerAdapter and out through
 * listeners the host registers. Edge pages trigger more loading and set mLoadingMore, which blocks
 * arrow navigation until notifyMonthDateHasVisits clears it. Chosen dates end up in
 * DateListProvider, which reports to the observer given to addDateListObserver.
 */
package com.dalmefen.hospice.screen.customcalendar

import android.content.Context
import android.content.res.TypedArray
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.CalendarItemBinding
import com.dalmefen.hospice.databinding.CalendarViewLayoutBinding
import com.dalmefen.hospice.screen.customcalendar.callbacks.CalendarPageChangeCallBack
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarpager.adapters.CalendarPagerAdapter
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarpager.listeners.OnDataLoadListener
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarpager.listeners.OnPageChangeListener
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.listeners.OnDateSelectListener
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.viewitem.DayOfMonth
import com.dalmefen.hospice.screen.customcalendar.dayofweek.DayOfWeekItem
import com.dalmefen.hospice.screen.customcalendar.dayofweek.adapters.HeaderRecyclerViewAdapter
import com.dalmefen.hospice.screen.customcalendar.enums.CalendarTypeEnum
import com.dalmefen.hospice.screen.customcalendar.enums.DayOfWeekEnum
import com.dalmefen.hospice.screen.customcalendar.provider.DateListObserver
import com.dalmefen.hospice.screen.customcalendar.provider.DateListProvider
import com.dalmefen.hospice.screen.customcalendar.provider.PreloadRangeProvider
import com.dalmefen.hospice.screen.customcalendar.utils.CalendarUtil
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.DateTimeUtil

import kotlin.jvm.internal.Ref

import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.DateTimeFormatter

/**
 * Number of pages rebound after a settled scroll: the page the rebind starts from and the one
 * after it.
 */
private const val ITEM_COUNT_TO_NOTIFY = 2
/**
 * Total length of the monthly height animation in milliseconds, ticking every COUNT_DOWN_INTERVAL.
 * Each step is a tenth of the change, so the target is reached within about 10 or 11 ticks, and
 * later ticks hold the clamped value.
 */
private const val MILLIS_IN_FUTURE = 250L
private const val COUNT_DOWN_INTERVAL = 10L
/**
 * Lowest page index that counts as a preload edge: settling on page 1 after moving back requests
 * earlier data.
 */
private const val SECOND_POSITION = 1
/**
 * Passed to CalendarUtil.updateCalendarRange before the first data load starts.
 */
private const val DEFAULT_WEEK_RANGE = 2

/**
 * Also acts as the adapter's CalendarNavigationController, so in monthly mode a tap on an
 * out-of-month day can turn the pager through navigateToPrevious and navigateToNext.
 */
class HorizontalCalendarView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), CalendarNavigationController {

    /**
     * Row count of the monthly page last resized for. 0 means nothing has been measured yet, so
     * the first resize call only records the count.
     */
    private var previousRows = 0
    /**
     * Page last reported through the adapter's page-change listener; getDateFrom and getDateTo
     * read the visible date range from this page.
     */
    private var pagePosition = 0
    /**
     * The running height animation, if any, together with mResizeTargetHeight, the height it is
     * heading to. A resize that interrupts it starts from that target rather than from the
     * half-animated height.
     */
    private var mResizeTimer: CountDownTimer? = null
    private var mResizeTargetHeight = 0

    /**
     * @property mCalendarType type of the calendar view as [CalendarTypeEnum]
     */
    internal var mCalendarType: CalendarTypeEnum = CalendarTypeEnum.CALENDAR_WEEKLY

    /**
     * @property mCalendarUtil - calendar utility
     */
    internal var mCalendarUtil = CalendarUtil()


    /**
     * @property mSingleRowHeight - height of a single calendar row
     */
    private var mSingleRowHeight = 0

    /**
     * @property calendarDaysOfWeek - header view of the calendar with the days of the week (M T W ...)
     */
    private lateinit var calendarDaysOfWeek: RecyclerView

    /**
     * @property message - message to display when no calendar days are available
     */
    private lateinit var message: TextView

    /**
     * @property calendarPager - view pager for displaying pages in calendar view
     */
    internal lateinit var calendarPager: ViewPager2

    /**
     * @property monthHeaderLayout - header of the view with the month, previous and next arrows
     */
    private lateinit var monthHeaderLayout: RelativeLayout

    /**
     * @property previous - previous arrow
     */
    private lateinit var previous: ImageView

    /**
     * @property next - next arrow
     */
    private lateinit var next: ImageView

    private var mOnPageChangeListener: OnPageChangeListener? = null
    private var mOnDateSelectListener: OnDateSelectListener? = null
    private lateinit var mHeaderRecyclerViewAdapter: HeaderRecyclerViewAdapter
    internal lateinit var mCalendarPagerAdapter: CalendarPagerAdapter

    /**
     * [DateTimeFormatter] for formatting the dates.
     */
    private var mDateTimeFormatter: DateTimeFormatter? = null

    /**
     * @property mAllowMultiSelect - whether multiple date selection enabled. Turned off by default.
     */
    private var mAllowMultiSelect = false

    /**
     * @property mDateListProvider - provides formatted date list of the selected dates.
     * Auto add the current date as initial value.
     */
    private lateinit var mDateListProvider: DateListProvider

    /**
     * Set when the pager callback starts a preload and cleared by updatePageChanged. While it is
     * true, the arrow buttons, navigateToPrevious and the page move in navigateToNext do nothing.
     */
    internal var mLoadingMore = false

    /**
     * @property mOnDataLoadListener - load data before and after initially loaded data
     */
    internal var mOnDataLoadListener: OnDataLoadListener? = null

    /**
     * Initialise custom view
     */
    init {
        // Inflating with attachToRoot true makes the layout a child of this FrameLayout; the view
        // references below come from that binding.
        val binding = CalendarViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        calendarDaysOfWeek = binding.calendarDaysOfWeek
        message = binding.calendarMessage
        calendarPager = binding.calendarPager
        monthHeaderLayout = binding.monthHeaderLayout
        previous = binding.previousArrow
        next = binding.nextArrow

        var dayOfWeekResourceId = R.array.dayOfWeek

        attrs?.also {
            val a: TypedArray = context.obtainStyledAttributes(it, R.styleable.HorizontalCalendarView)
            // The day-of-week string array falls back to R.array.dayOfWeek.
            if (a.hasValue(R.styleable.HorizontalCalendarView_hcv_dayOfWeek)) {
                dayOfWeekResourceId =
                    a.getResourceId(R.styleable.HorizontalCalendarView_hcv_dayOfWeek, R.array.dayOfWeek)
            }
            // Runs only when attributes are given. Without them mCalendarType stays weekly, and
            // this path does not pass the type to CalendarUtil.
            setCalendarType(a)
            // A TypedArray must be recycled after use, and the type has already been read by
            // setCalendarType.
            a.recycle()
        }

        // Order matters here. The header uses mCalendarUtil for today's weekday, the date provider
        // must exist before the selection listeners can add or remove dates, and the pager setup
        // starts the data load.
        initCalendarDaysOfWeek(dayOfWeekResourceId)
        initDateListProvider()
        initCalendarViewPager()
        initClickListener()
    }

    /**
     * Maps the hcv_calendarType attribute, read as a string resource id, to a calendar type.
     * R.string.calendar_monthly gives monthly; calendar_weekly or any other resource gives weekly.
     * The resulting type is then handed to CalendarUtil.
     */
    private fun setCalendarType(typedArray: TypedArray) {
        if (typedArray.hasValue(R.styleable.HorizontalCalendarView_hcv_calendarType)) {

            val type = when (typedArray.getResourceId(R.styleable.HorizontalCalendarView_hcv_calendarType, R.string.calendar_weekly)) {
                R.string.calendar_weekly -> CalendarTypeEnum.CALENDAR_WEEKLY
                R.string.calendar_monthly -> CalendarTypeEnum.CALENDAR_MONTHLY
                else -> CalendarTypeEnum.CALENDAR_WEEKLY
            }
            mCalendarType = type
        }
        mCalendarUtil.changeCalendarType(mCalendarType)
    }

    /**
     * Builds the day-of-week header as a grid with Constant.NUM_DAY_IN_WEEK columns, with labels
     * taken from the given string array in array order.
     */
    private fun initCalendarDaysOfWeek(dayOfWeekResourceId: Int) {
        val dayOfTheWeek = context.resources.getStringArray(dayOfWeekResourceId).toList()
        val itemsList = dayOfTheWeek.convertToDayOfWeekItem()

        mHeaderRecyclerViewAdapter = HeaderRecyclerViewAdapter(itemsList.toMutableList())
        calendarDaysOfWeek.layoutManager = GridLayoutManager(context, Constant.NUM_DAY_IN_WEEK, GridLayoutManager.VERTICAL, false)
        // Tells RecyclerView that adapter changes do not alter its size, so it can skip a relayout
        // on item changes.
        calendarDaysOfWeek.setHasFixedSize(true)
        calendarDaysOfWeek.adapter = mHeaderRecyclerViewAdapter
    }

    /**
     * Turns each label into a header item, resolving its DayOfWeek through DayOfWeekEnum. It flags
     * the label that matches today's weekday and the Saturday and Sunday labels. map serves only
     * as the loop; items are collected into list in label order.
     */
    private fun List<String>.convertToDayOfWeekItem(): List<DayOfWeekItem> {
        val list = ArrayList<DayOfWeekItem>()
        map {
            val dayOfWeek = DayOfWeekEnum.DAY.getDayOfWeek(it)
            val isTodayDayOfWeek = mCalendarUtil.getCurrentDayOfWeek() == dayOfWeek
            val isWeekend = dayOfWeek == DayOfWeek.SUNDAY || dayOfWeek == DayOfWeek.SATURDAY
            list.add(DayOfWeekItem(it, dayOfWeek, isTodayDayOfWeek, isWeekend))
        }
        return list
    }

    /**
     * Creates the pager adapter with the lists as they stand, then starts CalendarUtil's data
     * load. The load's callback wires the pager listeners and, on the UI thread, hands the filled
     * lists to the adapter, preselects the current day, jumps to the current page and shows either
     * the pager or the empty message.
     */
    private fun initCalendarViewPager() {
        // The adapter gets a copy of the pager list: initCalendarData fills CalendarUtil's own list in
        // the background, and the adapter must count no pages until updateData hands it the day list
        // that goes with them.
        mCalendarPagerAdapter = CalendarPagerAdapter(mCalendarUtil.getDayOfMonthList(), mCalendarUtil.getMonthList(),
                                                     mCalendarUtil.getPagerList().toList(), mCalendarType)

        // Applies the multi-select flag held at this point; enableMultiSelect updates the adapter
        // again later.
        mCalendarPagerAdapter.enableMultiSelect(mAllowMultiSelect)
        calendarPager.adapter = mCalendarPagerAdapter

        showMonthlyCalendarHeader()
        mCalendarUtil.updateCalendarRange(DEFAULT_WEEK_RANGE)

        mCalendarUtil.initCalendarData {
            // The pager callback and adapter listeners are attached only after CalendarUtil has
            // produced its lists.
            setCalendarViewPagerListeners()

            // View.post runs the adapter update on the UI thread after the current message,
            // because RecyclerView adapters must be changed on that thread.
            calendarPager.post {
                mCalendarPagerAdapter.updateData(
                        mCalendarUtil.getDayOfMonthList(), mCalendarUtil.getMonthList(), mCalendarUtil.getPagerList())

                // In weekly mode, today's weekday is remembered for the row CalendarUtil marks as
                // current, so selectDates highlights it on that row.
                if (CalendarUtil.isWeeklyCalendar(mCalendarType)) {
                    mCalendarPagerAdapter.setCurrentDayOfWeek(mCalendarUtil.getCurrentSelectedRow(), CalendarUtil.currentDate().dayOfWeek)
                }

                //Set Initial selection with current day of the month
                mCalendarUtil.getDayOfMonth()?.also {
                    mCalendarPagerAdapter.setCurrentDayOfMonth(it)
                }

                // Jumps without animation. The following notifyItemChanged rebinds that page so
                // the preselected day is drawn with the new data.
                calendarPager.setCurrentItem(mCalendarUtil.getCurrentPage(), false)
                mCalendarPagerAdapter.notifyItemChanged(calendarPager.currentItem)
                changeCalendarDaysVisibility()
                mCalendarUtil.updateCalendarData()
            }
        }
    }

    /**
     * Only the weekly and monthly types make the header visible; other types leave it as the
     * layout sets it.
     */
    private fun showMonthlyCalendarHeader() {
        if (mCalendarType == CalendarTypeEnum.CALENDAR_MONTHLY || mCalendarType == CalendarTypeEnum.CALENDAR_WEEKLY) {
            monthHeaderLayout.visibility = View.VISIBLE
        }
    }

    private fun setCalendarViewPagerListeners() {
        // Preload edges are the second page and the second-to-last page. With 6 pages, settling on
        // page 1 after moving back, or on page 4 after moving forward, starts a load.
        val preloadRangeProvider = object : PreloadRangeProvider {
            override fun getMinPositionWithinPreloadRange(): Int {
                return SECOND_POSITION
            }

            override fun getMaxPositionWithinPreloadRange(): Int {
                return mCalendarPagerAdapter.itemCount - 2
            }
        }

        calendarPager.registerOnPageChangeCallback(object : CalendarPageChangeCallBack(preloadRangeProvider) {
            override fun onPreload() {
                // Blocks arrow navigation until updatePageChanged clears the flag once new visit
                // data arrives.
                mLoadingMore = true
            }

            override fun onLoadNext() {
                mCalendarPagerAdapter.loadNext()
            }

            override fun onLoadPrev() {
                mCalendarPagerAdapter.loadPrevious()
            }

            override fun onPageChanged(position: Int, isFastScrolling: Boolean) {
                mCalendarPagerAdapter.onPageChanged(position, isFastScrolling)
            }

            override fun onPositionChanged(position: Int) {
                // Resizes first, using the row count of the newly selected page. It then stores
                // the page as CalendarUtil's current page, which resetCurrentPage returns to.
                resizeCalendarPagerHeight(position)
                mCalendarUtil.setCurrentPage(position)
            }

            override fun notifyItemChanged(positionStartFrom: Int) {
                // Posted so the rebind runs after the current layout pass; it covers
                // positionStartFrom and the next page.
                calendarPager.post {
                    mCalendarPagerAdapter.notifyItemRangeChanged(
                            positionStartFrom, ITEM_COUNT_TO_NOTIFY)
                }
            }
        })

        // Lets the adapter turn the page when a tapped day lies outside the shown month.
        mCalendarPagerAdapter.addNavigationController(this)

        mCalendarPagerAdapter.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageChanged(position: Int, ignore: Boolean) {
                mOnPageChangeListener?.onPageChanged(position, ignore)
                // pagePosition is updated only after the host listener has run.
                pagePosition = position
            }
        })

        mCalendarPagerAdapter.addOnDataLoadListener(object: OnDataLoadListener {
            override fun loadNext() {
                calendarPager.post {
                    // Clears selection flags on the page the adapter last reported (page 1 if that
                    // was page 0 and still is) before CalendarUtil changes the lists.
                    mCalendarPagerAdapter.removeSelectedDates(calendarPager.currentItem)
                    // CalendarUtil.loadNext reports completion through this lambda. The adapter
                    // then gets the new pager list, and in monthly mode the new month list, before
                    // the host's listener is told.
                    mCalendarUtil.loadNext {
                        mCalendarPagerAdapter.updatePager(mCalendarUtil.getPagerList())

                        if (mCalendarType == CalendarTypeEnum.CALENDAR_MONTHLY) {
                            mCalendarPagerAdapter.updateMonthList(mCalendarUtil.getMonthList())
                        }
                        mOnDataLoadListener?.loadNext()

                    }
                }
            }

            override fun loadPrevious() {
                calendarPager.post {
                    mCalendarPagerAdapter.removeSelectedDates(calendarPager.currentItem)
                    mCalendarUtil.loadPrevious {
                        mCalendarPagerAdapter.updatePager(mCalendarUtil.getPagerList())

                        if (mCalendarType == CalendarTypeEnum.CALENDAR_MONTHLY) {
                            mCalendarPagerAdapter.updateMonthList(mCalendarUtil.getMonthList())
                        }

                        // The day list is replaced and the pager is told of one new page at index
                        // 0, which moves the shown page one index higher. The insert is posted so
                        // it runs after this callback returns.
                        mCalendarPagerAdapter.updateDayOfMonthList(mCalendarUtil.getDayOfMonthList())

                        calendarPager.post {
                            mCalendarPagerAdapter.notifyItemInserted(0)
                        }

                        mOnDataLoadListener?.loadPrevious()

                    }
                }
            }

            override fun loadBetween(dateFrom: String, dateTo: String) {
                // Posted so the host's request and CalendarUtil's update run on the UI thread
                // after the current event.
                calendarPager.post {
                    mOnDataLoadListener?.loadBetween(dateFrom, dateTo)
                    mCalendarUtil.updateCalendarData()
                }
            }
        })

        mCalendarPagerAdapter.addOnDateSelectListener(object : OnDateSelectListener {
            override fun isLastSelectedDate(): Boolean {
                // True when the provider holds exactly one date, the case in which multi-select
                // refuses to deselect.
                return mDateListProvider.getSize() == 1
            }

            override fun onSelectDate(date: String, itemPosition: Int) {
                // itemPosition indexes the full day list, because the inner grid adds its page's
                // start index before reporting.
                mDateListProvider.addSingleDate(mCalendarUtil.getDayOfMonthList()[itemPosition].dateOfVisit)
            }

            override fun onSelectMultipleDates(daysOfMonthsToAdd: List<DayOfMonth>) {
                mDateListProvider.addMultipleDates(daysOfMonthsToAdd)
            }

            override fun onDeselectSingleDate(date: String, itemPosition: Int) {
                if (mCalendarUtil.getDayOfMonthList()[itemPosition].isSelected) {
                    if (mAllowMultiSelect) {
                        Toast.makeText(context, R.string.required_select_date, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // In multi-select mode a date is removed unless it is the last selected
                    // one. In single-select mode it is always removed.
                    if (mAllowMultiSelect && isLastSelectedDate()) return

                    mDateListProvider.removeSingleDate(mCalendarUtil.getDayOfMonthList()[itemPosition].dateOfVisit)
                }
            }

            override fun onDeselectMultipleDates(daysOfMonthsToRemove: List<DayOfMonth>) {
                mDateListProvider.removeMultipleDates(daysOfMonthsToRemove)
            }
        })
    }


    /**
     * Jumps back without animation to the page last stored in CalendarUtil by onPositionChanged.
     */
    fun resetCurrentPage() {
        calendarPager.setCurrentItem(mCalendarUtil.getCurrentPage(), false)
    }

    /**
     * Arrow taps are dropped while more data is loading.
     */
    private fun initClickListener() {
        previous.setOnClickListener {
            if (!mLoadingMore) {
                navigateToPrevious()
            }
        }

        next.setOnClickListener {
            if (!mLoadingMore) {
                navigateToNext()
            }
        }
    }

    /**
     * Caches a row height once, from the first holder of the pager's internal RecyclerView.
     * Nothing is stored while that holder is not laid out, so the value stays 0 for a later try.
     */
    private fun getSingleRowHeight() {
        if (mSingleRowHeight == 0) {
            val recyclerView = calendarPager.getChildAt(0) as RecyclerView
            val itemView = recyclerView.findViewHolderForLayoutPosition(0)?.itemView
            itemView?.also {
                mSingleRowHeight = CalendarItemBinding.bind(it).calendarDay.height
            }
        }
    }

    /**
     * Dynamically resize the pager view.
     * @param position - current pager view's position
     */
    internal fun resizeCalendarPagerHeight(position: Int) {
        // Only monthly mode resizes; it asks CalendarUtil for the row count of the selected page.
        if (mCalendarType == CalendarTypeEnum.CALENDAR_MONTHLY) {
            val pagerRowNumber: Int = mCalendarUtil.getPagerRowNumber(position)
            getSingleRowHeight()

            if (previousRows != 0) {
                // Any running animation is stopped here, and its target, not the half-animated
                // height, becomes the base for the new one.
                val runningTimer = mResizeTimer
                mResizeTimer = null
                runningTimer?.cancel()
                val currentHeight = Ref.IntRef()
                currentHeight.element = calendarPager.height
                val baseHeight = if (runningTimer != null) mResizeTargetHeight else currentHeight.element
                // The row height is recomputed from the pager's actual height, or from the target
                // of a resize still running. For example, 600 px over 5 rows gives 120 px, and
                // moving to 6 rows gives a difference of 120 and a target of 720.
                mSingleRowHeight = baseHeight / previousRows
                val differencePagerHeight = mSingleRowHeight * (pagerRowNumber - previousRows)
                // Equal row counts need no animation.
                if (differencePagerHeight != 0) {
                    val updatedHeight =
                        if (baseHeight != 0) baseHeight + differencePagerHeight else mSingleRowHeight * pagerRowNumber
                    val layoutParams = calendarPager.layoutParams

                    val heightIteration = 10
                    // The step is a tenth of the change, rounded up. A change of 120 px gives 12
                    // per tick; a change of -125 gives -12, so a shrink falls short after ten
                    // ticks and is finished by the clamp below or by onFinish.
                    val heightDiffPart = Math.ceil((differencePagerHeight / heightIteration.toFloat()).toDouble()).toFloat().toInt()

                    val timer: CountDownTimer = object : CountDownTimer(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL) {
                        override fun onTick(millisUntilFinished: Long) {
                            currentHeight.element += heightDiffPart

                            // Clamps when a step reaches or passes the target in its own
                            // direction, so the last tick lands exactly on updatedHeight.
                            if (currentHeight.element == updatedHeight ||
                                    heightDiffPart > 0 && currentHeight.element > updatedHeight ||
                                    heightDiffPart < 0 && currentHeight.element < updatedHeight) {
                                currentHeight.element = updatedHeight
                            }

                            layoutParams.height = currentHeight.element
                            calendarPager.layoutParams = layoutParams
                        }

                        override fun onFinish() {
                            // Sets the exact target even if ticks were skipped.
                            layoutParams.height = updatedHeight
                            calendarPager.layoutParams = layoutParams
                            // Clears the field only if no newer animation has replaced this one.
                            if (mResizeTimer === this) mResizeTimer = null
                        }
                    }
                    mResizeTargetHeight = updatedHeight
                    mResizeTimer = timer
                    timer.start()
                } else {
                    // Row count unchanged: an interrupted animation is completed at once by
                    // applying its target height.
                    runningTimer?.onFinish()
                }
            }
            // Recorded on every monthly call, including the first, which only sets the baseline.
            previousRows = pagerRowNumber
        }
    }

    /**
     * Set visits for whole month
     */
    fun notifyMonthDateHasVisits(dates: List<String>) {
        // CalendarUtil marks the given dates, the adapter receives CalendarUtil's day list, and
        // the current page is redrawn, which also ends a pending preload.
        mCalendarUtil.notifyMonthDateHasVisits(dates)
        mCalendarPagerAdapter.updateDayOfMonthList(mCalendarUtil.getDayOfMonthList())
        updatePageChanged()
    }

    /**
     * If a preload was pending, clears the flag and reruns the adapter's page change for the
     * current page, so selection is rebuilt on the reloaded data. In every case the current page
     * is rebound.
     */
    private fun updatePageChanged() {
        if (mLoadingMore) {
            mLoadingMore = false
            mCalendarPagerAdapter.onPageChanged(calendarPager.currentItem)
        }

        mCalendarPagerAdapter.notifyItemChanged(calendarPager.currentItem)
    }

    /**
     * Allow to select multiple dates in the calendar view at the same time
     * @param allowMultiSelect
     */
    fun enableMultiSelect(allowMultiSelect: Boolean) {
        // Kept here for the date-select listener's multi-select rules. Pages already bound keep
        // their old flag until they are rebound, since each inner grid copies it at bind time.
        mAllowMultiSelect = allowMultiSelect
        mCalendarPagerAdapter.enableMultiSelect(mAllowMultiSelect)
    }

    private fun initDateListProvider() {
        mDateListProvider = DateListProvider()
        mDateListProvider.addSingleDate(CalendarUtil.currentDate())
    }

    /**
     * Shows the empty message instead of the pager when CalendarUtil has no days.
     */
    private fun changeCalendarDaysVisibility() {
        calendarPager.visibility = if (mCalendarUtil.getDayOfMonthList().isEmpty()) View.GONE else View.VISIBLE
        message.visibility = if (mCalendarUtil.getDayOfMonthList().isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Add listener notified when the calendar page changes
     */
    fun addOnPageChangeListener(onPageChangeListener: OnPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener
    }

    /**
     * Add visits loading listener for data load before and after initially loaded data
     */
    fun addOnDataLoadListener(onDataLoadListener: OnDataLoadListener) {
        mOnDataLoadListener = onDataLoadListener
        // Requests visits for CalendarUtil's current date range at once, so a listener added after
        // the first load still gets a request.
        onDataLoadListener?.loadBetween(mCalendarUtil.getDateFrom(), mCalendarUtil.getDateTo())
    }

    /**
     * Add listener for date selection
     */
    fun addOnDateSelectListener(onDateSelectListener: OnDateSelectListener) {
        mOnDateSelectListener = onDateSelectListener
    }

    /**
     * Observer to get provided date list of the selected dates
     */
    fun addDateListObserver(dateListObserver: DateListObserver<List<String>, String>) {
        // Pushes the current state right away, so a new observer sees the preselected date without
        // waiting for a tap.
        mDateListProvider.mDateListObserver = dateListObserver
        mDateListProvider.notifyLastSelectedDate()
        mDateListProvider.notifyDateListChanges()
    }

    /**
     * Add formatter of the dates
     * @param dateTimeFormatter [DateTimeFormatter] formatter
     */
    fun addDateTimeFormatter(dateTimeFormatter: DateTimeFormatter) {
        // The same formatter is passed to CalendarUtil and to the date provider.
        mDateTimeFormatter = dateTimeFormatter
        mCalendarUtil.setDateTimeFormatter(dateTimeFormatter)
        mDateListProvider.setDateFormatter(dateTimeFormatter)
    }

    override fun navigateToPrevious() {
        if (!mLoadingMore) {
            // Moves only when the target index is above 0. From page 2 it goes to 1; from page 1
            // it stays, so page 0 is reached only by swiping.
            val previousPagerItem = calendarPager.currentItem - 1
            if (previousPagerItem > 0) {
                calendarPager.setCurrentItem(previousPagerItem)
            }

            // Requests visits for the range of pagePosition, the page last reported by the
            // adapter.
            uploadVisits(getDateFrom(), getDateTo())
        }
    }

    /**
     * Moves one page forward with the default smooth scroll unless a preload is pending, then
     * requests visits for the pagePosition range.
     */
    override fun navigateToNext() {
        if (!mLoadingMore) {
            calendarPager.setCurrentItem(calendarPager.currentItem + 1)
        }

        uploadVisits(getDateFrom(), getDateTo())
    }

    fun getDateFrom(): String {
        // First day of that page, formatted with DateTimeUtil.ZONED_DATE_TIME_FORMATTER; the page
        // must hold at least one day.
        return mCalendarPagerAdapter.getSubList(pagePosition)[0].dateOfVisit.format(DateTimeUtil.ZONED_DATE_TIME_FORMATTER)
    }

    fun getDateTo(): String {
        // Last day of the same page; for a 7-day week page that is index 6.
        return mCalendarPagerAdapter.getSubList(pagePosition)[mCalendarPagerAdapter.getSubList(pagePosition).size - 1].dateOfVisit.format(
                DateTimeUtil.ZONED_DATE_TIME_FORMATTER)
    }

    /**
     * Posted to the UI thread: the host listener gets the strings as given, then CalendarUtil
     * updates its data.
     */
    fun uploadVisits(dateFrom: String, dateTo: String) {
        calendarPager.post {
            mOnDataLoadListener?.loadBetween(dateFrom, dateTo)
            mCalendarUtil.updateCalendarData()
        }
    }


}
