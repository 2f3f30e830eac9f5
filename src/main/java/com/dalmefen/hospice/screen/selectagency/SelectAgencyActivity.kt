/*
 * Runs the agency picker, a searchable and paged list. Loading, searching and selection logic live
 * in SelectAgencyPresenter; this activity renders results and navigates. mPresenter is lateinit,
 * so initPresenter must have run before onCreate reaches mPresenter.onCreated(). Each resume
 * empties the list and asks the presenter to fetch again, and results come back through
 * updateList. The more-tab flag decides whether back and up work and whether picking an agency
 * opens the PIN screen or just closes this one.
 */
package com.dalmefen.hospice.screen.selectagency

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivitySelectAgencyBinding
import com.dalmefen.hospice.domain.models.Agency
import com.dalmefen.hospice.screen.pin.PinActivity
import com.dalmefen.hospice.screen.pin.PinSecurityHelper
import com.dalmefen.hospice.screen.selectProvider.SelectProviderActivity
import com.dalmefen.hospice.screen.selectagency.adapter.AgencyAdapter
import com.dalmefen.hospice.uihelper.pagination.scrolllistener.PaginationScrollListener

import org.koin.android.ext.android.inject

class SelectAgencyActivity : BaseActivity(), SelectAgencyView {

    private var agencyAdapter: AgencyAdapter? = null

    lateinit var mPresenter: SelectAgencyPresenter

    private val pinSecurityHelper: PinSecurityHelper by inject()

    private lateinit var mBinding: ActivitySelectAgencyBinding

    private var isOpenFromSetting: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySelectAgencyBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The flag is read only when the extra is present, and otherwise stays false. The same key
        // is passed on to SelectProviderActivity in navigateToLocation.
        if (intent.hasExtra("is_open_form_more_tab")) {
            isOpenFromSetting = intent.getBooleanExtra("is_open_form_more_tab", false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        mPresenter.onCreated()
    }

    override fun inflateHospiceLoaderLayout(): View? {
        return mBinding.hLoader.hospiceLoading
    }

    override fun initPresenter(): Presenter {
        mPresenter = SelectAgencyPresenter(this, SelectAgencyModel())
        return mPresenter
    }

    override fun initActionbar() {
        this.supportActionBar?.setTitle(R.string.select_agency)
    }

    override fun initSearchView() {
        mBinding.searchView.setOnClickListener { view ->
            view.requestFocus()
        }

        mBinding.searchView.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the box starts no search, so the list keeps the last search's rows
                // until something else reloads it.
                if(!s.isNullOrEmpty()){
                    mPresenter.search(s.toString())
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Emptying the adapter first stops the previous visit's rows from showing, and the
        // following updateList calls then build on an empty list.
        agencyAdapter?.setAgencies(listOf())
        mPresenter.fetchAgencies()
    }

    override fun initRecyclerView() {
        mBinding.agencyListRecyclerView.layoutManager = LinearLayoutManager(this)
        // Row taps go straight to the presenter through a bound method reference. The adapter
        // starts empty until the first fetch arrives.
        agencyAdapter = AgencyAdapter(mPresenter::onAgencySelected)
        agencyAdapter?.setAgencies(listOf())
        mBinding.agencyListRecyclerView.adapter = agencyAdapter
        mBinding.agencyListRecyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

    override fun updateList(agencies: List<Agency>, clearList: Boolean) {
        // Starts from the adapter's current agencies so that a page can be appended, unless
        // clearList drops them first. For example, 20 shown plus 20 new with clearList false gives
        // 40, and with clearList true gives 20.
        val tempList : MutableList<Agency> = agencyAdapter?.agencies?.toMutableList() ?: mutableListOf()
        if(clearList){
            tempList.clear()
        }

        tempList.addAll(agencies)
        agencyAdapter?.setAgencies(tempList)

        // This method only ever shows the message. It never hides it when rows do exist.
        if(tempList.isEmpty()){
            showErrorMessage(true, getString(R.string.no_agencies_found))
        }
    }


    override fun setListScrollListener() {
        // The cast relies on initRecyclerView having set a LinearLayoutManager first. Paging is
        // gated only by the presenter's loading and last-page state, since ignoreLoad always
        // returns false and changeIgnoreLoadState does nothing.
        mBinding.agencyListRecyclerView.addOnScrollListener(object :
            PaginationScrollListener(mBinding.agencyListRecyclerView.layoutManager as LinearLayoutManager
            ) {
            override fun changeIgnoreLoadState(ignore: Boolean) { }
            override fun ignoreLoad():Boolean  = false
            override fun loadMore() {
                mPresenter.loadMore()
            }
            override fun isLastPage(): Boolean { return mPresenter.isLastPage() }
            override fun isLoading(): Boolean { return mPresenter.isLoading() }
        })
    }

    override fun navigateToAgency(agency: Agency) {
        // When the screen is not opened from settings, the PIN check is enabled and PinActivity is
        // started with the launchDashboard flag, whose key is a string resource. When it is opened
        // from settings, the screen simply closes.
        if (!isOpenFromSetting) {
            pinSecurityHelper.enablePinCheck()
            val intent = Intent(this, PinActivity::class.java).apply {
                putExtra(getString(R.string.launchDashboard), true)
            }
            startActivity(intent)
        }else{
            finish()
        }
    }

    override fun navigateToLocation() {
        val intent = Intent(this, SelectProviderActivity::class.java)
        // Passes the settings flag on so that the provider screen receives the same context.
        intent.putExtra("is_open_form_more_tab", isOpenFromSetting)
        startActivity(intent)
    }

    override fun showErrorMessage(show: Boolean, message: String) {
        with(mBinding){
            errorMessage.visibility = if (show) View.VISIBLE else View.GONE
            errorMessage.text = message
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Sends the toolbar up arrow through onBackPressed so that it follows the same
            // settings-only rule.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Back navigation is only allowed when the screen was opened from settings.
    override fun onBackPressed() {
        // super is not called, so outside settings the back press is swallowed and the activity
        // stays open.
        if (isOpenFromSetting) {
            finish()
        }
    }
}
