/*
 * Hosts the wound worksheet. It reads the wound list, patient and task id from the launching
 * intent, hands them to the activity-scoped shared view model, and shows the summary list in its
 * fragment container. Fragments opened later reach the same view model through activityViewModels.
 */
package com.dalmefen.hospice.screen.woundworksheet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivityWoundWorkSheetBinding
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.model.wound.WoundInformation
import com.dalmefen.hospice.screen.woundworksheet.viewmodel.WoundSharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class WoundWorkSheetActivity : BaseActivity() {

    private lateinit var mBinding: ActivityWoundWorkSheetBinding
    private lateinit var patient: Patient

    private val mWoundSharedViewModel: WoundSharedViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityWoundWorkSheetBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // The "Wounds" and "patient" extras are required, because the non-null assertions throw if
        // either is missing.
        val wounds = intent?.getParcelableArrayListExtra<WoundInformation>("Wounds")!!
        patient = intent?.getParcelableExtra("patient")!!
        mWoundSharedViewModel.setId(intent?.getStringExtra("taskId"))
        // Set before the summary fragment is added, so its first observation already has the list.
        // A view model that outlived a recreation keeps its list; a new one takes the extras.
        if (mWoundSharedViewModel.woundList.value == null) mWoundSharedViewModel.setWoundList(wounds)
        // After recreation the fragment manager restores the summary fragment itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            navigateToWoundSummaryScreen()
        }
    }

    private fun displayFragment(fragment: Fragment, tag: String, addToBackStack: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction()

        // A fragment that is already added is only shown, so the same instance is never added
        // twice.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(mBinding.fragmentContainerView.id, fragment, tag)
        }

        if (addToBackStack) transaction.addToBackStack(tag)

        // Committing after state is saved would throw, so in that case the transaction is allowed
        // to be lost.
        if (supportFragmentManager.isStateSaved) {
            transaction.commitAllowingStateLoss()
        } else {
            transaction.commit()
        }
    }

    private fun navigateToWoundSummaryScreen() {
        val bundle = Bundle()
        bundle.putParcelable("patient", patient)
        displayFragment(
            WoundSummaryFragment.getNewInstance(bundle), "WoundSummaryScreenFragment"
        )
    }

    override fun initPresenter(): Presenter? {
        return null
    }

    companion object {
        /**
         * The bundle must hold the extras that onCreate reads: "Wounds", "patient", and "taskId",
         * which may be absent.
         */
        fun newIntent(context: Context, bundle: Bundle): Intent {
            val intent = Intent(context, WoundWorkSheetActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }
}
