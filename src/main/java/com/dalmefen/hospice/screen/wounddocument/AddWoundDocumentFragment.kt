/*
 * Shows the form for adding or editing a single wound on a visit's wound worksheet, and writes the
 * result into the activity-scoped WoundSharedViewModel. The fragment is the view half of a
 * presenter pair: initPresenter builds AddWoundPresenter, onViewCreated passes it the arguments
 * and visit id, and the presenter calls back through the AddWoundView overrides to build tabs,
 * spinners, validators and edit-mode content. Picking a location from the autocomplete list places
 * a temporary marker on a ViewPager of body sides and freezes swiping until the marker is removed
 * or the form is reset. Text watchers keep one validity flag per measurement field, and
 * isWoundDataValid reads those flags on save. saveWound then builds a WoundInformation, adds it to
 * or edits it in the shared model, and sends an answers map keyed by the wound's list index to the
 * presenter.
 */
package com.dalmefen.hospice.screen.wounddocument

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentAddWoundBinding
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.WoundLocation as WoundLocationEntity
import com.dalmefen.hospice.model.wound.WoundInformation
import com.dalmefen.hospice.screen.patientdocumentlist.PatientDocumentListFragment
import com.dalmefen.hospice.screen.wounddocument.adapter.PressureUlcerSpinnerAdapter
import com.dalmefen.hospice.screen.wounddocument.adapter.WoundTypeSpinnerAdapter
import com.dalmefen.hospice.screen.wounddocument.adapter.WoundViewPagerAdapter
import com.dalmefen.hospice.screen.woundworksheet.WoundWorkSheetActivity
import com.dalmefen.hospice.screen.woundworksheet.viewmodel.WoundSharedViewModel
import com.dalmefen.hospice.util.Constant.WOUND_DISPLAY_TABS
import com.dalmefen.hospice.util.net.NetworkState
import com.dalmefen.hospice.util.wound.WoundUtil
import com.dalmefen.woundmanlib.WoundLocation
import com.dalmefen.woundmanlib.WoundManConfigs
import com.google.android.material.tabs.TabLayout
import java.util.Calendar

class AddWoundDocumentFragment : BaseFragment(), AddWoundView {

