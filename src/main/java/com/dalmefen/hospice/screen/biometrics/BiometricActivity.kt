/*
 * Runs a biometric unlock screen whose decisions belong to BiometricsPresenter: the activity
 * creates the presenter in initPresenter, forwards lifecycle and click events to it, and carries
 * out the view calls it makes back. The presenter passes in a Signature for promptBiometrics, and
 * the prompt's callback reports success, cancel or lockout, or a missing crypto result back to the
 * presenter. The AppLaunch extra, read by getAppLaunchInfo, chooses the prompt subtitle and
 * whether closeView reports RESULT_OK. Logout waits on a suspending confirmation dialog before
 * going to the identity login screen.
 */
package com.dalmefen.hospice.screen.biometrics

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.biometric.BiometricPrompt

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivityBiometricBinding
import com.dalmefen.hospice.screen.identitylogin.IdentityLoginActivity
import com.dalmefen.hospice.screen.pin.PinActivity
import com.dalmefen.hospice.screen.pin.PinSecurityHelper

import es.dmoral.toasty.Toasty

import java.security.Signature
import java.util.concurrent.Executor

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.koin.android.ext.android.inject

class BiometricActivity : BaseActivity(), BiometricsContract.View {
    companion object {
        @JvmStatic
        fun newIntent(context: Context, appLaunch: Boolean): Intent {
            return Intent(context, BiometricActivity::class.java).apply {
                // This key must match the one read in getAppLaunchInfo.
                putExtra("AppLaunch", appLaunch)
            }
        }

        @JvmStatic
        fun newIntentWithFlags(context: Context, appLaunch: Boolean): Intent {
            return Intent(context, BiometricActivity::class.java).apply {
                // With CLEAR_TOP and SINGLE_TOP, an existing instance of this screen is reused and
                // anything above it is cleared.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("AppLaunch", appLaunch)
            }
        }
    }

    private lateinit var mPresenter: BiometricsPresenter
    private lateinit var mBiometricPrompt: BiometricPrompt
    private lateinit var binding: ActivityBiometricBinding
    private var mIsAppLaunched: Boolean = false
    private var mSignedMessage: String? = null
    private val pinSecurityHelper: PinSecurityHelper by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBiometricBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // mPresenter is lateinit, so initPresenter must already have run here or this line throws.
        // binding is set first so that presenter callbacks such as registerClickListener can reach
        // the views.
        mPresenter.onCreated()
    }

    override  fun registerClickListener() {
        binding.biometricsLogin.setOnClickListener {
            mPresenter.onBiometricsLoginClicked()
        }
        binding.logout.setOnClickListener {
            mPresenter.onLogoutClicked()
        }
    }

    override fun inflateHospiceLoaderLayout(): View = binding.hLoader.hospiceLoading

    override fun onResume() {
        super.onResume()
        mPresenter.onResume()
    }

    override fun initPresenter(): Presenter {
        mPresenter = BiometricsPresenter(this)
        return mPresenter
    }

    override fun navigateToPin() {
        // This screen is finished before PinActivity starts, so back from the PIN screen does not
        // return here.
        finish()
        Intent(this, PinActivity::class.java).apply {
            putExtra(getString(R.string.launchDashboard), false)
        }.also { intent ->
            startActivity(intent)
        }
    }

    override fun navigateToMain() {
        val  intent = Intent(this, IdentityLoginActivity::class.java).apply {
            // If IdentityLoginActivity is already in the task, CLEAR_TOP removes the activities
            // above it.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        showToast(R.string.logout_successful)
        startActivity(intent)
        finish()
    }

    override fun getAppLaunchInfo() {
        intent.extras?.run {
            // getBoolean returns false when the key is absent. With no extras at all,
            // mIsAppLaunched keeps its false default.
            mIsAppLaunched = getBoolean("AppLaunch")
        }
    }

    override fun promptBiometrics(signature: Signature) {
        val executor: Executor = getMainThreadExecutor()
        val biometricPrompt = getAuthenticationCallback()
        mBiometricPrompt = BiometricPrompt(this, executor,
            biometricPrompt)
        val subtitle = if(mIsAppLaunched) getString(R.string.use_biometrics) else getString(R.string.setup_biometrics)
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.app_name))
            .setSubtitle(subtitle)
            .setNegativeButtonText(getString(R.string.cancel))
            .build()

        // Wrapping the signature in a CryptoObject ties it to this authentication, and the success
        // callback checks that it comes back.
        mBiometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(signature))
    }

    private fun getAuthenticationCallback() : BiometricPrompt.AuthenticationCallback {
        return object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // Only the cancel button and a temporary lockout reach the presenter. Any other
                // error code is dropped and the screen stays as it is.
                when(errorCode) {
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                        mPresenter.onBiometricsAuthenticationError()
                    }
                    BiometricPrompt.ERROR_LOCKOUT -> {
                        mPresenter.onBiometricsAuthenticationError()
                    }
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)

                // Success counts only when the result carries the crypto object with its
                // signature. Otherwise it is reported as an unknown error.
                if(result.cryptoObject != null && result.cryptoObject!!.signature != null) {
                    mPresenter.onBiometricsAuthenticationSuccess()
                } else {
                    mPresenter.onBiometricsAuthenticationUnknownError()
                }

            }

            /**
             * A single unrecognised attempt leaves the prompt open for another try, so nothing is
             * sent to the presenter.
             */
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
            }
        }
    }

    private class MainThreadExecutor : Executor {
        /**
         * The no-argument Handler binds to the Looper of the thread that constructs it. When built
         * from promptBiometrics on the UI thread, the prompt callbacks run there.
         */
        private val handler = Handler()
        override fun execute(r: Runnable) {
            handler.post(r)
        }
    }

    private fun getMainThreadExecutor(): Executor {
        return MainThreadExecutor()
    }

    override suspend fun showLogoutConfirmation(confirmed : () -> Unit, cancelled : () -> Unit) {
        // The coroutine suspends until one of the two dialog buttons resumes it. It resumes first,
        // then runs the matching callback.
        suspendCoroutine<Unit> { cont ->
            val cancel  = DialogInterface.OnClickListener { dialog, which ->
                cont.resume(Unit)
                cancelled()
            }
            val done = DialogInterface.OnClickListener { dialog, which ->
                cont.resume(Unit)
                confirmed()
            }
            showDialog(
                title = getString(R.string.logout_title),
                message = getString(R.string.logout_warning_message),
                cancel = true,
                negTitle = getString(R.string.cancel),
                posTitle = getString(R.string.yes),
                negClick = cancel, posClick = done)
        }
    }

    override fun toastBiometricsError() {
        Toasty.error(this, getString(R.string.biometrics_error)).show()
    }

    override fun toastBiometricsUnknownError() {
        Toasty.error(this, getString(R.string.default_error_msg)).show()
    }

    override fun closeView() {
        // The PIN-check state is reset on every close.
        pinSecurityHelper.resetPinCheck()
        // Only a non-launch opening sends RESULT_OK back to its caller.
        if(!mIsAppLaunched){
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    /**
     * Back is swallowed, so the user can leave only by authenticating or logging out.
     */
    override fun onBackPressed() {
        //NO-OP
    }
}
