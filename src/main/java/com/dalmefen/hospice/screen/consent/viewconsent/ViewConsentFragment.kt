/*
 * Shows one consent document, as a PDF or a picture, and lets the user retry loading it or update
 * its status. In onViewCreated the bundle arguments go to ViewConsentPresenter before onCreated
 * starts it. The presenter then drives this fragment through the ViewConsentView render, show and
 * navigate calls. The detail screen is opened through an activity-result launcher, and a reported
 * status update removes this fragment from its host activity. Navigation to the upload screen
 * depends on whether the fragment sits in a NavHostFragment or in ElectronicConsentActivity.
 */
package com.dalmefen.hospice.screen.consent.viewconsent

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentConsentViewBinding
import com.dalmefen.hospice.model.enums.PatientConsentStatus
import com.dalmefen.hospice.screen.activityresultcontracts.OpenConsentDetailsContract
import com.dalmefen.hospice.screen.consent.bottomsheet.UpdateStatusBottomDialogFragment
import com.dalmefen.hospice.screen.consent.consentactivity.ElectronicConsentActivity
import com.dalmefen.hospice.screen.consent.consentlist.ConsentListFragmentDirections
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.navigation.safeNavigate
import com.bumptech.glide.Glide

class ViewConsentFragment : BaseFragment(), ViewConsentView {
    companion object {
        /**
         * The bundle becomes the fragment arguments, which onViewCreated later hands to the
         * presenter.
         */
        fun getNewInstance(bundle: Bundle): ViewConsentFragment {
            return ViewConsentFragment().apply {
                arguments = bundle
            }
        }
    }

    private lateinit var mBinding: FragmentConsentViewBinding
    override fun inflateHospiceLoaderLayout(): View = mBinding.hLoader.hospiceLoading

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentConsentViewBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are set before onCreated so the presenter already has its data when it starts
        // loading.
        arguments?.let { mPresenter.setArguments(it) }
        mPresenter.onCreated()
    }

    /**
     * This is assigned only in initPresenter, so initPresenter must run before onViewCreated or
     * any click handler uses it.
     */
    lateinit var mPresenter: ViewConsentPresenter
    override fun initPresenter(): Presenter {
        mPresenter = ViewConsentPresenter(this, ViewConsentModel())
        return mPresenter
    }

    override fun setStatusIcon(resId: Int) {
        mBinding.updateStatusLayout.statusIcon.setImageResource(resId)
    }

    override fun setStatus(resId: Int) {
        mBinding.updateStatusLayout.status.setText(resId)
    }

    override fun initClickListeners() {
        mBinding.run {
            // Retry simply asks the presenter to load the document again.
            tryAgain.setOnClickListener {
                mPresenter.loadConsentDocument()
            }
            updateStatusLayout.updateStatus.setOnClickListener {
                mPresenter.onUpdateStatusSelected()
            }
        }
    }

    /**
     * Only one of the image and PDF views is visible at a time. The PDF opens at page 0, and both
     * a whole-document error and a single-page error bring up the message layout.
     */
    override fun renderDocumentFromByteArray(byteArray: ByteArray) {
        showConsentImageView(false)
        showConsentPdfView(true)
        mBinding.consentPdfView.fromBytes(byteArray)
            .defaultPage(0)
            .enableSwipe(true)
            .onError {
                showMessageLayout(true)
            }.onPageError { _, _ ->
                showMessageLayout(true)
            }.load()

    }

    override fun renderConsentPicture(byteArray: ByteArray) {
        showConsentPdfView(false)
        showConsentImageView(true)
        // Glide is bound to this fragment's lifecycle, so the load is dropped once the fragment is
        // destroyed.
        Glide.with(this)
            .load(byteArray)
            .into(mBinding.consentImageView)
    }

    override fun showConsentImageView(show: Boolean) {
        // GONE frees the space, so the visible document view can fill the layout.
        mBinding.consentImageView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showConsentPdfView(show: Boolean) {
        mBinding.consentPdfView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showWarningDialog(
        title: Int,
        message: Int,
        negativeClicked: DialogInterface.OnClickListener?,
        positiveClicked: DialogInterface.OnClickListener?
    ) {
        // Button labels are always the cancel and update-now strings, whatever the caller passes
        // as title and message.
        showDialog(
            title,
            message,
            false,
            getString(R.string.cancel),
            getString(R.string.update_now),
            null,
            positiveClicked
        )
    }

    override fun showMessageLayout(show: Boolean) {
        // INVISIBLE, unlike the document views, keeps the message area's space in the layout while
        // hidden.
        mBinding.messageLayout.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun setMessage(message: Int) {
        mBinding.unableToLoad.setText(message)
    }

    override fun showAddPhotoBottomDialog(
        listener: UpdateStatusBottomDialogFragment.UpdateStatusButtonListener,
        consentStatus: PatientConsentStatus
    ) {
        // The sheet is shown through childFragmentManager under a fixed tag, so it belongs to this
        // fragment.
        UpdateStatusBottomDialogFragment
            .newInstance(listener, consentStatus)
            .show(childFragmentManager, "UpdateConsentStatusBottomDialogFragment")
    }

    override fun navigateToElectronicConsent() {
        activity?.onBackPressed()
    }

    // Once the consent status was updated in the detail screen, this screen is removed
    private val openConsentDetail = registerForActivityResult(
        OpenConsentDetailsContract(),
    ) {
        // The result can be null, so removal happens only when the flag is explicitly true.
        val isUpdated = it?.isConsentStatusUpdated
        if (isUpdated == true) {
            // Both supported host activities remove this fragment by its simple class name. Any
            // other host leaves it in place.
            activity?.let { context ->
                if (context is DashboardActivity) {
                    context.removeChildFragment(ViewConsentFragment::class.java.simpleName)
                } else if (context is ElectronicConsentActivity) {
                    context.removeChildFragment(ViewConsentFragment::class.java.simpleName)
                }
            }
        }
    }

    override fun navigateToConsentDetail(bundle: Bundle) {
        // The launch happens only while the fragment is attached to a context.
        context?.let {
            openConsentDetail.launch(bundle)
        }
    }

    override fun navigateToUploadConsent(bundle: Bundle) {
        activity?.let {
            // A tablet navigates in the right-hand pane container and a phone in the main chart
            // container. In both cases the bundle must hold "patient" and "Consents" parcelables,
            // because the !! calls throw if either is missing.
            if (parentFragment is NavHostFragment) {
                if (Ui.isTablet(requireContext())) {
                    requireActivity().findNavController(R.id.patientChartRightFragmentContainer).safeNavigate(
                        ConsentListFragmentDirections.actionConsentListFragmentToUploadConsentFragment(
                            bundle.getParcelable("patient")!!, bundle.getParcelable("Consents")!!
                        )
                    )
                } else {
                    requireActivity().findNavController(R.id.patientChartFragmentContainer).safeNavigate(
                        ConsentListFragmentDirections.actionConsentListFragmentToUploadConsentFragment(
                            bundle.getParcelable("patient")!!, bundle.getParcelable("Consents")!!
                        )
                    )
                }
            } else if (it is ElectronicConsentActivity) {
                // Outside a NavHostFragment, only ElectronicConsentActivity handles the request.
                // Other hosts do nothing.
                it.navigateToUploadConsent(bundle)
            }
        }
    }
}
