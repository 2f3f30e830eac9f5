/*
 * Runs a four-box PIN entry screen and shows whichever entry state a PinPresenter picks. Typed
 * digits go through text watchers that move focus from box to box. When the last box fills, the
 * presenter is asked to evaluate the PIN, and it pulls the digits back with getPin. The presenter
 * answers through transitionToPinEntryState, which updates the label and clears the boxes; some
 * states schedule another presenter call after a delay. Launch extras decide whether the dashboard
 * opens on success and which state the presenter starts in.
 */
package com.dalmefen.hospice.screen.pin

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.databinding.ActivityPinScreenBinding
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.identitylogin.IdentityLoginActivity
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.firebase.AnalyticsUtil
import es.dmoral.toasty.Toasty
import java.util.Observable
import org.koin.android.ext.android.inject

/**
 * Pause in milliseconds before the presenter is called again after a mismatch or an invalid entry,
 * so the error label stays visible for one second.
 */
private const val CHANGE_STATE_DELAY = 1000L
private const val PIN_ENTRY_STATE = "pinEntryState"
/**
 * Pause in milliseconds before the confirm prompt replaces the first setup entry.
 */
private const val TRANSITION_DELAY = 250L

class PinActivity : BaseActivity(), PinView{

    private lateinit var  binding: ActivityPinScreenBinding


