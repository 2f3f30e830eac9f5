/*
 * Hosts the electronic consent flow in a single container and switches between the consent list,
 * upload and view fragments, each added to the back stack under its own tag. On creation it hands
 * the intent extras to its presenter and then, unless a back stack was restored, asks it to start.
 * The presenter loads the patient and calls back into the navigate methods. Back and up both close
 * the activity when one entry or none is left, and otherwise pop one entry. Permission results
 * reach the upload fragment only while it is visible.
 */
package com.dalmefen.hospice.screen.consent.consentactivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE

import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivityElectronicConsentBinding
import com.dalmefen.hospice.screen.consent.consentlist.ConsentListFragment
import com.dalmefen.hospice.screen.consent.uploadconsent.UploadConsentFragment
import com.dalmefen.hospice.screen.consent.viewconsent.ViewConsentFragment

class ElectronicConsentActivity : BaseActivity(), ElectronicConsentView {

    private lateinit var mBinding: ActivityElectronicConsentBinding
    private lateinit var mPresenter: ElectronicConsentPresenter
    companion object {
        fun newIntent(context: Context, bundle: Bundle): Intent {
            val intent = Intent(context, ElectronicConsentActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityElectronicConsentBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        enableUpNavigation()
        intent.extras?.let {
            // This must run before onCreated, because loading reads the patient id set here. With
            // no extras the id stays empty, and the presenter then shows a toast and closes the
            // screen.
            mPresenter.setExtras(it)
        }
        // After a rotation that restored fragments, skipping onCreated avoids fetching the patient
        // again and pushing a second list fragment.
        if (savedInstanceState == null || supportFragmentManager.backStackEntryCount == 0) {
            mPresenter.onCreated()
        }
    }

    override fun inflateHospiceLoaderLayout(): View = mBinding.hLoader.hospiceLoading

    override fun initPresenter(): Presenter {
        mPresenter = ElectronicConsentPresenter(this, ElectronicConsentModel())
        return mPresenter
    }

    override fun onOptionsItemSelected(item: MenuItem)  = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else ->  super.onOptionsItemSelected(item)
    }

    fun displayFragment(fragment: Fragment, tag: String){
        val ft = supportFragmentManager.beginTransaction()
        // When the container has no child views, the fragment is added unless its tag is already
        // registered. Otherwise it replaces the current one. Either way the transaction is pushed
        // under the tag, so removeChildFragment can later pop it by name.
        if (mBinding.container.childCount == 0){// first time display
            // only add if not yet added
            if (supportFragmentManager.findFragmentByTag(tag) == null) { ft.add(mBinding.container.id, fragment, tag) }
        } else {
            ft.replace(mBinding.container.id, fragment, tag)
        }
        ft.addToBackStack(tag)
        // Navigation can be triggered from an async load callback after state is saved. This
        // commit avoids the exception in that case, but the change may then be lost on restore.
        ft.commitAllowingStateLoss()
    }

    override fun navigateToElectronicConsent(bundle: Bundle) {
        displayFragment(ConsentListFragment.getNewInstance(bundle), "ConsentListFragment")
    }

    override fun navigateToUploadConsent(bundle: Bundle) {
        displayFragment(UploadConsentFragment.getNewInstance(bundle), "UploadConsentFragment")
    }

    override fun navigateToViewConsent(bundle: Bundle) {
        displayFragment(ViewConsentFragment.getNewInstance(bundle), "ViewConsentFragment")
    }

    override fun navigateBack() {
        finish()
    }

    override fun onBackPressed() {
        // With only the first fragment left, popping would leave an empty container, so the
        // activity finishes instead.
        if (supportFragmentManager.backStackEntryCount <= 1)
            finish()
        else
            supportFragmentManager.popBackStack()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The upload fragment is only told about the result when it is found and visible.
        // Otherwise the grant results are dropped here.
        val uploadConsentFragment = supportFragmentManager.findFragmentByTag("UploadConsentFragment")
        if (uploadConsentFragment != null && uploadConsentFragment.isVisible){
            val uploadFragment = supportFragmentManager.findFragmentByTag("UploadConsentFragment")
            uploadFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun removeChildFragment(name: String) {
        // Pops the entry pushed under this tag and every entry above it.
        supportFragmentManager.popBackStack(name, POP_BACK_STACK_INCLUSIVE)
    }
}
