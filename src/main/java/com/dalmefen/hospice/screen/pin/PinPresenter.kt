/*
 * Drives the PIN screen by passing entered PINs to PinModel, mirroring the model's entry state on
 * PinView and counting failed attempts. A logout chosen by the user and the forced logout after
 * too many failures both end the auth session on the IO dispatcher, then disable the PIN check,
 * clear agency info and log the view out; an exception shows a failure dialog instead. On resume
 * the entry state is restored and, outside offline mode, an update check runs or the user is asked
 * to check the connection.
 */
package com.dalmefen.hospice.screen.pin

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.GetAppUpdateNavigationStateUseCase
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PinPresenter(private val mView: PinView, private val mModel: PinModel) : BasePresenter(mView), CoroutineScope,
    KoinComponent {

    /**
     * Coroutines launched here run on the UI dispatcher plus job, so view calls made after
     * withContext(io) return to that dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    private val appDispatchers by inject<IAppDispatchers>()

    private val getAppUpdateNavigationStateUseCase: GetAppUpdateNavigationStateUseCase by inject()

    /**
     * Failed attempts still allowed; nothing in this class resets it, so the count lasts as long
     * as the presenter.
     */
    private var mPinAttempts = 5

    override fun onCreated() {
        super.onCreated()
        if (isFlavorDev()) {
            onUpdateNotAvailable()
        }
    }

    fun showLogoutDialog() {
        mView.showLogoutAlert()
    }

    fun onLogoutClicked() {
        mView.showLoading(true)
        launch {
            try {
                withContext(appDispatchers.io()) {
                    endAuthSession()
                }
                mView.showToast(R.string.logout_successful)
                handleLogout()
            } catch (e: Exception) {
                e.printStackTrace()
                onLogoutFailed()
            }
        }
    }

    fun onMaxPinAttemptsExceeded() {
        mView.showLoading(true)
        launch {
            try {
                withContext(appDispatchers.io()) {
                    endAuthSession()
                }
                mView.showError(R.string.pin_data_reset)
                handleLogout()
            } catch (e: Exception) {
                e.printStackTrace()
                onLogoutFailed()
            }
        }
    }

    private fun onLogoutFailed() {
        mView.showLoading(false)
        mView.showDialog(R.string.logout_title, R.string.logout_failed_message);
    }

    private fun handleLogout() {
        launch {
            onLogoutSuccess()
            mModel.disablePinCheck()
            SessionUtil.clearAgencyInfo()
            mView.showLoading(false)
            mView.logout()
        }
    }

    override fun onResume() {
        super.onResume()
        initPinView()
        if (isWorkOfflineModeEnabled()) {
            return
        }

        if (hasInternet) {
            checkForUpdate(2)
        } else {
            launch {
                mView.showDialogCheckInternet(
                    positive = { checkForUpdate(2) },
                    negative = { }
                )
            }
        }
    }

    private fun initPinView() {
        // UNKNOWN means the model has no state yet, so the model works it out once before the
        // state is pushed to the view.
        if (mModel.getPinEntryState() === PinModel.PinEntryState.UNKNOWN) {
            mModel.initPinEntryState()
        }
        onPinEntryStateChanged(mModel.getPinEntryState())
    }

    private fun onPinEntryStateChanged(newEntryState: PinModel.PinEntryState) {
        mView.transitionToPinEntryState(newEntryState)
    }

    /**
     * Called by the UI, sends the PIN to the presenter to be
     * processed (validated, stored, verified, removed, etc).
     */
    fun onPinComplete() {
        val pin = mView.getPin()
        val newEntryState = mModel.setSetupPin(pin)

        // The view changes only when setSetupPin actually moved the model to a new state.
        if (mModel.stateChanged()) {
            onPinEntryStateChanged(newEntryState)
        }
    }

    fun onPinEntryCleared() {
        mModel.clearPin()
    }

    override fun onPause() {
        // A FINISHED entry survives pausing, while a partial entry is dropped so the user starts
        // over on return.
        if (mModel.getPinEntryState() !== PinModel.PinEntryState.FINISHED) {
            mModel.reset()
            mView.clearPin()
        }
    }

    fun setPinState(pinEntryState: Any) {
        mModel.setPinState(pinEntryState)
    }

    fun deleteStoredPin() {
        mModel.deletePin()
    }

    fun handleInvalidPinAttempts() {
        // Starting from 5, failures leave 4, 3 and 2, each shown as a remaining-count toast, then
        // 1, which shows the reset warning, and the fifth failure deletes the stored PIN and
        // forces logout.
        mPinAttempts--

        when {
            mPinAttempts > 1 -> mView.toastRemainingAttempts(mPinAttempts)
            mPinAttempts == 1 -> mView.toastDataResetWarning()
            else -> {
                deleteStoredPin()
                onMaxPinAttemptsExceeded()
            }
        }
    }


}
