/*
 * Shows a profile screen whose rows are filled and revealed by MyProfilePresenter, which the
 * fragment creates in initPresenter and starts from onViewCreated. The presenter calls back
 * through the MyProfileView methods. Each show method writes a value into its field and makes that
 * row visible. showEmptyPatientProfile swaps the profile block for a not-found message, and
 * showOrHideOfflineBanner toggles the offline banner. The toolbar arrow and the system back action
 * both pop the navigation back stack.
 */
package com.dalmefen.hospice.screen.menu.myprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentPatientMyProfileBinding
import com.dalmefen.hospice.uihelper.backpressedlistener.OnBackPressedListener
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.Utility
import com.dalmefen.hospice.util.navigation.safeNavigate

class MyProfileFragment : BaseFragment(), MyProfileView, OnBackPressedListener {
    private lateinit var mBinding: FragmentPatientMyProfileBinding
    private lateinit var mPresenter: MyProfilePresenter

    companion object {
        /**
         * The given bundle, null included, becomes the fragment's arguments unchanged.
         */
        fun getNewInstance(bundle: Bundle?): MyProfileFragment{
            return MyProfileFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        mBinding = FragmentPatientMyProfileBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.title = getString(R.string.my_profile)
        // mPresenter is lateinit, so initPresenter must have run before this line, or this access
        // throws UninitializedPropertyAccessException.
        mPresenter.onCreated()
    }

    override fun inflateHospiceLoaderLayout(): View?{
        return mBinding.hLoader.hospiceLoading
    }

    override fun setOnNavigationClickListener() {
        // The icon and listener are installed only while an activity is attached; otherwise the
        // toolbar is left unchanged.
        activity?.let {
            mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
            mBinding.toolbar.setNavigationOnClickListener {
                Log.d("${mBinding.javaClass.simpleName}", "onBackPressed()")
                onBackPressed()
            }
        }
    }

    override fun initPresenter(): MyProfilePresenter {
        mPresenter = MyProfilePresenter(this)
        return mPresenter
    }

    override fun showPatientProfileLayout() {
        mBinding.patientProfileLayout?.visibility = View.VISIBLE
    }

    override fun showName(name: String?) {
        mBinding.nameValue.setText(name)
        mBinding.nameLayout.visibility = View.VISIBLE
    }

    override fun showGender(gender: String?) {
        mBinding.genderValue.setText(gender)
        mBinding.genderLayout.visibility = View.VISIBLE
    }

    override fun showPhoneNumber(phoneNumber: String?) {
        // Only the phone value passes through Utility.getPhoneFormat before display; the other
        // fields are shown as received.
        mBinding.phoneValue.setText(Utility.getPhoneFormat(phoneNumber))
        mBinding.phoneLayout.visibility = View.VISIBLE
    }

    override fun showEmail(email: String?) {
        mBinding.emailValue.setText(email)
        mBinding.emailLayout.visibility = View.VISIBLE
    }

    override fun showAddress(address: String?) {
        mBinding.addressValue.setText(address)
        mBinding.addressLayout.visibility = View.VISIBLE
    }

    override fun showCity(city: String?) {
        mBinding.cityValue.setText(city)
        mBinding.cityLayout.visibility = View.VISIBLE
    }

    override fun showStateAndZip(stateAndZip: String?) {
        mBinding.stateZipValue.setText(stateAndZip)
        mBinding.stateZipLayout.visibility = View.VISIBLE
    }

    override fun showInfectiousDiseaseProfile() {
        mBinding.infectiousDiseaseProfile.visibility = View.VISIBLE
        mBinding.infectiousDiseaseProfile.setOnClickListener {
            // Offline mode is checked on each click, not when the entry is shown, so a later
            // change to the mode still decides whether navigation happens.
            if (mPresenter.isWorkOfflineModeEnabled()) {
                showDialog(getString(R.string.alert_exclamatory), getString(R.string.offline_mode_on_alert_message_to_view))
            } else {
                val action = MyProfileFragmentDirections.actionMyProfileFragmentToInfectiousDiseaseProfileFragment()
                findNavController().safeNavigate(action)
            }
        }
    }

    override fun showEmptyPatientProfile() {
        mBinding.patientProfileLayout.visibility = View.GONE
        mBinding.noPatientProfileFoundText.visibility = View.VISIBLE
    }

    override fun showOrHideOfflineBanner(show: Boolean) {
        mBinding.offlineLayout.offlineBanner.visibility = if (show) View.VISIBLE else View.GONE

        // The banner's visibility follows show in every case, but its colours and text are set
        // only in offline mode; when show is false the text is cleared to an empty string.
        if (mPresenter.isWorkOfflineModeEnabled()) {
            mBinding.offlineLayout.offlineBannerText.background = ContextCompat.getDrawable(requireContext(), R.color.grey_text)
            mBinding.offlineLayout.offlineBannerText.text = if (show) getString(R.string.working_in_offline_mode) else ""
            mBinding.offlineLayout.offlineBannerText.setTextColor(resources.getColor(R.color.white))
        }
    }

    /**
     * Both the toolbar arrow and the back-press listener end here, so either one returns to the
     * previous destination.
     */
    override fun onBackPressed() {
        findNavController().popBackStack()
    }
}
