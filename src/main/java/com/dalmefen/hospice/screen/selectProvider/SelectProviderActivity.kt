/*
 * Android screen where the user marks which providers, shown as locations, are defaults and then
 * submits the whole list. The presenter drives loading: onCreate calls its onCreated, each
 * onResume empties the adapter and fetches again, and results come back through updateList. Row
 * taps go to the presenter, which calls setIsDefaultFlag to flip a provider's flag in place, while
 * the menu item sets every flag at once. When the presenter calls completeLocationSelection, the
 * screen either closes or opens PinActivity, depending on the intent extra.
 */
package com.dalmefen.hospice.screen.selectProvider

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivitySelectLocationBinding
import com.dalmefen.hospice.domain.models.Provider
import com.dalmefen.hospice.domain.requests.UpdateDefaultProvidersRequest
import com.dalmefen.hospice.screen.pin.PinActivity
import com.dalmefen.hospice.screen.pin.PinSecurityHelper
import com.dalmefen.hospice.screen.selectProvider.adapter.ProviderAdapter
import com.dalmefen.hospice.service.autodownload.AutoDownloadManager
import com.dalmefen.hospice.util.SessionUtil
import org.koin.android.ext.android.inject

class SelectProviderActivity : BaseActivity(), SelectProviderView {

    private val pinSecurityHelper: PinSecurityHelper by inject()
    private val mAutoDownloadManager: AutoDownloadManager by inject()

    private lateinit var mBinding: ActivitySelectLocationBinding
    private lateinit var mPresenter: SelectProviderPresenter
    /**
     * Stays false unless the launching intent carries the extra; it decides both where completion
     * leads and whether back closes the screen.
     */
    private var isOpenFromSetting = false

    private var providerAdapter: ProviderAdapter? = null

    override fun inflateHospiceLoaderLayout(): View {
        return mBinding.hLoader.hospiceLoading
    }

    override fun initPresenter(): Presenter {
        // mPresenter is lateinit, so this must run before onCreate reaches mPresenter.onCreated,
        // or that call throws.
        mPresenter = SelectProviderPresenter(this, SelectProviderModel())
        return mPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inflateHospiceLoaderLayout reads mBinding, so it only works once this line has run.
        mBinding = ActivitySelectLocationBinding.inflate(layoutInflater)
        setContentView(mBinding.root)


        if (intent.hasExtra("is_open_form_more_tab")) {
            isOpenFromSetting = intent.getBooleanExtra("is_open_form_more_tab", false)
        }
        mPresenter.onCreated()
    }

    override fun initActionbar() {
        supportActionBar?.title = SessionUtil.agencyName
        supportActionBar?.subtitle = getString(R.string.locations)
    }

    override fun onResume() {
        super.onResume()
        // updateList appends rather than replaces, so without this clear each return to the screen
        // would list every provider again.
        providerAdapter?.setLocations(emptyList())
        mPresenter.fetchProviders()
    }

    override fun initListener() {
        mBinding.enterButton.setOnClickListener {
            updateProviders()
        }
    }

    private fun updateProviders() {
        // A null adapter or a list with no default gives null or empty here, and both lead to the
        // error dialog.
        val selectedProviders = providerAdapter?.getLocations()?.filter { it.isDefault }

        if (!selectedProviders.isNullOrEmpty()) {
            // The request wraps every loaded provider, unselected ones included, not just the
            // filtered selection.
            providerAdapter?.getLocations()?.let { UpdateDefaultProvidersRequest(it) }
                ?.let { mPresenter.updateProviders(it) }
        } else {
            showDialog(
                getString(R.string.error),
                getString(R.string.no_selected_provider_error_msg)
            )
        }
    }

    override fun updateList(list: List<Provider>) {
        // Merges with what is shown: 3 rows held plus 2 new gives 5 rows.
        val providers = providerAdapter?.getLocations()?.toMutableList() ?: mutableListOf()
        providers.addAll(list)
        providerAdapter?.setLocations(providers)
    }

    override fun initRecyclerView() {
        with(mBinding.locationListRecyclerView) {
            layoutManager = LinearLayoutManager(this@SelectProviderActivity)
            providerAdapter = ProviderAdapter(mPresenter::onLocationSelected)
            providerAdapter?.setLocations(emptyList())
            adapter = providerAdapter
            addItemDecoration(DividerItemDecoration(this@SelectProviderActivity, LinearLayoutManager.VERTICAL))
        }
    }

    override fun setIsDefaultFlag(location: Provider) {
        // The Provider object in the adapter's list is changed directly, and the whole list is
        // redrawn because no position is known here.
        location.isDefault = !location.isDefault
        providerAdapter?.notifyDataSetChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.select_all_location_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_select_all) {
            // The toggle state lives only in the item's title: "select all" marks every row
            // default and relabels to "deselect all", and any other title clears every flag.
            if (item.title == getString(R.string.select_all)) {
                providerAdapter?.getLocations()?.forEach { it.isDefault = true }
                item.title = getString(R.string.deselect_all)
            } else {
                providerAdapter?.getLocations()?.forEach { it.isDefault = false }
                item.title = getString(R.string.select_all)
            }
            providerAdapter?.notifyDataSetChanged()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showErrorMessage(show: Boolean, message: String) {
        with(mBinding.errorMessage) {
            // The text is set even when hiding, so the view keeps the last message.
            visibility = if (show) View.VISIBLE else View.GONE
            text = message
        }
    }

    override fun completeLocationSelection() {

        if (isOpenFromSetting) {
            mAutoDownloadManager.downloadVisitsIfAutoDownloadEnabled()
            finish()
        } else {
            // PIN checking is switched on before PinActivity starts, with an extra that asks it to
            // open the dashboard.
            pinSecurityHelper.enablePinCheck()
            val intent = Intent(this, PinActivity::class.java)
            intent.putExtra(getString(R.string.launchDashboard), true)
            startActivity(intent)
        }
    }

    // Going back is only allowed when the screen was opened from settings
    override fun onBackPressed() {
        // super is never called, so on the other path the press is consumed and the screen stays.
        if (isOpenFromSetting) {
            finish()
        }
    }
}
