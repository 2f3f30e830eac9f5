/*
 * Hosts the complete-note screen. It hands its launch extras to a CompleteNotePresenter, which
 * then asks it to set the orientation and to add a CompleteNoteFragment built from that bundle
 * into the container. Back navigation ends the activity with a cancelled result.
 */
package com.dalmefen.hospice.screen.formbuilder.complete_note

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.CompleteNoteActivityBinding
import com.dalmefen.hospice.screen.formbuilder.complete_note.completenotefragment.CompleteNoteFragment
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.Utility

class CompleteNoteActivity : BaseActivity(), CompleteNoteView {

    companion object {
        /**
         * The caller's bundle becomes the intent extras, which onCreate later passes to the
         * presenter.
         */
        fun newInstance(context: Context, bundle: Bundle): Intent {
            val intent = Intent(context, CompleteNoteActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }

    private lateinit var mBinding: CompleteNoteActivityBinding
    private lateinit var mPresenter: CompleteNotePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = CompleteNoteActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // setExtras must come before onCreated, because onCreated reads the stored bundle to build
        // the fragment. Null extras leave that bundle null.
        mPresenter.setExtras(intent.extras)
        mPresenter.onCreated()
    }

    override fun inflateHospiceLoaderLayout(): View? {
        return mBinding.hLoader.hospiceLoading
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initPresenter(): Presenter? {
        mPresenter = CompleteNotePresenter(this, CompleteNoteModel())
        return mPresenter
    }

    override fun changeOrientation() {
        requestedOrientation = if (Utility.isTablet(this)) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }

    override fun loadCompleteNoteDetailFragment(bundle: Bundle?) {
        // The tag check stops a second copy from being added, for example when onCreated runs
        // again after recreation and the fragment manager has already restored the fragment.
        if (supportFragmentManager.findFragmentByTag(Constant.COMPLETE_NOTE_FRAGMENT) != null) return
        displayFragment(CompleteNoteFragment.getNewInstance(bundle), Constant.COMPLETE_NOTE_FRAGMENT)
    }

    private fun displayFragment(fragment: Fragment, tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(
            com.dalmefen.hospice.R.id.container, fragment,
            tag
        )
        // The back stack entry uses the same tag that loadCompleteNoteDetailFragment checks for.
        transaction.addToBackStack(tag)
        transaction.commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The result is set after super.onBackPressed, and finish follows. Every back press
        // therefore closes the screen as cancelled, even when super only popped the fragment.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
