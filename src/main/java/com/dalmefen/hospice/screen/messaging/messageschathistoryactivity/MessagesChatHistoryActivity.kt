/*
 * Hosts the message history fragment in one container and tells its caller whether a message was
 * sent. On creation the presenter asks it to show the history, which puts in a fragment built from
 * the launching intent's extras; isSentMessage records a send so finish can return
 * MESSAGE_SENT_RESULT.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistoryactivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivityMessagesChatHistoryBinding
import com.dalmefen.hospice.screen.messaging.messageschathistory.MessagesChatHistoryFragment

/**
 * Set as the result only when a message was sent; otherwise finish sets no result here.
 */
const val MESSAGE_SENT_RESULT = 20000

internal class MessagesChatHistoryActivity : BaseActivity(), MessagesChatHistoryActivityView {

    private lateinit var mBinding: ActivityMessagesChatHistoryBinding
    private lateinit var mPresenter: MessagesChatHistoryActivityPresenter

    private var mIsMessageSent = false

    companion object {
        fun newIntent(context: Context, bundle: Bundle) = Intent(context,
                MessagesChatHistoryActivity::class.java).putExtras(bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMessagesChatHistoryBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        enableUpNavigation()
        // The layout must be set before the presenter runs, since onCreated calls
        // displayMessageHistory, which needs the container id; mPresenter is lateinit and must
        // already be assigned by initPresenter.
        loadSavedState(savedInstanceState)
        mPresenter.onCreated()
    }

    override fun displayMessageHistory() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // replace swaps out any fragment already in the container instead of stacking another.
        fragmentTransaction.replace(mBinding.container.id,
                MessagesChatHistoryFragment.getNewInstance(intent.extras),
                "MessagesChatHistoryFragment")
        fragmentTransaction.commit()
    }

    fun isSentMessage(isSent: Boolean) {
        mIsMessageSent = isSent
    }

    override fun initPresenter(): Presenter {
        mPresenter = MessagesChatHistoryActivityPresenter(this)
        return mPresenter
    }

    override fun finish() {
        if (mIsMessageSent)
            setResult(MESSAGE_SENT_RESULT)
        super.finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to each top-level fragment; arrayOf(*permissions) copies it into the
        // array type the fragment method takes.
        supportFragmentManager.fragments.forEach {
            it.onRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults)
        }
    }
}
