/*
 * Shows the settings screen and passes its user actions to a SettingsPresenter, which calls back
 * through the SettingsView methods to set up listeners and switch states. Biometric enrolment and
 * PIN changes run through activity result launchers whose callbacks report outcomes with toasts
 * and update the presenter. Password changes open an external view intent only when the device has
 * internet access. The binding must be inflated in onCreateView, and mPresenter assigned by
 * initPresenter, before onViewCreated starts the presenter.
 */
package com.dalmefen.hospice.screen.menu.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentPatientSettingsBinding
import com.dalmefen.hospice.screen.activityresultcontracts.ChangePinContract
import com.dalmefen.hospice.screen.activityresultcontracts.RequestBiometricsContract
import com.dalmefen.hospice.screen.pin.PinActivity
import com.dalmefen.hospice.service.offline.OfflineUtility
import com.dalmefen.hospice.uihelper.backpressedlistener.OnBackPressedListener
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.Utility
import es.dmoral.toasty.Toasty

/**
 * Back presses pop the navigation back stack, both from the toolbar arrow and through
 * OnBackPressedListener.
 */
class SettingsFragment : BaseFragment(),
    SettingsView,
    OnBackPressedListener {

    private lateinit var mBinding: FragmentPatientSettingsBinding
    private lateinit var mPresenter: SettingsPresenter

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as registerForActivityResult requires. A denied result unchecks the switch the user had just
     * turned on and clears the stored setting; any other result does nothing.
     */
    private val openRequestBiometrics =
        registerForActivityResult(RequestBiometricsContract(),
            ActivityResultCallback { result ->
                if (result == RequestBiometricsContract.Result.BiometricsEnabled) {
                    mPresenter.enableBiometrics()
                    Toasty.info(
                        mBinding.biometricSwitch.context,
                        getString(R.string.biometrics_success)
                    ).show()
                } else if (result == RequestBiometricsContract.Result.BiometricsDisabled) {
                    mBinding.biometricSwitch.isChecked = false
                    mPresenter.disableBiometrics()
                    Toasty.error(
                        mBinding.biometricSwitch.context,
                        getString(R.string.biometrics_failure)
                    ).show()
                }
            })

    /**
     * Both known outcomes only show an info toast, using the biometric switch's context; other
     * results are ignored.
     */
    private val openChangePin =
        registerForActivityResult(ChangePinContract(),
            ActivityResultCallback { result ->
                if (result == ChangePinContract.Result.PinChanged) {
                    Toasty.info(
                        mBinding.biometricSwitch.context,
                        getString(R.string.pin_change_successful)
                    ).show()
                } else if (result == ChangePinContract.Result.PinNotChanged) {
                    Toasty.info(
                        mBinding.biometricSwitch.context,
                        getString(R.string.pin_change_unsuccessful)
                    ).show()
                }
            })

    override fun inflateHospiceLoaderLayout(): View? {
        return mBinding.hLoader.hospiceLoading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentPatientSettingsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.title = getString(R.string.settings)
        // The subtitle comes from the "PatientName" argument, which is absent when getNewInstance
        // got a null bundle.
        setSubTitle(arguments?.getString("PatientName"))
        // The presenter starts last, so the toolbar and binding are ready when it calls back into
        // the view.
        mPresenter.onCreated()
    }

    override fun setOnNavigationClickListener() {
        // Returns without wiring the arrow when the fragment is not attached to an activity.
        if (activity == null) {
            return
        }
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
        mBinding.toolbar.setNavigationOnClickListener {
            onBackPressed()
            Log.d(javaClass.simpleName, "onBackPressed()")
        }
    }

    override fun initPresenter(): SettingsPresenter {
        mPresenter = SettingsPresenter(this, SettingsModel())
        return mPresenter
    }

    override fun setOnChangePasswordListener() {
        mBinding.changePasswordLabel.setOnClickListener { onChangePasswordClick() }
    }

    private fun onChangePasswordClick() {
        if (activity == null) {
            return
        }
        // Without internet the page cannot load, so a toast is shown instead of starting the
        // intent.
        if (Utility.hasInternet(requireActivity())) {
            Log.d(javaClass.simpleName, "Requesting password change...")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://identity.vendor.example/profile/security/change-password/")
            startActivity(intent)
        } else {
            showToast(R.string.unable_change_password)
        }
    }

    override fun setOnChangePinListener() {
        mBinding.changePinLabel.setOnClickListener { onChangePinClick() }
    }

    private fun onChangePinClick() {
        Log.d(javaClass.simpleName, "Requesting pin change...")
        openChangePin.launch(Unit)
    }

    override fun hasBiometricsSupport(): Boolean {
        // Reports no support while detached, since the hardware check needs an activity.
        return if (activity == null) {
            false
        } else Utility.hasBiometricsHardwareSupport(requireActivity())
    }

    override fun hideBiometricsLayout() {
        mBinding.fingerprintLabel.visibility = View.GONE
        mBinding.fingerPrintIcon.visibility = View.GONE
        mBinding.biometricSwitch.visibility = View.GONE
    }

    override fun showBiometricsEnabled(biometricsEnabled: Boolean) {
        mBinding.biometricSwitch.isChecked = biometricsEnabled
    }

    override fun setOnBiometricsClickListener() {

        // The click fires after the switch has toggled, so isChecked is the new state: turning it
        // on asks for biometrics and waits for the launcher result, while turning it off clears
        // the setting at once and sends the user to the PIN screen.
        mBinding.biometricSwitch.setOnClickListener { view: View ->
            if (mBinding.biometricSwitch.isChecked) {
                openRequestBiometrics.launch(RequestBiometricsContract.Input(false))
            } else {
                mPresenter.disableBiometrics()
                view.context.startActivity(PinActivity.newIntentWithFlags(view.context))
            }
        }
    }

    override fun showOrHideOfflineBanner(show: Boolean) {

        mBinding.offlineLayout.offlineBanner.visibility = if (show) View.VISIBLE else View.GONE
        // The banner's visibility always follows show, but its text and colours are restyled only
        // in work-offline mode; hiding it there also empties the text.
        if (mPresenter.isWorkOfflineModeEnabled()) {
            mBinding.offlineLayout.offlineBannerText.background =
                ContextCompat.getDrawable(requireContext(), R.color.grey_text)
            mBinding.offlineLayout.offlineBannerText.text =
                if (show) getString(R.string.working_in_offline_mode) else ""
            mBinding.offlineLayout.offlineBannerText.setTextColor(resources.getColor(R.color.white))
        }
    }

    override fun setUpAutoDownloadCheckListener() {
        mBinding.autoDownloadSwitch.isChecked = mPresenter.isAutoDownloadVisitsEnabled()
        // The guard drops changes equal to the presenter's stored value; for example, if the store
        // already says true and the switch becomes checked, nothing is sent, so only a real change
        // reaches onAutoDownloadSwitchStateChanged.
        mBinding.autoDownloadSwitch.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (mPresenter.isAutoDownloadVisitsEnabled() == isChecked)
                return@setOnCheckedChangeListener

             mPresenter.onAutoDownloadSwitchStateChanged(isChecked)
        }
    }

    override fun enabledAutoDownloadSwitch(enabled: Boolean) {
        // This fires the listener above only when the value differs from the switch's current
        // state, and the guard then decides whether it is forwarded.
        mBinding.autoDownloadSwitch.isChecked = enabled
    }

    override fun startDownloadingVisitsForTheDay() {
        // Starts the day's visit and task download with the fragment's context, so the fragment
        // must be attached.
        OfflineUtility.downloadVisitsAndTasksForTheDay(requireContext())
    }

    override fun onBackPressed() {
        findNavController().popBackStack()
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments, read in onViewCreated for the patient name.
         */
        fun getNewInstance(bundle: Bundle?): SettingsFragment {
            val patientSettingsFragment = SettingsFragment()
            patientSettingsFragment.arguments = bundle
            return patientSettingsFragment
        }
    }
}