    /**
     * Set once in initPresenter from the launch extras. When true, dismiss opens the dashboard
     * before this screen finishes.
     */
    private var mLaunchDashboard: Boolean = false;
    private val pinSecurityHelper: PinSecurityHelper by inject()

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, PinActivity::class.java)
        }

        // SINGLE_TOP with CLEAR_TOP reuses an existing instance and removes any activities above
        // it. NEW_TASK allows a start from a non-activity context.
        fun newIntentWithFlags(context: Context): Intent {
            return Intent(context, PinActivity::class.java).apply {
                this.flags =
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        fun newIntentWithFlagsLaunchDashboard(context: Context): Intent {
            val intent: Intent = newIntentWithFlags(context)
            // The key is a string resource, and initPresenter reads the extra back with the same
            // resource, so both sides must use the same key.
            intent.putExtra(context.getString(R.string.launchDashboard), true)
            return intent
        }

        fun newChangePinIntent(
            context: Context,
            pinEntryState: PinModel.PinEntryState,
        ): Intent {
            return Intent(context, PinActivity::class.java).apply {
                // initPresenter reads this extra with the same literal key and passes it to
                // setPinState.
                putExtra("pinEntryState", pinEntryState)
            }
        }


    }


    /**
     * mPresenter is lateinit and must already be set by initPresenter at this point, or onCreated
     * throws. Listeners are wired before onCreated, so a state the presenter applies right away
     * finds the boxes already linked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPinScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initListeners()
        mPresenter.onCreated()
        AnalyticsUtil.logPinScreen()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.onResume()
    }

    lateinit var mPresenter: PinPresenter

    override fun inflateHospiceLoaderLayout(): View {
        // Depends on binding, so it is only valid after inflation in onCreate.
        return binding.hLoader.hospiceLoading
    }

    override fun initPresenter(): BasePresenter {
        mPresenter = PinPresenter(this, PinModel())
        // A missing extra yields null from the cast, and the elvis falls back to false.
        mLaunchDashboard = intent?.extras?.get(getString(R.string.launchDashboard)) as Boolean? ?: false
        val pinEntryState = intent?.extras?.get("pinEntryState")
        // The state is forwarded only when the extra exists; otherwise the presenter keeps its own
        // starting state.
        pinEntryState?.let { mPresenter.setPinState(it) }
        return mPresenter
    }

    override fun toastDataResetWarning() {
        Toasty.warning(
            this,
            R.string.pin_data_reset_warning
        ).show()
    }

    override fun toastRemainingAttempts(attempts: Int) {
        // The count is placed before the localized text, for example 2 gives "2 " followed by the
        // resource string.
        Toasty.warning(this, "$attempts ${getString(R.string.pin_attempts_remaining)}").show()
    }

    override fun showError(message: Int) {
        Toasty.error(
            this,
            message
        ).show()
    }

    /**
     * Each of the first three boxes moves focus to the next once it holds text. clearPin sets
     * every box to empty, which fires these watchers with empty text, so the isNotEmpty checks
     * keep a reset from advancing focus or submitting the PIN.
     */
    private fun initListeners() {
        binding.pinText1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val pin1 : String =  binding.pinText1.text.toString()
                if( pin1.isNotEmpty()) {
                    binding.pinText1.clearFocus()
                    binding.pinText2.requestFocus()
                }
            }
        })

        binding.pinText2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val pin2 : String =  binding.pinText2.text.toString()
                if( pin2.isNotEmpty()) {
                    binding.pinText2.clearFocus()
                    binding.pinText3.requestFocus()
                }            }
        })

        binding.pinText3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val pin3 : String =  binding.pinText3.text.toString()
                if( pin3.isNotEmpty()) {
                    binding.pinText3.clearFocus()
                    binding.pinText4.requestFocus()
                }            }
        })

        binding.pinText4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val pin4 : String =  binding.pinText4.text.toString()
                if( pin4.isNotEmpty()) {
                    // Only the fourth box triggers evaluation. Boxes one to three may still be
                    // empty if focus was moved by hand.
                    mPresenter.onPinComplete()
                    dismissKeyboard()
                }            }
        })

        // The key event's action is not checked, so this can run on both key down and key up.
        // Returning false lets the box still apply its default key handling.
        binding.pinText2.setOnKeyListener { _: View, t: Int, _: KeyEvent ->
            if (t == KeyEvent.KEYCODE_DEL) {
                binding.pinText2.setText("")
                binding.pinText1.requestFocus()
            }
            false
        }

        binding.pinText3.setOnKeyListener { _: View, t: Int, _: KeyEvent ->
            if (t == KeyEvent.KEYCODE_DEL) {
                binding.pinText3.setText("")
                binding.pinText2.requestFocus()
            }
            false
        }

        // Unlike boxes two and three, this box only moves focus back and does not clear its own
        // text.
        binding.pinText4.setOnKeyListener { _: View, t: Int, _: KeyEvent ->
            if (t == KeyEvent.KEYCODE_DEL) {
                binding.pinText3.requestFocus()
            }

            false
        }

        binding.logoutTextView.setOnClickListener {
            mPresenter.showLogoutDialog()
        }
    }

    /**
     * The label is set before clearPin, and clearPin does not touch the label, so the message
     * stays visible after the boxes reset.
     */
    private fun showInvalidPinAttempt() {
        binding.pinLabel.text = getString(R.string.invalid_pin_attempt_try_again)
        clearPin()
        // Counting and any lockout warning are left to the presenter, which may call
        // toastRemainingAttempts or toastDataResetWarning.
        mPresenter.handleInvalidPinAttempts()
    }

    override fun clearPin() {
        binding.pinText1.setText("")
        binding.pinText2.setText("")
        binding.pinText3.setText("")
        binding.pinText4.setText("")
        binding.pinText1.requestFocus()
    }

    override fun getPin(): String {
        return buildPin()
    }

    /**
     * Joins the four boxes in order, for example "1", "2", "3", "4" gives "1234". Empty boxes add
     * nothing, so a partial entry gives a shorter string.
     */
    private fun buildPin(): String {
        return  "" +
                binding.pinText1.text.toString() +
                binding.pinText2.text.toString() +
                binding.pinText3.text.toString() +
                binding.pinText4.text.toString()
    }

    private fun showInvalidPinSetupMismatch() {
        clearPin()
        binding.pinLabel.text = getString(R.string.pin_code_mismatch_try_again)
    }

    private fun showInitialPinSetupEntry() {
        clearPin()
        binding.pinLabel.text = getString(R.string.setup_pin_code)
    }

    private fun showSelectDifferentPin() {
        clearPin()
        binding.pinLabel.text = getString(R.string.pin_code_reselected)
    }

    private fun showConfirmInitialPinSetupEntry() {
        clearPin()
        binding.pinLabel.text = getString(R.string.confirm_pin_code)
    }

    private fun showNormalPinEntry() {
        clearPin()
        binding.pinLabel.text = getString(R.string.enter_pin_code)
    }

    private fun verifyNormalPinEntry() {
        clearPin()
        binding.pinLabel.text = getString(R.string.verify_pin_code)
    }

    /**
     * Each prompt state clears the boxes and sets a label. In the three error states, the error
     * shows first, and after CHANGE_STATE_DELAY the presenter is called again to choose the next
     * state. REENTER_CURRENT_PIN reuses the setup mismatch label.
     */
    override fun transitionToPinEntryState(pinEntryState: PinModel.PinEntryState) {
        when (pinEntryState) {
            PinModel.PinEntryState.INITIAL_SETUP ->
                showInitialPinSetupEntry()
            PinModel.PinEntryState.CONFIRM_INITIAL_SETUP ->
                runDelayed(this::showConfirmInitialPinSetupEntry, TRANSITION_DELAY)
            PinModel.PinEntryState.PIN_RESELECTED ->
                showSelectDifferentPin()
            PinModel.PinEntryState.NORMAL_ENTRY ->
                showNormalPinEntry()
            PinModel.PinEntryState.RESET_PIN ->
                verifyNormalPinEntry()
            PinModel.PinEntryState.REENTER_CURRENT_PIN -> {
                showInvalidPinSetupMismatch()
                runDelayed({ mPresenter.onPinComplete() }, CHANGE_STATE_DELAY)
            }
            PinModel.PinEntryState.INITIAL_SETUP_MISMATCH -> {
                showInvalidPinSetupMismatch()
                runDelayed({ mPresenter.onPinComplete() }, CHANGE_STATE_DELAY)
            }
            PinModel.PinEntryState.INVALID_ENTRY -> {
                showInvalidPinAttempt()
                runDelayed({ mPresenter.onPinComplete() }, CHANGE_STATE_DELAY)
            }
            // FINISHED is the only state that closes the screen.
            PinModel.PinEntryState.FINISHED -> dismiss()
            else -> Unit
        }
    }

    private fun runDelayed(action: () -> Unit, delay: Long) {
        // Handler() with no arguments binds to the calling thread's looper, so the action runs on
        // the same thread that scheduled it.
        Handler().postDelayed({ action() }, delay)
    }

    /**
     * The dashboard is started before finish, so it is already launching as this activity closes.
     * RESULT_OK tells a caller that started this screen for a result that the PIN step succeeded.
     */
    override fun dismiss() {
        if (mLaunchDashboard) {
            startActivity(Intent(this, DashboardActivity::class.java))
        }
        pinSecurityHelper.resetPinCheck()
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun update(o: Observable, arg: Any) {

    }

    override fun dispatchLogoutRequest(intent : Intent) {
        startActivity(intent)
    }

    /**
     * Cancel only closes the dialog. Yes hands the decision to presenter.onLogoutClicked, the same
     * call that onActivityResult makes.
     */
    override fun showLogoutAlert() {

        val cancelListener =
            DialogInterface.OnClickListener { _: DialogInterface, _: Int ->
                dismissDialog()
            }
        val okListener =
            DialogInterface.OnClickListener { _: DialogInterface, _: Int ->
                mPresenter.onLogoutClicked()
            }
        val title = resources.getString(R.string.logout_title)
        val message = resources.getString(R.string.logout_warning_message)
        val cancelButton = resources.getString(R.string.cancel)
        val yesButton = resources.getString(R.string.yes)
        showDialog(title, message, true, cancelButton, yesButton, cancelListener, okListener)
    }

    override fun logout() {
        // CLEAR_TOP removes any activities above an existing login instance, and finish removes
        // this screen as well.
        val loginIntent = Intent(this, IdentityLoginActivity::class.java).apply {
            this.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(loginIntent)
        finish()
    }

    //A result with data for request 1133 logs the user out.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored. Any non-null data under the logout request code is treated as a
        // logout.
        if (requestCode == Constant.LOGOUT_REQUEST_CODE && data != null) {
            mPresenter.onLogoutClicked()
        }
    }

    //Lock the user to this screen!
    override fun onBackPressed() {
        //Do nothing intentionally!
    }
}
