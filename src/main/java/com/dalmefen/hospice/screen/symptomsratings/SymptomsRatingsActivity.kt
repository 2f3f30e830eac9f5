/*
 * Displays symptom ratings in an expandable list, with a date range dropdown, as the view half of
 * a presenter pair. onCreate passes any intent extras to SymptomsRatingPresenter and then calls
 * onCreated. The presenter answers through the SymptomsRatingView callbacks, which either fill the
 * list or show the empty-state text. Spinner selections go back to the presenter as plain
 * positions.
 */
package com.dalmefen.hospice.screen.symptomsratings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivitySymptomsRatingsBinding
import androidx.constraintlayout.widget.ConstraintLayout
import java.text.SimpleDateFormat
import java.util.Date

class SymptomsRatingsActivity : BaseActivity(), SymptomsRatingView {

    private val binding by lazy { ActivitySymptomsRatingsBinding.inflate(layoutInflater) }


    /**
     * Set only in initPresenter. That call must happen before onCreate reads this field, or the
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: SymptomsRatingPresenter

    companion object {

        /**
         * The bundle rides on the intent as extras, and onCreate later forwards it to the
         * presenter.
         */
        fun newIntent(context: Context, bundle: Bundle): Intent {
            val intent = Intent(context, SymptomsRatingsActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }

    }

    /**
     * call to presenter for methods @see [com.dalmefen.hospice.screen.symptomsratings.SymptomsRatingPresenter]
     */
    override fun initPresenter(): Presenter {
        mPresenter = SymptomsRatingPresenter(this, SymptomsRatingModel())
        return mPresenter
    }

    /**
     * base loader view represent for @binding.hLoader
     */
    override fun inflateHospiceLoaderLayout(): ConstraintLayout {
        return binding.hLoader.hospiceLoading
    }

    /**
     * setup layout
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        enableUpNavigation()

        // Extras are handed over before onCreated, so the presenter has them when it starts. With
        // no extras, setBundle is skipped.
        intent?.extras?.let { mPresenter.setBundle(it) }
        mPresenter.onCreated()
        setupDateRangeInfo()
    }

    override fun renderSymptomRatings(symptomsRatings: List<Symptoms>) {
        // A new adapter is built on every render and replaces whatever the list showed before.
        val adapter = SymptomRatingsExpandableAdapter(this, symptomsRatings)
        binding.tvNotFound.visibility = View.GONE
        binding.rvRatings.visibility = View.VISIBLE
        binding.rvRatings.setAdapter(adapter)
    }

    /**
     * initialize date range dropdown from the first two entries of [dateRanges]
     */
    override fun initDateRangeSpinner(dateRanges: ArrayList<String>) {

        // Both dropdown items share today's date as their second value, formatted with the
        // device's default locale.
        val currentDate = SimpleDateFormat("MM/dd/yyyy").format(Date())
        // dateRanges needs at least two entries, or indexing throws. Any further entries are
        // ignored, so spinner position 0 or 1 matches dateRanges[0] or dateRanges[1].
        val spinnerList = listOf(
            SymptomsRatingsSpinnerAdapter.SymptomsRatingsDateRange.Item(dateRanges[0], currentDate),
            SymptomsRatingsSpinnerAdapter.SymptomsRatingsDateRange.Item(dateRanges[1], currentDate),
        )
        binding.spDateRange.adapter = SymptomsRatingsSpinnerAdapter(this, spinnerList)
        binding.spDateRange.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Only the position is sent, so the presenter must use the same order as
                // dateRanges.
                mPresenter.onDataRangeSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                return
            }

        }
    }


    /**
     * date range information dialog
     */
    private fun setupDateRangeInfo() {

        binding.ivInfo.setOnClickListener {
            val title = getString(R.string.app_name)
            val message = getString(R.string.symptoms_ratings_info)
            showDialog(title, message)
        }

    }


    /**
     * show empty state layout
     */
    override fun showNoSymptomRatingsFound() {
        // This is the reverse of renderSymptomRatings, so exactly one of the two views is visible.
        binding.rvRatings.visibility = View.GONE
        binding.tvNotFound.visibility = View.VISIBLE
    }
}
