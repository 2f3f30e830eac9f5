/*
 * Drives a biometric unlock screen: creation wires the view's click handling and launch info, and
 * each resume shows the biometric prompt when the hardware supports it. The prompt gets a
 * Signature made after a key pair is created through SignatureHelper, which needs API 23 or
 * higher. View callbacks then close the screen on success, toast and fall back to the PIN screen
 * on error, or only toast on an unknown error. Logout asks for confirmation, ends the auth session
 * on the IO dispatcher, then hides loading and navigates to main.
 */
package com.dalmefen.hospice.screen.biometrics

import android.content.Context
import android.os.Build
import android.util.Base64
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.util.SignatureHelper
import com.dalmefen.hospice.util.Utility
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import java.security.Signature
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Presenter of Biometrics View. Contains communication between Biometrics View and HTTP activities.
 *
 * @property view Contract between [BiometricsPresenter] and its corresponding view
 */
class BiometricsPresenter(private val view: BiometricsContract.View) : BasePresenter(view),
    BiometricsContract.Presenter,
    CoroutineScope,
    KoinComponent {
    private val context: Context by inject()
    private val appDispatchers: IAppDispatchers by inject()

    /**
     * Read on each launch, so every coroutine here runs on the UI dispatcher under job, and
     * cancelling job cancels all of them.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    override fun onCreated() {
        super.onCreated()
        view.registerClickListener()
        view.getAppLaunchInfo()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen shows the prompt again.
        onBiometricsLoginClicked()
    }

    /**
     * Checks whether the device has biometrics hardware support.
     *
     * @return A false or true [Boolean] value based on the hardware support.
     */
    fun checkBiometricSupport(): Boolean {
        return Utility.hasBiometricsHardwareSupport(context)
    }

    /**
     * Generate a signature to be used with Cryptography-based biometric authentication.
     *
     * @return [Signature]
     */
    fun generateSignature(): Signature {
        val signature: Signature
        // Every failure becomes a RuntimeException: pre-M devices, a null signature and
        // key-generation errors. onBiometricsLoginClicked does not catch it.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val publicKey = Base64.encodeToString(
                    SignatureHelper.generateKeyPair(SignatureHelper.KEY_NAME, true).public.encoded,
                    Base64.URL_SAFE
                )
                val key = SignatureHelper.KEY_NAME
                signature = SignatureHelper.generateSignature()
                    ?: throw NullPointerException("Unable to generate a signature")
            } else throw IllegalStateException("Signature cannot be generated because SDK requirement is >= 23")
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
        return signature
    }

    fun performLogoutRequest() {
        view.showLoading(true)
        launch {
            try {
                // withContext suspends until endAuthSession returns, so success handling starts
                // only after the session ends. Any exception goes to the catch, which hides
                // loading and shows the failure dialog.
                withContext(appDispatchers.io()) { endAuthSession() }
                handleLogoutResponse()
            } catch (e: Exception) {
                e.printStackTrace()
                view.showLoading(false)
                view.showDialog(R.string.logout_title, R.string.logout_failed_message)
            }
        }
    }

    fun handleLogoutResponse() {
        launch {
            // onLogoutSuccess runs before loading is hidden and the view navigates away.
            onLogoutSuccess()
            view.showLoading(false)
            view.navigateToMain()
        }
    }

    override fun onBiometricsLoginClicked() {
        if (checkBiometricSupport()) {
            view.promptBiometrics(generateSignature())
        }
    }

    override fun onLogoutClicked() {
        launch {
            // Confirming starts the logout request; cancelling only dismisses the dialog.
            view.showLogoutConfirmation(
                { performLogoutRequest() },
                { view.dismissDialog() }
            )
        }
    }

    override fun onBiometricsAuthenticationSuccess() {
        launch {
            view.closeView()
        }
    }

    /**
     * Failed Biometrics Login
     *
     * Shows an error and navigates to the PIN screen.
     */
    override fun onBiometricsAuthenticationError() {
        launch {
            // The toast is shown before the view moves to the PIN screen.
            view.toastBiometricsError()
            view.navigateToPin()
        }
    }

    override fun onBiometricsAuthenticationUnknownError() {
        launch {
            view.toastBiometricsUnknownError()
        }
    }
}
