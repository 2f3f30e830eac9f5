/*
 * Runs the login screen as the passive view of IdentityLoginPresenter: taps and activity results
 * go to the presenter, and the presenter calls back the navigate and label methods. The
 * authorization flow goes out through openAuthIntent and comes back through the
 * OpenAuthIntentContract result. Location permission goes out through requestPermission and comes
 * back in onRequestPermissionsResult. Each navigate method except navigateToIdentityLogin finishes
 * this activity after starting the next screen.
 */
package com.dalmefen.hospice.screen.identitylogin

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivityMainBinding
import com.dalmefen.hospice.screen.activityresultcontracts.OpenAuthIntentContract
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.pin.PinActivity
import com.dalmefen.hospice.screen.selectProvider.SelectProviderActivity
import com.dalmefen.hospice.screen.selectagency.SelectAgencyActivity
import com.dalmefen.hospice.util.Constant

class IdentityLoginActivity : BaseActivity(), IdentityLoginContract.View {

    companion object {
        /**
         * Builds a plain explicit intent with no extras; callers start it themselves.
         */
        fun newIntent(context: Context) = Intent(context, IdentityLoginActivity::class.java)
    }

    private lateinit var binding: ActivityMainBinding
    /**
     * Set only in initPresenter; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: IdentityLoginPresenter

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED; registering later, for example in a click handler,
     * throws IllegalStateException.
     */
    private val openAuthIntent: ActivityResultLauncher<Intent> =
        registerForActivityResult(OpenAuthIntentContract()) { result ->
            when (result) {
                is OpenAuthIntentContract.Result.AuthSuccess -> {
                    presenter.onAuthorizationSuccess(result.data)
                }

                is OpenAuthIntentContract.Result.AuthCancelled -> {
                    presenter.onAuthorizationCancelled()
                }

                else -> {
                    // Any result other than success or cancellation lands here and only shows a
                    // toast; the presenter is not told.
                    showToast("Login Failed. Please try again.")
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set after inflation, so binding is initialized; the listener only forwards the tap.
        binding.loginTextView.setOnClickListener { presenter.onLoginButtonClicked() }
        // Runs after setContentView, so any label or version callback the presenter makes here
        // finds the views ready.
        presenter.onCreated()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == Constant.REQUEST_LOCATION_PERMISSION) {
            // Walks permissions and grantResults in parallel by index and notifies the presenter
            // once, on the first granted fine-location entry; a denial or another request code
            // notifies nothing.
            for (i in permissions.indices) {
                val permission = permissions[i]
                val grantResult = grantResults[i]
                if (Manifest.permission.ACCESS_FINE_LOCATION == permission && grantResult == PackageManager.PERMISSION_GRANTED) {
                    presenter.onLocationPermissionGranted()
                    return
                }
            }
        }
    }

    override fun initPresenter(): Presenter {
        presenter = IdentityLoginPresenter(view = this)
        return presenter
    }

    override fun requestLocationPermission() {
        // The answer arrives in onRequestPermissionsResult under this same request code.
        requestPermission(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            Constant.REQUEST_LOCATION_PERMISSION,
        )
    }

    override fun navigateToIdentityLogin(authIntent: Intent) {
        // The outcome returns through the openAuthIntent callback, and this activity stays open
        // while the auth screen runs.
        openAuthIntent.launch(authIntent)
    }

    override fun navigateToDashboardActivity() {
        startActivity(DashboardActivity.newIntent(this))
        // finish drops login from the back stack, so Back from the dashboard does not return here.
        finish()
    }

    override fun navigateToPinActivity() {
        val intent = Intent(this@IdentityLoginActivity, PinActivity::class.java)
        // The extra key comes from a string resource rather than a literal, with the value true.
        intent.putExtra(getString(R.string.launchDashboard), true)
        startActivity(intent)
        finish()
    }

    override fun navigateToSelectAgencyActivity() {
        val intent = Intent(this@IdentityLoginActivity, SelectAgencyActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun navigateToLocationsActivity() {
        val intent = Intent(this@IdentityLoginActivity, SelectProviderActivity::class.java)
        intent.putExtra("is_open_form_more_tab", false)
        startActivity(intent)
        finish()
    }

    override fun showLoginLabel() {
        binding.loginTextView.text = this.resources.getString(R.string.login)
    }

    override fun setAppVersion() {
        // Appends a fixed version literal to the localized label, separated by one space.
        binding.tvAppVersion.text = this.resources.getString(R.string.app_version) + " 1.42.1"
    }

    override fun showWaitMessageLabel() {
        binding.loginTextView.text = this.resources.getString(R.string.wait_to_login)
    }
}
