package com.dalmefen.hospice.screen.pin

import com.dalmefen.hospice.screen.pin.PinModel.PinEntryState.*
import com.dalmefen.hospice.util.pin.IPinKeyStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds business logic and screen flow control for PinActivity.
 *
 */
class PinModel : KoinComponent {
    /**
     * Different states for our PinActivity UI.
     *
     *  * INITIAL_SETUP state requires input and saves the pin as SETUP.
     *  * CONFIRM_INITIAL_SETUP when entering the pin for second time, if matches
     * we are finished. If it doesn't match, we move to INITIAL_SETUP_MISMATCH.
     *  * INITIAL_SETUP_MISMATCH when first step of SETUP, pin does not match the CONFIRM pin.
     *  * PIN_RESELECTED when the key store reports the pin as reselected.
     *  * NORMAL_ENTRY standard pin entry. If it matches the saved PIN,
     * we move to next screen.
     *  * INVALID_ENTRY when normal entry fails and we should try again.
     *  * RESET_PIN user has chosen to reset pin from existing pin option. This will bring him to
     * re-enter the current pin choice.
     *  * REENTER_CURRENT_PIN when entered RESET_PIN pin is not correct. User gets to enter it again.
     *  * FINISHED goes to next screen
     *
     */
    enum class PinEntryState {
        INITIAL_SETUP,
        CONFIRM_INITIAL_SETUP,
        INITIAL_SETUP_MISMATCH,
        PIN_RESELECTED,
        NORMAL_ENTRY,
        INVALID_ENTRY,
        RESET_PIN,
        REENTER_CURRENT_PIN,
        FINISHED,
        UNKNOWN
    }

    /**
     * Read once at construction; deletePin() sets it to "" so a later reset() starts a new setup.
     */
    private var mStoredPinString: String?
    private var mSetupPinString = ""
    private var mEnteredPinString = ""
    /**
     * Requested mode, set through setPinState(); initPinEntryState() only checks whether it is
     * RESET_PIN.
     */
    private var mPinState = PinEntryState.NORMAL_ENTRY
    /**
     * Stays UNKNOWN, and input is ignored, until initPinEntryState() or reset() runs.
     */
    private var mPinEntryState = PinEntryState.UNKNOWN
    private lateinit var mPreviousPinEntryState: PinEntryState
    private val mPinKeyStore: IPinKeyStore by inject()
    private val pinSecurityHelper: PinSecurityHelper by inject()
    fun initPinEntryState() {
        // An empty stored pin is treated like no pin at all and starts setup.
        mPinEntryState = if (!mStoredPinString.isNullOrEmpty()) {
            if (mPinState == RESET_PIN) {
                RESET_PIN
            } else {
                NORMAL_ENTRY
            }
        } else {
            INITIAL_SETUP
        }
        // Keeps previous equal to current so the first stateChanged() after init is false.
        mPreviousPinEntryState = mPinEntryState

    }

    /**
     * Runs after the property initializers above, so the injected key store delegate exists when
     * the pin is read.
     */
    init {
        mStoredPinString = getStoredPin()
    }

    /**
     * Get the pin string that is currently stored as the correct value in secure storage.
     */
    private fun getStoredPin(): String? {
        return mPinKeyStore.getPin()
    }

    fun setSetupPin(pin: String): PinEntryState {
        updatePinEntryState(pin)
        return getPinEntryState()
    }

    /**
     * Checks each entered pin and determines the setup and validation states.
     *
     *
     * If it finds the pin to be correct, it calls to save the pin and sets state as finished.
     */
    private fun updatePinEntryState(pin: String) {
        when (getPinEntryState()) {
            INITIAL_SETUP -> {
                mEnteredPinString = pin
                // A reselected pin leaves mSetupPinString unchanged and needs a fresh first entry.
                if (!mPinKeyStore.isPinReselected(mEnteredPinString)) {
                    mSetupPinString = mEnteredPinString
                    setPinEntryState(CONFIRM_INITIAL_SETUP)
                } else {
                    setPinEntryState(PIN_RESELECTED)
                }
            }
            CONFIRM_INITIAL_SETUP -> {
                // Example: after INITIAL_SETUP moves here, previous is INITIAL_SETUP, so this is
                // true once. Setting the same state makes previous equal current for later calls.
                if (stateChanged()) {
                    clearPin()
                    setPinEntryState(CONFIRM_INITIAL_SETUP)
                }
                mEnteredPinString = pin
                if (pin == mSetupPinString) {
                    storePinSecurely(mEnteredPinString)
                    setPinEntryState(FINISHED)
                } else {
                    setPinEntryState(INITIAL_SETUP_MISMATCH)
                }
            }
            // The pin given in an error state is only recorded, not checked. The next call is
            // evaluated in the restored entry state.
            INITIAL_SETUP_MISMATCH, PIN_RESELECTED -> {
                if (stateChanged()) {
                    clearPin()
                    setPinEntryState(INITIAL_SETUP)
                }
                mEnteredPinString = pin
            }
            NORMAL_ENTRY -> {
                mEnteredPinString = pin
                // A null stored pin never matches.
                if (pin == mStoredPinString) {
                    setPinEntryState(FINISHED)
                } else {
                    setPinEntryState(INVALID_ENTRY)
                }
            }
            REENTER_CURRENT_PIN -> {
                if (stateChanged()) {
                    clearPin()
                    setPinEntryState(RESET_PIN)
                }
                mEnteredPinString = pin
            }
            RESET_PIN -> {
                mEnteredPinString = pin
                if (pin == mStoredPinString) {
                    // The current pin is verified, so the flow continues as a fresh two-step
                    // setup.
                    clearPin()
                    setPinEntryState(INITIAL_SETUP)
                } else {
                    setPinEntryState(REENTER_CURRENT_PIN)
                }
            }
            INVALID_ENTRY -> {
                if (stateChanged()) {
                    setPinEntryState(NORMAL_ENTRY)
                    clearPin()
                }
                mEnteredPinString = pin
            }
            else -> {
            }
        }

    }

    fun reset() {
        clearPin()
        this.initPinEntryState()
    }

    fun stateChanged(): Boolean {
        return mPreviousPinEntryState != mPinEntryState
    }

    private fun storePinSecurely(pin: String) {
        mPinKeyStore.savePin(pin)
    }

    private fun setPinEntryState(pinEntryState: PinEntryState) {
        mPreviousPinEntryState = mPinEntryState
        mPinEntryState = pinEntryState
    }

    fun clearPin() {
        mEnteredPinString = ""
    }

    fun deletePin() {
        mStoredPinString = ""
        mPinKeyStore.deletePin()
    }

    fun getPinEntryState(): PinEntryState {
        return mPinEntryState
    }

    fun setPinState(state: Any) {
        // Throws ClassCastException for anything that is not a PinEntryState. It takes effect at
        // the next initPinEntryState() or reset().
        mPinState = state as PinEntryState
    }

    fun disablePinCheck() {
        pinSecurityHelper.disablePinCheck()
    }

}