    /**
     * Spinner positions, written by the item-selected listeners in createSpinner and stored as
     * strings by getWoundInformation; fillTheWoundInformation turns those strings back into
     * positions, so a spinner position is the stored code.
     */
    private var mPressureUlcerType: Int = 0
    private var odor: Int = 0
    private var drainageAmount: Int = 0
    private var drainage: Int = 0
    private var mWoundType: Int = 0
    private var surroundingTissue: Int = 0
    /**
     * When true, the pager's touch listener consumes every touch, which blocks swiping, and the
     * arrows are hidden, so the body side stays fixed on the wound's marker.
     */
    private var isTabFrozen: Boolean = false
    /**
     * Expanded state of the collapsible measurement sections, toggled by the header click
     * listeners; collapsing the outer section forces the three inner flags back to false.
     */
    private var isAdditionalMeasurementExpanded: Boolean = false
    private var isTunnelingExpanded: Boolean = false
    private var isUnderminingExpanded: Boolean = false
    private var isWoundBedExpanded: Boolean = false
    /**
     * Assigned only in initPresenter, so initPresenter must have run before onViewCreated or any
     * listener touches it.
     */
    private lateinit var mPresenter: AddWoundPresenter
    private lateinit var mPressureUlcerSpinnerAdapter: PressureUlcerSpinnerAdapter
    private lateinit var mWoundTypeAdapter: WoundTypeSpinnerAdapter
    private lateinit var mBinding: FragmentAddWoundBinding
    private lateinit var woundViewPagerAdapter: WoundViewPagerAdapter
    /**
     * Scoped to the host activity, so the wound list, visit id and default wound number are shared
     * with the worksheet and its other fragments.
     */
    private val mWoundSharedViewModel: WoundSharedViewModel by activityViewModels()
    /**
     * The marker currently drawn for this wound on the body image, or null when none is shown;
     * removeTempWoundLocation and resetAllFields both depend on it.
     */
    private var selectedWoundLocation: WoundLocation? = null
    /**
     * Lazy because requireContext needs an attached fragment; the adapter starts empty and is
     * refilled by loadWoundLocations.
     */
    private val woundLocationAdapter by lazy {
        ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, emptyList<WoundLocationEntity>())
    }
    /**
     * Validity flags start true, so a field the user never edits never blocks a save; the text
     * watchers from addValidationToMeasurements overwrite them on each edit.
     */
    private var isLengthValid: Boolean = true
    private var isWidthValid: Boolean = true
    private var isDepthValid: Boolean = true
    private var isTunnelingLengthValid: Boolean = true
    private var isUnderminingLengthValid: Boolean = true
    private var isEpithelializingValid: Boolean = true
    private var isGranulationValid: Boolean = true
    private var isSloughValid: Boolean = true
    private var isEscharValid: Boolean = true
    private var mWoundLocation = ""

    companion object {
        /**
         * The bundle becomes the fragment's arguments, which onViewCreated later hands to the
         * presenter through setExtras.
         */
        fun getNewInstance(bundle: Bundle?): AddWoundDocumentFragment {
            return AddWoundDocumentFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentAddWoundBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.wound_documentation))
        activity?.let {
            (it as WoundWorkSheetActivity).setSupportActionBar(mBinding.toolbar)
            mBinding.toolbar.title = getString(R.string.wound_documentation)
            mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
            mBinding.toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
        }
        // Extras are set before onCreated so the presenter can see the arguments while it sets up
        // the screen; the !! on visitId throws if the shared model has no visit id yet.
        mPresenter.setExtras(arguments)
        mPresenter.onCreated()
        mPresenter.setVisitId(mWoundSharedViewModel.visitId!!)
    }

    private fun onBackPressed() {
        // Leaving the form pops the back stack without saving; the Save and Add buttons are the
        // only paths that write the wound.
        activity?.let {
            it.supportFragmentManager.popBackStack()
        }
    }

    override fun initPresenter(): Presenter {
        // A fresh model is created for each presenter, and the field keeps the reference that the
        // rest of the fragment calls.
        mPresenter = AddWoundPresenter(this, AddWoundModel())
        return mPresenter
    }

    override fun inflateHospiceLoaderLayout(): View {
        return mBinding.hLoader.hospiceLoading
    }

    override fun loadPreviouslyAddedWounds() {
        // A null or empty list in the shared model leaves the pager with no earlier wounds drawn.
        mWoundSharedViewModel.previouslyAddedWoundList.value?.let {
            if (it.isNotEmpty()) {
                woundViewPagerAdapter.addPreviouslyAddedWounds(it)
            }
        }
    }

    /**
     * Previously added wounds are shown as usual, except the one being edited, which is copied
     * with isPreviouslyAdded = false. The pager then jumps to that wound's side and the tabs are frozen
     * on it.
     */
    override fun loadPreviouslyAddedWoundsOnEditMode(woundToEdit: WoundLocationEntity) {
        mWoundSharedViewModel.previouslyAddedWoundList.value?.let {
            if (it.isNotEmpty()) {
                // Both values are filled inside map only when the edited wound's id appears in the
                // list; otherwise no marker is selected and the tabs stay free.
                var isWoundNeedToBeTransformedInControlMode = false
                var woundNumber = -1

                // map builds a new list, so the shared model's list is left unchanged and only the
                // pager sees the copy of the edited wound.
                val transformedWoundList = it.map { previouslyAddedWound ->
                    if (previouslyAddedWound.id == woundToEdit.id) {
                        woundNumber = previouslyAddedWound.number
                        isWoundNeedToBeTransformedInControlMode = true
                        previouslyAddedWound.copy(isPreviouslyAdded = false)
                    } else previouslyAddedWound
                }

                woundViewPagerAdapter.addPreviouslyAddedWounds(transformedWoundList)

                if (isWoundNeedToBeTransformedInControlMode) {
                    // The stored side key is looked up in WoundManConfigs.woundSides; a key that
                    // is not there throws IllegalStateException instead of drawing on a wrong
                    // side.
                    val woundSide = WoundManConfigs.woundSides[woundToEdit.woundSide] ?: error("Wound side not found")
                    // Keeping the marker here lets resetAllFields and removeTempWoundLocation act
                    // on the edited wound just as they do on one picked from the search list.
                    selectedWoundLocation = WoundLocation(
                        woundToEdit.id,
                        woundSide,
                        woundToEdit.xCoordinate,
                        woundToEdit.yCoordinate,
                        woundNumber
                    )
                    // The page is the side's position in WOUND_DISPLAY_TABS, so the pager's page
                    // order and that collection's order must match.
                    mBinding.woundImageViewPager.setCurrentItem(WOUND_DISPLAY_TABS.indexOf(woundSide), true)
                    freezeWoundmanTab()
                }
            }
        }
    }

    /**
     * Builds one tab per WOUND_DISPLAY_TABS entry and a pager adapter with no wounds, then links
     * the pager to the tabs and arrows; tabs are relabelled whenever the adapter reports new
     * per-side counts.
     */
    override fun loadWoundImages() {
        WOUND_DISPLAY_TABS.forEach {
            mBinding.woundLocationTabLayout.addTab(mBinding.woundLocationTabLayout.newTab().setText(it.key))
        }
        mBinding.woundLocationTabLayout.tabGravity = TabLayout.GRAVITY_FILL

        woundViewPagerAdapter = WoundViewPagerAdapter(requireContext(), ArrayList())
        mBinding.woundImageViewPager.adapter = woundViewPagerAdapter

        // The callback hard-codes tab indexes 0 to 4 as front, right, back, left and feet, so it
        // depends on five tabs in that order.
        woundViewPagerAdapter.setOnWoundsCountUpdated { front, right, back, left, feet ->
            with(mBinding) {
                // Each count is passed twice, once to pick the plural form and once as the format
                // argument; for example, front = 1 picks the singular form and shows 1.
                woundLocationTabLayout.getTabAt(0)?.text =
                    this@AddWoundDocumentFragment.resources.getQuantityString(R.plurals.wound_front_tab, front, front)
                woundLocationTabLayout.getTabAt(1)?.text =
                    this@AddWoundDocumentFragment.resources.getQuantityString(R.plurals.wound_right_tab, right, right)
                woundLocationTabLayout.getTabAt(2)?.text =
                    this@AddWoundDocumentFragment.resources.getQuantityString(R.plurals.wound_back_tab, back, back)
                woundLocationTabLayout.getTabAt(3)?.text =
                    this@AddWoundDocumentFragment.resources.getQuantityString(R.plurals.wound_left_tab, left, left)
                woundLocationTabLayout.getTabAt(4)?.text =
                    this@AddWoundDocumentFragment.resources.getQuantityString(R.plurals.wound_feet_tab, feet, feet)
            }
        }

        // Moves the tab indicator whenever the pager changes page, because the tabs themselves
        // cannot be tapped.
        mBinding.woundImageViewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(mBinding.woundLocationTabLayout)
        )

        mBinding.woundImageViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // A second listener keeps the arrow buttons in step with the page the pager
                // settles on.
                onWoundBodyTabSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }
        })
        // to disable the tab selection from tabLayout
        mBinding.woundLocationTabLayout.touchables.forEach {
            it.isEnabled = false
        }
    }

    /**
     * Only the arrow at the matching end is hidden on pages 0 and 4, and the other arrow keeps
     * whatever state it had; pages 1 to 3 show both arrows.
     */
    private fun onWoundBodyTabSelected(position: Int) {
        when (position) {
            0 -> mBinding.arrowBackImageview.visibility = View.GONE

            4 -> mBinding.arrowForwordImageview.visibility = View.GONE

            else -> {
                mBinding.arrowBackImageview.visibility = View.VISIBLE
                mBinding.arrowForwordImageview.visibility = View.VISIBLE
            }
        }
    }

    override fun loadWoundLocations(woundLocations: List<WoundLocationEntity>) {
        // Clears the old suggestions before adding the new ones, so each search result replaces
        // the previous list instead of adding to it.
        woundLocationAdapter.run {
            clear()
            addAll(woundLocations)
            notifyDataSetChanged()
        }
    }

    /**
     * INVISIBLE keeps the arrows' layout space, so the pager does not shift while it is frozen,
     * and invisible arrows cannot be clicked.
     */
    private fun freezeWoundmanTab() {
        isTabFrozen = true
        mBinding.arrowForwordImageview.visibility = View.INVISIBLE
        mBinding.arrowBackImageview.visibility = View.INVISIBLE
    }

    private fun unfreezeWoundmanTabs() {
        // Does nothing unless the tabs are frozen; otherwise it shows both arrows and returns to
        // the first page, where onWoundBodyTabSelected hides the back arrow again.
        if (isTabFrozen) {
            isTabFrozen = false
            mBinding.arrowForwordImageview.visibility = View.VISIBLE
            mBinding.arrowBackImageview.visibility = View.VISIBLE
            mBinding.woundImageViewPager.setCurrentItem(0, true)
            this@AddWoundDocumentFragment.onWoundBodyTabSelected(0)
        }
    }

    private fun removeTempWoundLocation() {
        // Does nothing when no marker is shown; otherwise it removes the marker from the pager and
        // leaves the form unfrozen on page 0, ready for a new location pick.
        selectedWoundLocation?.let {
            woundViewPagerAdapter.removeWoundLocation(it)
            selectedWoundLocation = null
            unfreezeWoundmanTabs()
            isTabFrozen = false
            onWoundBodyTabSelected(0)
            mBinding.woundImageViewPager.setCurrentItem(0, true)
        }
    }

    override fun setOnClickListener() {
        //DISABLE SWIPE
        mBinding.woundImageViewPager.setOnTouchListener { _, _ -> isTabFrozen }

        mBinding.woundLocationautoTextView.apply {
            // Filtering starts after one character, but the text watcher below only fetches new
            // suggestions from the presenter for 2 to 10 characters.
            threshold = 1
            setAdapter(woundLocationAdapter)
            woundLocationAdapter.notifyDataSetChanged()

            // Picking a suggestion records it with the presenter, jumps to the matching body side,
            // draws a marker and freezes the tabs on that side.
            setOnItemClickListener { parent, _, position, rowId ->
                val selectedWoundLoc = woundLocationAdapter.getItem(position)

                // getWoundInformation later reads this selection from the presenter to fill the
                // wound's location id, name, coordinates and side.
                mPresenter.setSelectedWoundLocation(selectedWoundLoc)
                mWoundLocation = selectedWoundLoc?.name ?: ""
                selectedWoundLoc?.let {
                    val woundSide = WoundManConfigs.woundSides[selectedWoundLoc.woundSide] ?: error("Wound side not found")
                    mBinding.woundImageViewPager.setCurrentItem(WOUND_DISPLAY_TABS.indexOf(woundSide), true)
                }
                selectedWoundLocation = selectedWoundLoc?.let {
                    val woundSide = WoundManConfigs.woundSides[selectedWoundLoc.woundSide] ?: error("Wound side not found")
                    // The marker's number comes from the shared model's default wound number, not
                    // from the number typed in the form.
                    WoundLocation(
                        selectedWoundLoc.id,
                        woundSide,
                        selectedWoundLoc.xCoordinate,
                        selectedWoundLoc.yCoordinate,
                        mWoundSharedViewModel.getDefaultWoundNumber()
                    )
                }
                // A null selection here only happens when getItem returned null, and then the
                // NullPointerException stops the marker from being added.
                woundViewPagerAdapter.addWoundLocation(
                    selectedWoundLocation
                        ?: throw NullPointerException("selectedWoundLocation is null")
                )
                // Freezing after the jump keeps the user on the side where the new marker was
                // drawn.
                freezeWoundmanTab()
            }
        }

        // Both date rows open the same picker, and the flag chooses which text view receives the
        // date.
        mBinding.onSetDateView.setOnClickListener { selectOnSetDate(false) }
        mBinding.resolvedDateView.setOnClickListener { selectOnSetDate(true) }

        // The presenter decides which dialog to show; this view offers
        // showCancelChangesWarningDialog and showDeleteWoundWarningDialog for it to call.
        mBinding.cancelWoundTextView.setOnClickListener { mPresenter.showWarningDialog() }
        // Save passes false and Add passes true; saveWound hands the flag on to the presenter as
        // shouldSaveAndAddAnother.
        mBinding.saveWoundTextVIew.setOnClickListener { saveWound(false) }

        mBinding.toolTipImageView.setOnClickListener {
            showDialog(
                getString(R.string.app_name),
                getString(R.string.location_tooltip_msg)
            )
        }

        mBinding.addWoundTextView.setOnClickListener { saveWound(true) }

        // With no patient from the presenter, the attachment button gets no click listener at all.
        mPresenter.getPatient()?.run { addAttachment(this) }

        // Collapsing the outer section also collapses and resets the three inner sections, so
        // reopening it always shows them closed.
        mBinding.additionalMeasurmentsButton.setOnClickListener {
            if (isAdditionalMeasurementExpanded) {
                isAdditionalMeasurementExpanded = false
                mBinding.additionalMeasurementsLayout.visibility = View.GONE

                //after collapsing, tunneling, undermining and wound bed also need to collapse
                isTunnelingExpanded = false
                isUnderminingExpanded = false
                isWoundBedExpanded = false

                mBinding.tunnelingLayout.visibility = View.GONE
                mBinding.underminningLayout.visibility = View.GONE
                mBinding.woundBedLayout.visibility = View.GONE
            } else {
                isAdditionalMeasurementExpanded = true
                mBinding.additionalMeasurementsLayout.visibility = View.VISIBLE
            }
        }

        mBinding.tunnelingNameLayout.setOnClickListener {
            if (isTunnelingExpanded) {
                isTunnelingExpanded = false
                mBinding.tunnelingLayout.visibility = View.GONE
            } else {
                isTunnelingExpanded = true
                mBinding.tunnelingLayout.visibility = View.VISIBLE
            }
        }

        mBinding.underminingNameLayout.setOnClickListener {
            if (isUnderminingExpanded) {
                isUnderminingExpanded = false
                mBinding.underminningLayout.visibility = View.GONE
            } else {
                isUnderminingExpanded = true
                mBinding.underminningLayout.visibility = View.VISIBLE
            }
        }

        mBinding.woundBedNameLayout.setOnClickListener {
            if (isWoundBedExpanded) {
                isWoundBedExpanded = false
                mBinding.woundBedLayout.visibility = View.GONE
            } else {
                isWoundBedExpanded = true
                mBinding.woundBedLayout.visibility = View.VISIBLE
            }
        }

        mBinding.arrowBackImageview.setOnClickListener {
            // From page 1 the first branch moves to page 0 and shows the forward arrow, and the
            // second then hides the back arrow; on page 0 only the hide step runs.
            var i = mBinding.woundImageViewPager.currentItem
            if (i > 0) {
                i--
                mBinding.woundImageViewPager.setCurrentItem(i)
                mBinding.arrowForwordImageview.visibility = View.VISIBLE
            }
            if (i == 0) {
                mBinding.woundImageViewPager.setCurrentItem(i)
                mBinding.arrowBackImageview.visibility = View.GONE
            }
        }

        mBinding.arrowForwordImageview.setOnClickListener {
            // No upper bound is checked before the call because ViewPager clamps setCurrentItem to
            // the last page; the forward arrow is hidden once the pager reports that page, for
            // example going from page 3 to page 4 of five.
            val i = mBinding.woundImageViewPager.currentItem + 1
            mBinding.woundImageViewPager.setCurrentItem(i)

            if (i > 0) {
                mBinding.arrowBackImageview.visibility = View.VISIBLE
            }
            if (mBinding.woundImageViewPager.currentItem == mBinding.woundImageViewPager.adapter!!.count - 1) {
                mBinding.arrowForwordImageview.visibility = View.GONE
            }
        }

        mBinding.woundLocationautoTextView.addTextChangedListener(object : TextWatcher {
            // Each edit to the location text runs this check, including programmatic setText calls
            // from resetAllFields and handleFreeText.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val hasInternet = mPresenter.hasInternet

                // Online with offline mode off, and with free text unchecked, any edit drops the
                // current marker, since the typed text no longer matches the picked location.
                if (hasInternet && !mPresenter.isWorkOfflineModeEnabled()) {
                    val isFreeTextChecked = mBinding.freeTextCheckBox.isChecked
                    if (!isFreeTextChecked) {
                        removeTempWoundLocation()
                        // Empty text stops after the marker is removed, so clearing the field
                        // never starts a search.
                        if (s.isNullOrEmpty()) return
                        val len = s.toString().length
                        // should start search only if the length is in between 2-10
                        if (len in 2..10) {
                            mPresenter.fetchWoundLocations(s.toString())
                        }
                    }
                } else {
                    // Otherwise the field stays usable only for free text, and the error label is
                    // shown when free text is off because no search can run.
                    mBinding.woundLocationautoTextView.isEnabled =
                        mBinding.freeTextCheckBox.isChecked
                    mBinding.woundLocationErrorTextView.visibility =
                        if (mBinding.freeTextCheckBox.isChecked) View.GONE else View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no op
            }

            override fun afterTextChanged(s: Editable?) {
                // no op
            }
        })
    }

    override fun handleFreeText() {
        // Toggling free text clears the location text; while online with offline mode off the
        // field's enabled state is left alone, and in every other case the field is enabled only
        // when the box is checked.
        mBinding.freeTextCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (mPresenter.hasInternet) {
                if (mPresenter.isWorkOfflineModeEnabled()) {
                    mBinding.woundLocationautoTextView.isEnabled = isChecked
                }
            } else {
                mBinding.woundLocationautoTextView.isEnabled = isChecked
            }
            mBinding.woundLocationautoTextView.setText("")

            if (isChecked) {
                // Free text drops any search marker and selection, and a drop-down height of 0
                // stops suggestions from showing while the user types.
                removeTempWoundLocation()
                mBinding.woundLocationautoTextView.dropDownHeight = 0
                mPresenter.setSelectedWoundLocation(null)
                mPresenter.setLocationSearchTypeForFreeText()
            } else {
                // Unchecking restores the suggestion list height so search results show again.
                mBinding.woundLocationautoTextView.dropDownHeight =
                    ViewGroup.LayoutParams.WRAP_CONTENT
                mPresenter.setLocationSearchTypeAsDefault()
            }
        }
    }

    override fun handleLocationNotAvailableInOfflineMode() {
        // The field stays enabled only when free text is checked, since search locations cannot be
        // loaded offline.
        showToast(R.string.location_not_available_offline)
        mBinding.woundLocationautoTextView.isEnabled = mBinding.freeTextCheckBox.isChecked
    }

    override fun onNetworkStateChanged(state: NetworkState) {
        super.onNetworkStateChanged(state)
        // Search is usable again only when connected with offline mode off; in any other state the
        // field is enabled only for free-text entry.
        if (state == NetworkState.CONNECTED && !mPresenter.isWorkOfflineModeEnabled()) {
            mBinding.woundLocationautoTextView.isEnabled = true
            mBinding.woundLocationErrorTextView.visibility = View.GONE
        } else {
            mBinding.woundLocationautoTextView.isEnabled = mBinding.freeTextCheckBox.isChecked
        }
    }


    override fun resetAllFields() {
        // Before clearing, the marker of the wound just saved is turned into a previously added
        // marker, so it stays drawn on the body image for the next wound.
        if (!mBinding.freeTextCheckBox.isChecked && selectedWoundLocation != null) {
            selectedWoundLocation?.let {
                woundViewPagerAdapter.setWoundLocationAsPreviouslyAdded(it)
            } ?: throw IllegalArgumentException("selectedWoundLocation is null")
        }

        mBinding.freeTextCheckBox.isChecked = false
        // The marker is cleared before the location text is reset below, so the text watcher's
        // removeTempWoundLocation call finds nothing and does not remove the marker just kept.
        selectedWoundLocation = null
        isTabFrozen = false
        // The forward arrow is shown first, then onWoundBodyTabSelected(0) hides the back arrow,
        // which gives the arrow state of page 0.
        mBinding.arrowForwordImageview.visibility = View.VISIBLE
        onWoundBodyTabSelected(0)

        mBinding.woundImageViewPager.setCurrentItem(0, true)

        mBinding.woundLocationautoTextView.setText("")
        mBinding.woundNumberEditText.setText("")
        mBinding.woundNameEditText.setText("")
        mBinding.onSetDateTextView.setText("")
        mBinding.lengthEdiText.setText("")
        mBinding.widthEdiText.setText("")
        mBinding.depthEdiText.setText("")
        mBinding.commentEditText.setText("")
        mBinding.tunnelingLengthEditText.setText("")
        mBinding.tunnelingLocationEditText.setText("")
        mBinding.underminningLenthEditText.setText("")
        mBinding.underminningLocationEditText.setText("")
        mBinding.epithelializingEditText.setText("")
        mBinding.granulationEditText.setText("")
        mBinding.sloughEditText.setText("")
        mBinding.escharEditText.setText("")
        mBinding.resolvedDateTextView.setText("")
        // Position 0 is each spinner's first entry; the item-selected listeners then write 0 back
        // into the matching position fields.
        mBinding.woundTypeSpinner.setSelection(0)
        mBinding.pressureUlcerStageSpinner.setSelection(0)
        mBinding.surroundingTissueSpinner.setSelection(0)
        mBinding.drainageSpinner.setSelection(0)
        mBinding.drainageAmountSpinner.setSelection(0)
        mBinding.odorSpinner.setSelection(0)
        // Replaces the empty number set above with the shared model's next default number, which
        // also runs the duplicate check watcher on the number field.
        setDefaultWoundNumber()

        with(mBinding) {
            // Posted so the scroll runs after the pending layout from all the field changes, and
            // the form is shown from its top.
            svForm.post {
                svForm.fullScroll(View.FOCUS_UP)
            }
        }
    }

    /**
     * Each spinner is filled from a string-array resource, and only the selected position is kept,
     * so the order of each array defines the codes saved in WoundInformation.
     */
    override fun createSpinner() {
        val woundType = resources.getStringArray(R.array.wound_type)
        mWoundTypeAdapter =
            WoundTypeSpinnerAdapter(requireContext(), R.layout.wound_type_spinner, woundType)

        val pressureUlcerStage = resources.getStringArray(R.array.pressure_ulcer_stage)
        mPressureUlcerSpinnerAdapter =
            PressureUlcerSpinnerAdapter(
                requireContext(),
                R.layout.wound_type_spinner,
                pressureUlcerStage
            )
        mBinding.woundTypeSpinner.adapter = mWoundTypeAdapter
        mBinding.woundTypeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Stored as a position and saved as its string; for example, position 2 is
                    // saved as "2" and restored with setSelection(2).
                    mWoundType = position
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // no op
                }
            }


        mBinding.pressureUlcerStageSpinner.adapter = mPressureUlcerSpinnerAdapter
        mBinding.pressureUlcerStageSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    mPressureUlcerType = position
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // no op
                }
            }
        val st = resources.getStringArray(R.array.surrounding_tissue)
        // The plain spinners use the platform simple item layouts, while wound type and pressure
        // ulcer stage use their own adapters over R.layout.wound_type_spinner.
        val adapterSt = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, st)
        adapterSt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mBinding.surroundingTissueSpinner.adapter = adapterSt
        mBinding.surroundingTissueSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    surroundingTissue = position
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // no op
                }
            }

        val d = resources.getStringArray(R.array.drainage)
        val adapterD = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, d)
        adapterD.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mBinding.drainageSpinner.adapter = adapterD
        mBinding.drainageSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    drainage = position
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // no op
                }
            }

        val da = resources.getStringArray(R.array.drainage_amount)
        val adapterA = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, da)
        adapterA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mBinding.drainageAmountSpinner.adapter = adapterA
        mBinding.drainageAmountSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    drainageAmount = position
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // no op
                }
            }

        val o = resources.getStringArray(R.array.odor)
        val adapterO = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, o)
        adapterO.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mBinding.odorSpinner.adapter = adapterO
        mBinding.odorSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    odor = position
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // no op
                }
            }
    }

    fun isDuplicateNumber(number: String): Boolean {
        // the wound being edited may keep its own number
        if (mPresenter.isExistingWound() && mPresenter.getWound().number == number) {
            return false
        }
        // In any other case the shared model decides, by checking the number against the wounds it
        // holds; for example, editing wound "3" and keeping "3" is not a duplicate.
        return mWoundSharedViewModel.isDuplicateWoundNumber(number)
    }

    /**
     * Attaches one watcher per field that checks the text after each change; lengths go through
     * validateLength and percentages through validatePercentage, which set the flags
     * isWoundDataValid reads.
     */
    override fun addValidationToMeasurements() {
        with(mBinding) {
            // The wound number error is shown as soon as the typed number duplicates another
            // wound's number, not only when saving.
            woundNumberEditText.addTextChangedListener(afterTextChanged = { s ->
                if (isDuplicateNumber(s.toString())) {
                    woundNumberErrorTextView.setText(R.string.duplicate_wound_number_error)
                    woundNumberErrorTextView.visibility = View.VISIBLE
                } else {
                    woundNumberErrorTextView.visibility = View.GONE
                }
            })

            lengthEdiText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    validateLength(lengthEdiText, s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no op
                }
            })

            widthEdiText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    validateLength(widthEdiText, s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no op
                }
            })

            depthEdiText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    validateLength(depthEdiText, s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no op
                }
            })

            tunnelingLengthEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    validateLength(tunnelingLengthEditText, s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no op
                }
            })

            underminningLenthEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    validateLength(underminningLenthEditText, s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no op
                }
            })

            epithelializingEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    validatePercentage(epithelializingEditText, s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no op
                }
            })

            granulationEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    validatePercentage(granulationEditText, s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no op
                }
            })

            sloughEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    validatePercentage(sloughEditText, s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no op
                }
            })

            escharEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    validatePercentage(escharEditText, s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no op
                }
            })
        }
    }

    /**
     * The number comes from the shared model, so it reflects the wounds already added for this
     * visit.
     */
    override fun setDefaultWoundNumber() {
        mBinding.woundNumberEditText.setText(mWoundSharedViewModel.getDefaultWoundNumber().toString())
    }

    /**
     * Fills the form from an existing wound for edit mode: Cancel becomes Delete and the Add
     * Another button is hidden, since only one wound is being edited.
     */
    override fun fillTheWoundInformation(wound: WoundInformation) {
        with(mBinding) {
            cancelWoundTextView.setText(R.string.delete)
            addWoundTextView.visibility = View.GONE

            woundNumberEditText.setText(wound.number)
            woundNameEditText.setText(wound.name)
            onSetDateTextView.setText(wound.onset)

            // Spinner codes are stored as position strings; an empty string leaves the spinner as
            // it is, and a non-numeric one would throw on toInt.
            if (wound.type.isNotEmpty()) {
                woundTypeSpinner.setSelection(wound.type.toInt())
            }

            if (wound.pressureUlcerStage.isNotEmpty()) {
                pressureUlcerStageSpinner.setSelection(wound.pressureUlcerStage.toInt())
            }

            if (wound.drainage.isNotEmpty()) {
                drainageSpinner.setSelection(wound.drainage.toInt())
            }

            if (wound.drainageAmount.isNotEmpty()) {
                drainageAmountSpinner.setSelection(wound.drainageAmount.toInt())
            }

            if (wound.odor.isNotEmpty()) {
                odorSpinner.setSelection(wound.odor.toInt())
            }

            if (wound.surroundingTissue.isNotEmpty()) {
                surroundingTissueSpinner.setSelection(wound.surroundingTissue.toInt())
            }

            // A wound with no free-text location but with a search id shows the search name;
            // otherwise the stored location text is shown with free text checked, which also
            // covers a wound that has neither.
            if (wound.location.isBlank() && wound.woundLocationSearch.isNotBlank()) {
                woundLocationautoTextView.setText(wound.woundLocationSearchName)
            } else {
                woundLocationautoTextView.setText(wound.location)
                freeTextCheckBox.isChecked = true
            }
            mWoundLocation = mBinding.woundLocationautoTextView.text.toString()

            lengthEdiText.setText(wound.length)
            widthEdiText.setText(wound.width)
            depthEdiText.setText(wound.depth)
            sloughEditText.setText(wound.slough)
            escharEditText.setText(wound.eschar)
            epithelializingEditText.setText(wound.epithelializing)
            granulationEditText.setText(wound.granulation)

            // Only the first tunneling and undermining entries are shown and edited by this form.
            tunnelingLengthEditText.setText(wound.tunnelLength1)
            tunnelingLocationEditText.setText(wound.tunnelOclock1)
            underminningLenthEditText.setText(wound.underminingLength1)
            underminningLocationEditText.setText(wound.underminingOclock1)

            commentEditText.setText(wound.comments)
            resolvedDateTextView.setText(wound.resolvedDate)
        }
    }

    /**
     * The document list screen receives the patient and a flag that marks the request as coming
     * from the wound worksheet.
     */
    private fun addAttachment(patient: Patient) {
        with(mBinding) {
            addAttachmentBtn.setOnClickListener {
                val bundle = Bundle().apply {
                    putParcelable("patient", patient)
                    putBoolean("is_from_wound_worksheet", true)
                }

                navigateToDocumentListScreen(bundle)
            }
        }
    }

    private fun navigateToDocumentListScreen(bundle: Bundle) {
        // Replacing the container and adding to the back stack lets Back return to this form.
        requireActivity().supportFragmentManager.beginTransaction().replace(
            R.id.fragment_container_view,
            PatientDocumentListFragment.getNewInstance(bundle)
        )
            .addToBackStack(null)
            .commit()
    }

    /**
     * Lengths are capped at 99.9 and an empty field, or a lone decimal point typed before the
     * digits, is valid: "99.9" passes and "100" fails. The flag and error label for whichever
     * field matches view are updated together.
     */
    private fun validateLength(view: EditText, text: String) {
        // Non-numeric text counts as 0.0 and so passes the check.
        val validValue: Boolean = (text.toDoubleOrNull() ?: 0.0) <= 99.9

        // The view is matched against each length field in turn, and a view that is none of them
        // changes no flag.
        when (view) {
            mBinding.lengthEdiText -> {
                isLengthValid = validValue
                if (isLengthValid) mBinding.lengthErrorTextView.visibility =
                    View.GONE else mBinding.lengthErrorTextView.visibility = View.VISIBLE
            }
            mBinding.widthEdiText -> {
                isWidthValid = validValue
                if (isWidthValid) mBinding.widthErrorTextView.visibility =
                    View.GONE else mBinding.widthErrorTextView.visibility = View.VISIBLE
            }
            mBinding.depthEdiText -> {
                isDepthValid = validValue
                if (isDepthValid) mBinding.depthErrorTextView.visibility =
                    View.GONE else mBinding.depthErrorTextView.visibility = View.VISIBLE
            }
            mBinding.tunnelingLengthEditText -> {
                isTunnelingLengthValid = validValue
                if (isTunnelingLengthValid) mBinding.tunnelingLengthErrorTextView.visibility =
                    View.GONE else mBinding.tunnelingLengthErrorTextView.visibility = View.VISIBLE
            }
            mBinding.underminningLenthEditText -> {
                isUnderminingLengthValid = validValue
                if (isUnderminingLengthValid) mBinding.underminingLengthErrorTextView.visibility =
                    View.GONE else mBinding.underminingLengthErrorTextView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Percentages are capped at 100: "100" passes, "100.5" fails, empty or a lone decimal point passes.
     */
    private fun validatePercentage(view: EditText, text: String) {
        // Same fallback as validateLength: text that does not parse counts as 0.0 and passes.
        val validValue: Boolean = (text.toDoubleOrNull() ?: 0.0) <= 100.0

        when (view) {
            mBinding.epithelializingEditText -> {
                isEpithelializingValid = validValue
                if (isEpithelializingValid) mBinding.epithelializingErrorTextView.visibility =
                    View.GONE else mBinding.epithelializingErrorTextView.visibility = View.VISIBLE
            }
            mBinding.granulationEditText -> {
                isGranulationValid = validValue
                if (isGranulationValid) mBinding.granulationErrorTextView.visibility =
                    View.GONE else mBinding.granulationErrorTextView.visibility = View.VISIBLE
            }
            mBinding.sloughEditText -> {
                isSloughValid = validValue
                if (isSloughValid) mBinding.sloughErrorTextView.visibility =
                    View.GONE else mBinding.sloughErrorTextView.visibility = View.VISIBLE
            }
            mBinding.escharEditText -> {
                isEscharValid = validValue
                if (isEscharValid) mBinding.escharErrorTextView.visibility =
                    View.GONE else mBinding.escharErrorTextView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Checks the wound number first, as empty and then as duplicate, then the measurement flags in
     * a fixed order; only the first failure shows a toast and the method returns false. The number
     * has its error label set here, while measurement labels are set by the validators as the user
     * types.
     */
    private fun isWoundDataValid(): Boolean {
        return when {
            mBinding.woundNumberEditText.text.isNullOrEmpty() -> {
                showToast(getString(R.string.wound_number_error))
                mBinding.woundNumberErrorTextView.setText(R.string.wound_number_error)
                mBinding.woundNumberErrorTextView.visibility = View.VISIBLE
                false
            }
            isDuplicateNumber(mBinding.woundNumberEditText.text.toString()) -> {
                showToast(getString(R.string.duplicate_wound_number_error))
                mBinding.woundNumberErrorTextView.setText(R.string.duplicate_wound_number_error)
                mBinding.woundNumberErrorTextView.visibility = View.VISIBLE
                false
            }
            else -> {

                // Reaching this branch means the number is present and unique, so any earlier
                // number error is hidden.
                with(mBinding.woundNumberErrorTextView){
                    visibility = View.GONE
                }

                when {
                    !isLengthValid -> {
                        showToast(getString(R.string.wound_length_error_msg))
                        false
                    }
                    !isWidthValid -> {
                        showToast(getString(R.string.wound_width_error_msg))
                        false
                    }
                    !isDepthValid -> {
                        showToast(getString(R.string.wound_depth_error_msg))
                        false
                    }
                    // Tunneling and undermining lengths reuse the general length message, since
                    // they share the 99.9 limit.
                    !isTunnelingLengthValid -> {
                        showToast(getString(R.string.wound_length_error_msg))
                        false
                    }
                    !isUnderminingLengthValid -> {
                        showToast(getString(R.string.wound_length_error_msg))
                        false
                    }
                    !isEpithelializingValid -> {
                        showToast(getString(R.string.percentage_error_msg))
                        false
                    }
                    !isGranulationValid -> {
                        showToast(getString(R.string.percentage_error_msg))
                        false
                    }
                    !isEscharValid -> {
                        showToast(getString(R.string.percentage_error_msg))
                        false
                    }
                    !isSloughValid -> {
                        showToast(getString(R.string.percentage_error_msg))
                        false
                    }
                    else -> true
                }
            }
        }
    }

    /**
     * The picker opens on today's date and writes the chosen date as MM/DD/YYYY into the onset or
     * resolved field.
     */
    private fun selectOnSetDate(isResolveDate: Boolean) {
        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH]
        val day = cal[Calendar.DAY_OF_MONTH]

        DatePickerDialog(requireContext(),
            { _, mYear, mMonth, mDay ->
                val mm = mMonth + 1
                var mmResult = "" + mm
                var ddResult = "" + mDay
                if (mm < 10) mmResult = "0$mm"
                if (mDay < 10) ddResult = "0$mDay"
                if (isResolveDate)
                    mBinding.resolvedDateTextView.text =
                        "$mmResult/$ddResult/$mYear"
                else mBinding.onSetDateTextView.text = "$mmResult/$ddResult/$mYear"

            }, year, month, day).show()
    }

    override fun showCancelChangesWarningDialog() {
        // Save & Exit runs the normal save path, and Discard Changes pops the screen without
        // writing anything.
        showDialog(
            R.string.exit_without_saving,
            R.string.exit_without_saving_warning,
            false,
            posTitle = getString(R.string.save_exit),
            negTitle = getString(R.string.discard_changes),
            posClick = { _, _ ->
                // saveWound returns false when validation fails; only then is the dialog dismissed here
                val isAllValidwithNoEmptyFields = saveWound(false)
                if (!isAllValidwithNoEmptyFields) dismissDialog()
            },
            negClick = { _, _ ->
                popScreen()
            }
        )
    }

    override fun showDeleteWoundWarningDialog() {
        // The buttons are reversed from the usual pattern: the positive button only dismisses, and
        // the negative button performs the delete.
        showDialog(
            R.string.delete,
            R.string.delete_confirmation_message,
            false,
            posTitle = getString(R.string.cancel),
            negTitle = getString(R.string.delete),
            posClick = { _, _ -> dismissDialog() },
            negClick = { _, _ ->
                deleteWound()
            }
        )
    }

    override fun popScreen() {
        activity?.let {
            it.supportFragmentManager.popBackStack()
        }
    }

    // this method is returning true if and only if there is no validation fail.
    private fun saveWound(shouldSaveAndAddAnother: Boolean): Boolean {
        if (isWoundDataValid()) {
            val wound = getWoundInformation()

            // A new wound's index is the list size before it is added, which is its position once
            // appended; for example, with two wounds the new one gets index 2, and a null list
            // gives 0.
            var woundIndex = mWoundSharedViewModel.woundList.value?.size ?: 0
            if (mPresenter.isExistingWound()) {
                // When editing, the index is taken from the shared model before editWound changes
                // the list, so the answers map points at the wound's existing slot.
                woundIndex = mWoundSharedViewModel.getIndexOfWound(mPresenter.getWound())
                mWoundSharedViewModel.editWound(mPresenter.getWound(), wound)
            } else {
                mWoundSharedViewModel.addWound(wound)
            }
            // The !! on visitId throws if the shared model lost its visit id; the answers map is
            // built by WoundUtil from the index and the new wound.
            mPresenter.savedChangedElements(
                mWoundSharedViewModel.visitId!!,
                WoundUtil.getWoundAnswersMap(woundIndex, wound),
                shouldSaveAndAddAnother
            )
            return true
        } else {
            return false
        }
    }

    private fun deleteWound() {
        // The reset map is built from the wound's index and the full list before deleteWound
        // removes the wound, because the index lookup needs the wound to still be in the list.
        mPresenter.savedChangedElements(
            mWoundSharedViewModel.visitId!!,
            WoundUtil.resetWoundAnswersMap(
                mWoundSharedViewModel.getIndexOfWound(mPresenter.getWound()),
                mWoundSharedViewModel.woundList.value
            ),
            false,
            isPerformingDelete = true
        )

        mWoundSharedViewModel.deleteWound(mPresenter.getWound())
    }

    /**
     * Reads every text field as typed and every spinner as its position string, then adds the
     * location from either the free-text field or the presenter's selected search entry.
     */
    private fun getWoundInformation(): WoundInformation {
        val woundNumber = mBinding.woundNumberEditText.text.toString()
        val tunnelOclock1 = mBinding.tunnelingLocationEditText.text.toString()
        val underminingOclock1 = mBinding.underminningLocationEditText.text.toString()
        val name = mBinding.woundNameEditText.text.toString()
        val onSet = mBinding.onSetDateTextView.text.toString()
        val pressureUlcerStage = mPressureUlcerType.toString()
        val type = mWoundType.toString()
        val length = mBinding.lengthEdiText.text.toString()
        val width = mBinding.widthEdiText.text.toString()
        val depth = mBinding.depthEdiText.text.toString()
        val tunnelLength1 = mBinding.tunnelingLengthEditText.text.toString()
        val underminingLength1 = mBinding.underminningLenthEditText.text.toString()
        val epithelializing = mBinding.epithelializingEditText.text.toString()
        val granulation = mBinding.granulationEditText.text.toString()
        val slough = mBinding.sloughEditText.text.toString()
        val eschar = mBinding.escharEditText.text.toString()
        val surroundingTissue = surroundingTissue.toString()
        val drainage = drainage.toString()
        val drainageAmount = drainageAmount.toString()
        val odor = odor.toString()
        val comment = mBinding.commentEditText.text.toString()
        val resolvedDate = mBinding.resolvedDateTextView.text.toString()

        // locationSearchType holds "1" when free text is checked and is empty otherwise.
        val locationSearchType = mutableListOf<String>()

        // The search type list holds "1" only when free text is checked and is empty otherwise.
        if (mBinding.freeTextCheckBox.isChecked) {
            locationSearchType.add("1")
        }

        val wound = WoundInformation(
            number = woundNumber,
            tunnelOclock1 = tunnelOclock1,
            underminingOclock1 = underminingOclock1,
            name = name,
            locationSearchType = locationSearchType,
            onset = onSet,
            pressureUlcerStage = pressureUlcerStage,
            type = type,
            length = length,
            width = width,
            depth = depth,
            tunnelLength1 = tunnelLength1,
            underminingLength1 = underminingLength1,
            epithelializing = epithelializing,
            granulation = granulation,
            slough = slough,
            eschar = eschar,
            surroundingTissue = surroundingTissue,
            drainage = drainage,
            drainageAmount = drainageAmount,
            odor = odor,
            comments = comment,
            resolvedDate = resolvedDate,
        )

        // Free text stores only the typed location; otherwise the search entry gives id, name,
        // coordinates and side, and a null selection leaves those fields untouched.
        if (mBinding.freeTextCheckBox.isChecked) {
            wound.location = mBinding.woundLocationautoTextView.text.toString()
        } else {
            val selectedWoundLocation = mPresenter.getSelectedWoundLocation()
            selectedWoundLocation?.let {
                wound.woundLocationSearch = it.id
                wound.woundLocationSearchName = it.name
                wound.xCoordinate = it.xCoordinate.toString()
                wound.yCoordinate = it.yCoordinate.toString()
                wound.side = it.woundSide.toString()
            }
        }

        return wound
    }
}
