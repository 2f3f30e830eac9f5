/*
 * Shows one photo full screen. onCreate sets up the layout and up navigation, restores saved
 * state, then gives the launch extras to the presenter and calls onCreated, which calls back into
 * loadImage and setTitle. mPresenter is lateinit and is set only in initPresenter, so that call
 * must already have happened when onCreate reaches setBundle.
 */
package com.dalmefen.hospice.screen.photoviewer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivityPhotoViewerBinding
import com.squareup.picasso.Picasso
import java.util.Observable

class PhotoViewerActivity : BaseActivity(), PhotoViewerView {

    companion object {
        /**
         * A null bundle gives an intent with no extras, so the presenter loads no image and sets
         * no title.
         */
        fun newIntent(context: Context, bundle: Bundle?): Intent {
            val intent = Intent(context, PhotoViewerActivity::class.java)
            if (null != bundle) {
                intent.putExtras(bundle)
            }
            return intent
        }
    }

    private lateinit var mBinding: ActivityPhotoViewerBinding
    private lateinit var mPresenter: PhotoViewerPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPhotoViewerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        enableUpNavigation()
        loadSavedState(savedInstanceState)
        // setBundle has to come before onCreated, because onCreated reads the bundle to choose the
        // image and the title.
        mPresenter.setBundle(intent.extras)
        mPresenter.onCreated()
    }

    override fun initPresenter(): Presenter {
        mPresenter = PhotoViewerPresenter(this)
        return mPresenter
    }

    /**
     * Picasso loads the image in the background and puts it into the image view; the Uri overload
     * differs only in its source type.
     */
    override fun loadImage(imageUrl: String?) {
        Picasso.get()
            .load(imageUrl)
            .into(mBinding.photoImageView)
    }

    override fun loadImage(imageUri: Uri) {
        Picasso.get()
            .load(imageUri)
            .into(mBinding.photoImageView)
    }

    override fun update(o: Observable, arg: Any) {
    }
}
