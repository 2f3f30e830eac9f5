/*
 * Acts as the view for SplashScreenPresenter. initPresenter builds the presenter. onCreate hands
 * it the launch intent and then calls onCreated, and the presenter picks one of the navigate
 * methods. The dashboard, login and agency routes start their screen and finish this one. The PIN
 * and biometric routes launch result contracts and keep this screen alive, so PinRegistered can be
 * passed back to the presenter. A biometric result can also fall back to the PIN screen.
 */
package com.dalmefen.hospice.screen.splashscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.screen.activityresultcontracts.OpenBiometricActivityContract
import com.dalmefen.hospice.screen.activityresultcontracts.OpenPinActivityContract
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.identitylogin.IdentityLoginActivity
import com.dalmefen.hospice.screen.pin.PinSecurityHelper
import com.dalmefen.hospice.screen.selectagency.SelectAgencyActivity
import com.dalmefen.hospice.util.Constant
import org.koin.android.ext.android.inject

class SplashScreenActivity : BaseActivity(), SplashScreenContract.View {

    /**
     * Assigned only in initPresenter. onCreate reads it right after super.onCreate, so it must
     * already be set by then or the lateinit access throws.
     */
    lateinit var mPresenter: SplashScreenPresenter

    private val pinSecurityHelper: PinSecurityHelper by inject()

    override fun initPresenter(): Presenter {
        mPresenter = SplashScreenPresenter(this)
        return mPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent is passed first, so it is already held when onCreated runs.
        mPresenter.takeIntent(intent)
        mPresenter.onCreated()
    }

    override fun navigateToDashboard() {
        startActivity(DashboardActivity.newIntent(this))
        finish()
    }

    override fun navigateToLogin() {
        startActivity(IdentityLoginActivity.newIntent(this))
        finish()
    }

    /**
     * Registered in a field initializer, which runs before the activity starts, as result
     * registration requires. Any result other than PinRegistered is ignored.
     */
    private val openPinActivityContract = registerForActivityResult(OpenPinActivityContract()) { result ->
        if (result is SplashScreenResult.PinRegistered) {
            mPresenter.onPinRegistered()
        }
    }
    override fun navigateToPin() {
        openPinActivityContract.launch(Unit)
    }

    private val openBiometricActivityContract = registerForActivityResult(OpenBiometricActivityContract()) { result ->
        if (result is SplashScreenResult.PinRegistered) {
            mPresenter.onPinRegistered()
        } else if (result is SplashScreenResult.ShowPinActivity) {
            // ShowPinActivity falls back to the PIN screen; any other biometric result is dropped.
            navigateToPin()
        }
    }
    override fun navigateToBiometrics() {
        openBiometricActivityContract.launch(false)
    }

    override fun navigateToSelectAgency() {
        startActivity(Intent(this, SelectAgencyActivity::class.java))
        finish()
    }

    override fun closeApp() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result for this request closes the app
        if(requestCode == Constant.UPDATE_REQUEST_CODE && resultCode == RESULT_CANCELED) {
            closeApp()
        }
    }
}
