/*
 * Hosts the consent detail form screen as the passive side of ConsentDetailPresenter: it inflates
 * the layout, passes intent extras and button clicks to the presenter, and draws whatever the
 * presenter asks for. The form is built in stages. The presenter first supplies an element service
 * provider, which creates mFormBuilder, and then a schema, which mFormBuilder renders into
 * mFormView. Every call to finish in this class goes through navigateToElectronicConsent, which
 * sets an OK result only in update-consent mode.
 */
package com.dalmefen.hospice.screen.consent.consentdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentConsentDetailBinding
import com.dalmefen.hospice.screen.activityresultcontracts.CollectConsentSignatures
import com.dalmefen.hospice.uihelper.backpressedlistener.OnBackPressedListener
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.firebase.AnalyticsUtil
import com.dalmefen.notesv3library.common.library.NotesV3FormBuilder
import com.dalmefen.notesv3library.common.model.notes.formschema.Element
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.screen.form.FormView
import com.dalmefen.notesv3library.common.service.providers.interfaces.INotesV3ElementServiceProvider

class ConsentDetailActivity : BaseActivity(), ConsentDetailView, OnBackPressedListener {

    private lateinit var mBinding: FragmentConsentDetailBinding
    /**
     * Created only when the presenter has finished loading and calls initNotesV3FormBuilder, and
     * renderSchema depends on it.
     */
    private lateinit var mFormBuilder: NotesV3FormBuilder
    /**
     * Set by renderSchema, so expandAndCollapse and refreshViewForElement need the form to have
     * been rendered first.
     */
    private lateinit var mFormView: FormView
    private lateinit var mPresenter: ConsentDetailPresenter

    /**
     * Launcher to launch [CollectConsentSignatures]
     * */
    private val openSignConsent: ActivityResultLauncher<Bundle> = registerForActivityResult(
        CollectConsentSignatures()
    ) { result ->
        if (result != null)
            // A non-null result closes this screen through the normal exit path, and a null result
            // leaves the user on the form. The launcher is registered as a property initializer
            // during construction, which meets the framework rule that launchers be registered
            // before the activity starts.
            navigateToElectronicConsent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // mPresenter is assigned in initPresenter, and it is read below, so super.onCreate must
        // already have run initPresenter or the lateinit read throws.
        super.onCreate(savedInstanceState)
        mBinding = FragmentConsentDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Extras come from getNewInstance, and without them setArguments is skipped.
        intent.extras?.let {
            mPresenter.setArguments(it)
        }
        // onCreated only starts the asynchronous load, so the buttons are wired while the form is
        // still loading.
        mPresenter.onCreated()
    }

    override fun inflateHospiceLoaderLayout(): View = mBinding.hLoader.hospiceLoading

    /**
     * The presenter is also kept in mPresenter so this activity can call its screen-specific
     * methods.
     */
    override fun initPresenter(): Presenter = ConsentDetailPresenter(this, ConsentDetailModel()).also {
        mPresenter = it
    }

    override fun initNotesV3FormBuilder(notesV3ElementServiceProvider: INotesV3ElementServiceProvider) {
        mFormBuilder = NotesV3FormBuilder(this, notesV3ElementServiceProvider)
    }

    /**
     * Each button only forwards to the presenter, and collecting a signature starts with
     * validation and saving in saveChanges.
     */
    override fun setOnClickListeners() {
        mBinding.patientRefused.setOnClickListener {
            mPresenter.onPatientRefusedClicked()
        }

        mBinding.expandAndCollapse.setOnClickListener {
            mPresenter.onExpandAndCollapseClicked()
        }

        mBinding.collectSignature.setOnClickListener {
            mPresenter.saveChanges()
        }
    }

    override fun renderSchema(schema: Schema) {
        //For Firebase analytics
        AnalyticsUtil.logMobileDocumentation(schema.name, false)
        // The new FormView replaces any earlier one, and this activity receives its section
        // clicks.
        mFormView = mFormBuilder.renderSchema(this, mBinding.consentFormBuilderContainer, schema)
        mFormView.setOnSectionClickListener(this)
    }

    override fun navigateToCollectSignatures(bundle: Bundle) {
        openSignConsent.launch(bundle)
    }

    /**
     * The button offers the opposite action, so expand = true shows the collapse label.
     */
    override fun expandAndCollapse(expand: Boolean) {
        mFormView.toggleExpandSections(expand)
        mBinding.expandAndCollapse.text =
            getString(
                if (expand)
                    R.string.collapse_all
                else
                    R.string.expand_all
            )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves exactly like the system back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    // To hide collapse menu item
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val collapse = menu.findItem(R.id.action_collapse)
        collapse?.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Used at creation when the consent is refused and the screen was not opened in update mode.
     */
    override fun disableCollectSignature() {
        mBinding.collectSignature.isEnabled = false
    }

    /**
     * super is not called, so back never closes the screen directly, and the presenter decides
     * through manageBackStack.
     */
    override fun onBackPressed() {
        mPresenter.backPressed()
    }

    /**
     * Unwinds the form viewer fragment's child stack one entry at a time. With 2 entries, back
     * pops one and stays. With 1, it pops that entry and the activity-level entry, then exits.
     * With 0, it exits. If no fragment has the FORM_VIEWER_FRAGMENT tag, back does nothing.
     */
    override fun manageBackStack() {
        val formBuilderFragment: Fragment? =
            supportFragmentManager.findFragmentByTag(Constant.FORM_VIEWER_FRAGMENT)

        formBuilderFragment?.let {
            val backStackCount = it.childFragmentManager.backStackEntryCount
            if (backStackCount > 1) {
                it.childFragmentManager.popBackStack()
            } else if (backStackCount > 0) {
                it.childFragmentManager.popBackStack()
                supportFragmentManager.popBackStack()
                navigateToElectronicConsent()
            } else {
                navigateToElectronicConsent()
            }
        }
    }

    override fun refreshViewForElement(element: Element) {
        mFormView.refreshViewForElement(element)
    }

    override fun refreshElements() {
        mFormBuilder.refreshTabDetailsView()
    }

    /**
     * Keeps the presenter flag matching the state the form reports, so the next button press flips
     * from that value.
     */
    override fun isAllSectionExpanded(isExpanded: Boolean) {
        mPresenter.isFormViewExpended = isExpanded
        mBinding.expandAndCollapse.text =
            getString(
                if (isExpanded)
                    R.string.collapse_all
                else
                    R.string.expand_all
            )
    }

    override fun navigateToElectronicConsent() {
        // Outside update mode no result is set, so the caller gets the default canceled result. In
        // update mode the caller gets RESULT_OK with IsUpdateConsentStatus = true.
        if (mPresenter.isUpdateConsentStatus()) {
            val intent = Intent()
            intent.putExtra("IsUpdateConsentStatus", true)
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    companion object {

        /**
         * The bundle should carry the keys setArguments reads: patient, Consents and
         * IsUpdateConsentStatus.
         */
        fun getNewInstance(context: Context, bundle: Bundle): Intent =
            Intent(context, ConsentDetailActivity::class.java).apply {
                putExtras(bundle)
            }

    }
}
