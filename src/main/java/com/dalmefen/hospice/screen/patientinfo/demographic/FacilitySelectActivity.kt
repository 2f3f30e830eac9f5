/*
 * Lets the user pick one facility from a paged vendor list, filter it by name, and return the
 * choice to the caller once the presenter has saved it. onCreate reads the patient demographic
 * extra and hands it to FacilityPresenter. initializeList starts loading at page 1, and
 * bindVendorData appends each page and requests the next until the page count is reached. Two
 * lists share the vendors: mListVendor holds everything loaded, and mTempListVendor is the list
 * VendorAdapter shows and rewrites on each search. Saving builds a request from the selected
 * vendor, and onSuccessfullyDataSaved returns that vendor with RESULT_OK.
 */
package com.dalmefen.hospice.screen.patientinfo.demographic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivityFacilityMemberBinding
import com.dalmefen.hospice.domain.models.PagedVendor
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.domain.models.PrimaryAddress
import com.dalmefen.hospice.domain.models.SaveDemographicDataRequest
import com.dalmefen.hospice.domain.models.Vendor

class FacilitySelectActivity : BaseActivity(), FacilityView {

    /**
     * Every vendor loaded so far, across all pages; the search filters from this list and
     * saveFacility looks for the selection here.
     */
    private lateinit var mListVendor: ArrayList<Vendor>
    /**
     * The list the adapter displays; VendorAdapter.setData clears and refills it in place with
     * each search result.
     */
    private lateinit var mTempListVendor: ArrayList<Vendor>
    private var mPatientDemographic: PatientDemographic? = null
    /**
     * Assigned in saveFacility just before the save request is sent and read in
     * onSuccessfullyDataSaved, which relies on that order.
     */
    private lateinit var mVendor: Vendor
    private lateinit var mBinding: ActivityFacilityMemberBinding

    private lateinit var mPresenter: FacilityPresenter

    private var mVendorAdapter: VendorAdapter? = null
    /**
     * Last page requested; starts at 1 and is advanced only in bindVendorData.
     */
    var currentPage = 1
    override fun initPresenter(): Presenter {
        mPresenter = FacilityPresenter(this, FacilityModel())
        return mPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityFacilityMemberBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        title = getString(R.string.facilities)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // If the extra is absent this stays null, and the presenter is never given a demographic.
        mPatientDemographic = intent.getParcelableExtra("patientDemographic")
        mPresenter.onCreated()

        mPatientDemographic?.let {
            mPresenter.setPatientDemographic(it)
        }

    }

    override fun inflateHospiceLoaderLayout(): View = mBinding.hLoader.hospiceLoading

    override fun initializeList() {
        mListVendor = arrayListOf()
        mTempListVendor = arrayListOf()
        mPresenter.fetchVendorList(currentPage)
    }

    override fun bindVendorData(vendorData: PagedVendor) {
        mListVendor.addAll(vendorData.items)
        mTempListVendor.addAll(vendorData.items)
        // A new adapter is built for each page; it displays mTempListVendor, while a tap clears
        // the selection across mListVendor, including vendors the current search hides.
        mVendorAdapter = VendorAdapter(mTempListVendor, mListVendor)
        val linearLayoutManager = LinearLayoutManager(this)
        mBinding.vendorRecyclerView.layoutManager = linearLayoutManager
        mBinding.vendorRecyclerView.isNestedScrollingEnabled = false
        mBinding.vendorRecyclerView.adapter = mVendorAdapter
        // Keep requesting pages until every page has been loaded
        if (currentPage < vendorData.dataCount.pageCount) {
            // With pageCount 3, for example: page 1 binds and requests 2, page 2 requests 3, and
            // page 3 stops because 3 is not less than 3.
            currentPage++
            mPresenter.fetchVendorList(currentPage)
        }
    }

    override fun setTextChangeListener() {

        mBinding.searchEditTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Filters the full list rather than the visible one, so deleting characters brings
                // hidden vendors back; an empty query matches every name.
                val listItem = mListVendor.filter {
                    it.name.lowercase().contains(s.toString().lowercase())
                }
                mVendorAdapter?.setData(listItem)
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        mBinding.saveFacilityTextView.setOnClickListener {
            saveFacility()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun saveFacility() {
        if (mListVendor.none { it.isSelected }) showToast(getString(R.string.select_facility))
        else {
            // single depends on the adapter's tap handler keeping at most one vendor selected.
            val isSelectedVendor = mListVendor.single { it.isSelected }
            mVendor = isSelectedVendor

            val primaryAddress = PrimaryAddress(
                addressLine1 = mVendor.address.addressLine1,
                addressLine2 = mVendor.address.addressLine2,
                city = mVendor.address.city,
                state = mVendor.address.state,
                zipCode = mVendor.address.zipCode,
                longitude = 0.0,
                latitude = 0.0,
                county = mVendor.address.county,
                country = mVendor.address.country
            )
            val saveDemographicDataRequest = SaveDemographicDataRequest(
                primaryAddress,
                null,
                null,
                mVendor.id,
                true
            )
            mPresenter.saveDemographicData(saveDemographicDataRequest)
        }
    }

    override fun onSuccessfullyDataSaved() {
        showToast(getString(R.string.data_saved_successfully))
        val resultIntent = Intent()
        resultIntent.putExtra("Vendor_Data", mVendor)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
}
