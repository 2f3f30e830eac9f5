package com.dalmefen.hospice.screen.menu.helpsupport

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentPatientHelpSupportBinding
import com.dalmefen.hospice.uihelper.backpressedlistener.OnBackPressedListener
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.Utility

/**
 * Fragment class to display help screen. User can call or 
 * email support or open the blog
 */

class HelpSupportFragment : BaseFragment(), HelpSupportView, OnBackPressedListener {

    /**
     * Set only in initPresenter(). onViewCreated() and every click listener read it, so
     * initPresenter() must run before the view is created or these calls throw.
     */
    private lateinit var mPresenter : HelpSupportPresenter
    private lateinit var mBinding: FragmentPatientHelpSupportBinding

    companion object {
        /**
         * function to create new fragment instance
         * @param bundle {Bundle} fragment bundle
         * @return newly created fragment
         */
        fun getNewInstance(bundle: Bundle?) : HelpSupportFragment {
            val fragment = HelpSupportFragment()
            // A null bundle is allowed. The subtitle lookup then yields null.
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Called when the fragment is first created.
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * @return view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?) : View {
        super.onCreateView(inflater, container, savedInstanceState)

        mBinding = FragmentPatientHelpSupportBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Called immediately after onCreateView() has returned, but before any saved
     * state has been restored in to the view.
     * @param view {View} view
     * @param savedInstanceState {Bundle} saved instance state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.toolbar.setTitle(getString(R.string.help_title))
        // Null when there are no arguments or no "PatientName" entry.
        setSubTitle(arguments?.getString("PatientName"))
        // This must come after the binding is inflated, because the presenter calls back into
        // set*Listener methods that touch mBinding.
        mPresenter.onCreated()
    }

    /**
     * function to get MVP presenter
     * @return {HelpSupportPresenter} MVP presenter
     */
    override fun initPresenter(): HelpSupportPresenter {
        mPresenter = HelpSupportPresenter(this)
        return mPresenter
    }

    /**
     * function to initialize read blog click listener
     */
    override fun setOnReadBlogClickListener() {
        mBinding.readBlog.setOnClickListener {
            mPresenter.openURL("https://www.vendor.example/blog/")
        }
    }

    /**
     * function to initialize help center click functionality
     */
    override fun setOnHelpCenterClickListener() {
        mBinding.helpCenter.setOnClickListener {
            mPresenter.openURL("https://www.vendor.example/help/product/getting-started/")
        }
    }

    /**
     * function to initialize what is new click functionality
     */
    override fun setOnWhatIsNewClickListener() {
        mBinding.whatIsNew.setOnClickListener {
            mPresenter.openURL("https://www.vendor.example/help/product/software-updates/")
        }
    }

    /**
     * function to set app verions
     */
    override fun setAppVersion() {
        val versionName = Utility.getVersionName(mBinding.appVersion.context)
        Utility.getVersionCodeNumber(mBinding.appVersion.context)
        mBinding.appVersion.text = "App Version $versionName"
    }

    /**
     * function to initialize call us click listener
     */
    override fun setOnCallClickListener() {
        mBinding.callUs.setOnClickListener {
            // Devices without telephony get a toast instead of the dialer.
            if (mBinding.callUs.context.packageManager.hasSystemFeature(
                PackageManager.FEATURE_TELEPHONY)) {
                // Without CALL_PHONE this tap does not dial; it only asks for the permission.
                if (mPresenter.hasCallPermissions(Manifest.permission.CALL_PHONE)) {
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    // ACTION_DIAL opens the dialer with the number filled in, and the user still
                    // places the call.
                    callIntent.data = Uri.parse("tel:+15555550100")
                    startActivity(callIntent)
                }
                else {
                    requestPermission(arrayOf(Manifest.permission.CALL_PHONE), Constant.REQUEST_CALL_PERMISSION)
                }
            }
            else
                Toast.makeText(mBinding.callUs.context,
                    getString(R.string.no_call_feature), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * function to initialize send email click
     */
    override fun setOnEmailClickListener() {
        mBinding.emailUs.setOnClickListener {
            // Email is offered only while online. Offline taps just show the no-internet toast.
            if(Utility.hasInternet(it.context)) {
                val email = Intent(Intent.ACTION_SEND)
                // The body starts with app, OS, device and version details, then ends with a
                // prompt for the user to describe the problem.
                val body = StringBuilder()
                body.append("App Name : ")
                body.append("Hospice - Android")

                body.append("\n")
                body.append("Android Version: ").append(Build.VERSION.RELEASE).append("\n")
                body.append("Device Name: ").append(Utility.deviceName).append("\n")
                body.append("App Version: ").append(Utility.getVersionName(it.context)).append("\n")

                body.append("-------------------------------\n")
                body.append("Please describe your problem to help us assist you better: ").append("\n\n")
                body.append("Description of the problem:").append("\n")
                email.type = getString(R.string.email_type)
                // EXTRA_EMAIL takes an array of addresses, not a single string.
                email.putExtra(Intent.EXTRA_EMAIL,
                    arrayOf(getString(R.string.dalmefen_support)))
                email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_feedback))

                email.putExtra(Intent.EXTRA_TEXT, body.toString())
                email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                email.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

                // createChooser() throws ActivityNotFoundException when no app can handle the
                // send, and the toast covers that case.
                try {
                    startActivity(Intent.createChooser(email,
                        getString(R.string.send_email)))
                }
                catch (e: ActivityNotFoundException) {
                    Toast.makeText(it.context, getString(R.string.no_app),
                        Toast.LENGTH_SHORT).show()
                }
            }
            else
                showToast(getString(R.string.no_internet_connection))
        }
    }

    /**
     * function to initialize navigation click listener
     */
    override fun setOnNavigationClickListener() {
        // The back arrow is set up only while the fragment is attached to an activity.
        activity?.let {
            mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
            mBinding.toolbar.setNavigationOnClickListener{
                Log.d(javaClass.simpleName, "onBackPressed()")
                onBackPressed()
            }
        }
    }

    /**
     * function to handle offline banner view
     * @param show {Boolean} if true show banner otherwise hide
     */
    override fun showOrHideOfflineBanner(show: Boolean) {
        if(mBinding.offlineLayout.offlineBanner != null) {
            mBinding.offlineLayout.offlineBanner.visibility = if(show) View.VISIBLE else View.GONE
            // The banner text and colour change only in work-offline mode. Otherwise only the
            // banner's visibility is toggled.
            if (mPresenter.isWorkOfflineModeEnabled()) {
                mBinding.offlineLayout.offlineBannerText.background =
                    ContextCompat.getDrawable(requireContext(), R.color.grey_text)

                mBinding.offlineLayout.offlineBannerText.text =
                    if (show)
                        getString(R.string.working_in_offline_mode)
                    else
                        ""
            }
        }
    }

    /**
     * function to intercept back press
     */
    override fun onBackPressed() {
        // Returns to the previous navigation destination.
        findNavController().popBackStack()
    }
}
