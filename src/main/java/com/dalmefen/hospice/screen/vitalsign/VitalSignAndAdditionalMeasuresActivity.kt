/*
 * Hosts a two-tab screen that swaps the vital-sign and additional-measures fragments in one
 * container, both built from the launch intent's extras. onCreate inflates the layout, keeps the
 * extras bundle and the patient, and then calls the presenter's onCreated. The view callback
 * setTabListener shows the vital-sign fragment first and then listens for tab changes. Every
 * fragment swap goes through displayFragment, and both Back and the toolbar Up button finish the
 * activity.
 */
package com.dalmefen.hospice.screen.vitalsign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivityVitalSignBinding
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.util.Ui
import com.google.android.material.tabs.TabLayout

class VitalSignAndAdditionalMeasuresActivity : BaseActivity(), VitalSignAndMesuresView {

    /**
     * Assigned only when the intent has extras; setTabListener reads it, so it throws
     * UninitializedPropertyAccessException if the activity was started without any.
     */
    private lateinit var bundle: Bundle
    private lateinit var mBinding: ActivityVitalSignBinding
    private var mPatient: Patient? = null
    private lateinit var mVitalSignAndAdditionalMeasuresPresenter: VitalSignAndAdditionalMeasuresPresenter

    companion object {
        fun newIntent(context: Context, bundle: Bundle): Intent {
            val intent = Intent(context, VitalSignAndAdditionalMeasuresActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun initPresenter(): Presenter {
        mVitalSignAndAdditionalMeasuresPresenter =
            VitalSignAndAdditionalMeasuresPresenter(this, VitalSignAndAdditionalMeasuresModel())
        return mVitalSignAndAdditionalMeasuresPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityVitalSignBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // newIntent copies its bundle into the extras, so the patient under "patient" and the
        // fragment arguments travel in the same bundle.
        mPatient = intent?.extras?.getParcelable("patient")
        intent.extras?.let { bundle = it }
        mVitalSignAndAdditionalMeasuresPresenter.onCreated()
    }

    override fun inflateHospiceLoaderLayout(): View = mBinding.hLoader.hospiceLoading

    override fun setTabListener() {
        // Shown directly because the listener is attached afterwards and would not fire for the
        // tab already selected.
        displayFragment(
            mBinding.vitalSignFragmentContainer,
            VitalSignFragment.getNewInstance(bundle),
            "vital_signs_fragment",
            true
        )

        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 is the vital-sign tab; any other position, or a null tab, shows
                // additional measures. Each selection builds a fresh fragment from the same
                // bundle.
                if (tab?.position == 0) {
                    displayFragment(
                        mBinding.vitalSignFragmentContainer,
                        VitalSignFragment.getNewInstance(bundle),
                        "vital_signs_fragment",
                        true
                    )
                } else {
                    displayFragment(
                        mBinding.vitalSignFragmentContainer,
                        AdditionalMeasuresFragment.getNewInstance(bundle),
                        "additional_measures_fragment",
                        true
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Reselecting does nothing, so the current fragment is kept rather than rebuilt.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    override fun displayFragment(
        containerView: ViewGroup,
        fragment: Fragment,
        tag: String,
        addToBackStack: Boolean
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(containerView.id, fragment, tag)
        // Entries go on the back stack only on non-tablets and only when requested; on tablets the
        // container content is simply replaced.
        if (!Ui.isTablet(this) && addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Finishes without calling super, so Back closes the screen instead of popping any
        // fragment transactions that displayFragment added.
        finish()
    }
}
