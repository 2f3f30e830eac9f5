/*
 * Shows a summary of a completed note: patient details, verified times, clinician name, a
 * collapsible signature section, a map marker for the visit location and a link to the PDF of the
 * document. The activity is a passive view: the presenter gets the intent extras in initPresenter,
 * then onCreated drives the setter and hide methods declared here. The map loads asynchronously,
 * so setLocationMarker keeps the last location and onMapReady replays it. mChangeIcon and
 * mSignatureImageLoaded are shared between the signature toggle, loadSignature and
 * setLocationMarker.
 */
package com.dalmefen.hospice.screen.formbuilder.complete_note_summary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.CompleteNoteSummaryActivityBinding
import com.dalmefen.hospice.domain.models.PrimaryAddress
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.screen.formbuilder.show_pdf.ShowPDFActivity
import com.dalmefen.hospice.uihelper.mapsupport.HospiceSupportMapFragment
import com.dalmefen.hospice.util.Utility
import com.dalmefen.hospice.util.extensions.Strings
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.util.Observable

class CompleteNoteSummaryActivity : BaseActivity(), CompleteNoteSummaryView, OnMapReadyCallback {

    private lateinit var mPresenter: CompleteNoteSummaryPresenter
    private lateinit var mBinding: CompleteNoteSummaryActivityBinding
    /**
     * True while the signature section is expanded; the toggle and the no-location branch of
     * setLocationMarker both set it.
     */
    private var mChangeIcon: Boolean = false
    private var mMapFragment: HospiceSupportMapFragment? = null
    private var mMap: GoogleMap? = null
    /**
     * Set by loadSignature; decides whether expanding shows the image or the "signed by" text.
     */
    private var mSignatureImageLoaded:Boolean=false
    private var mPendingLocation: PrimaryAddress? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before onCreated, because the presenter's calls back into
        // this view read mBinding.
        mBinding = CompleteNoteSummaryActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // mPresenter is lateinit and is assigned in initPresenter, so that must run before this
        // line or the access throws.
        mPresenter.onCreated()
    }

    override fun inflateHospiceLoaderLayout(): View {
        // Reads mBinding, so it is only valid after inflation in onCreate.
        return mBinding.hLoader.hospiceLoading
    }

    public override fun onBackPressed() {
        // Every exit through back or the toolbar up arrow reports RESULT_OK to the caller.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    public override fun initPresenter(): Presenter {
        mPresenter = CompleteNoteSummaryPresenter(this, CompleteNoteSummaryModel())
        val extras = intent.extras
        if (extras != null) {
            // Without extras the presenter gets nothing and must rely on its own defaults.
            mPresenter.setExtras(extras)
        }
        return mPresenter
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    public override fun setOrientation() {
        // Tablets are fixed to landscape and phones to portrait; both still follow the sensor
        // within that orientation.
        if (Utility.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }

    public override fun setTitle(title: String?) {
        supportActionBar?.title = title
        // Each title change also enables the up arrow, which onOptionsItemSelected routes to
        // onBackPressed.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun setSubTitle(subTitle: String?) {
        supportActionBar?.subtitle = subTitle
    }

    override fun setPatientMRN(MRN: String) {
        mBinding.mrnLayout.visibility = View.VISIBLE
        mBinding.mrnText.text = MRN
    }

    override fun setPatientDOB(dob: String) {
        mBinding.dobLayout.visibility = View.VISIBLE
        mBinding.dobText.text = dob
    }

    override fun setPatientName(name: String) {
        mBinding.patientName.text = name
    }

    override fun hidePatientDetails() {
        mBinding.patientDetailsLayout.visibility = View.GONE
        mBinding.separator.visibility = View.GONE
    }

    override fun hideTimeInAndOutDetails() {
        mBinding.verifiedTimeInLayout.visibility = View.GONE
        mBinding.verifiedTimeOutLayout.visibility = View.GONE
        mBinding.timeSeparator.visibility = View.GONE
    }

    override fun showSignatureDetails(date: String, time: String) {
        mBinding.llSignature.visibility = View.VISIBLE
        mBinding.timeSeparator.visibility = View.VISIBLE
        mBinding.tvSignatureDate.text = date
        mBinding.tvSignatureTime.text = time
    }

    override fun setVerifiedTimeIn(timeIn: String?) {
        mBinding.verifiedTimeInText.text = timeIn
    }

    override fun setVerifiedTimeOut(timeOut: String?) {
        mBinding.verifiedTimeOutText.text = timeOut
    }

    override fun setClinicianName(name: String?) {
        // A null or empty name shows the label followed by " N/A" instead of a blank.
        if (Strings.isNullOrEmpty(name)) {
            mBinding.clinicianName.text = getString(R.string.clinician_name) + " N/A"
        } else {
            mBinding.clinicianName.text = getString(R.string.clinician_name) + " " + name
        }
    }

    override fun showSignature() {
        // Only installs the click handler; the section stays collapsed until the first tap.
        mBinding.showSignatureIcon.setOnClickListener {
            if (!mChangeIcon) {
                mChangeIcon = true
                mBinding.showSignatureIcon.setImageDrawable(getDrawable(R.drawable.ic_arrow_up))
                showSignatureIfPresent()
            } else {
                mChangeIcon = false
                // Collapsing hides both the image and the fallback text, whichever one expanding
                // showed.
                mBinding.signatureImage.visibility = View.GONE
                mBinding.noSignatureFound.visibility = View.GONE
                mBinding.showSignatureIcon.setImageDrawable(getDrawable(R.drawable.ic_arrow_down))
            }
        }
    }
    private fun showSignatureIfPresent(){
        mBinding.signatureImage.visibility =if(mSignatureImageLoaded) View.VISIBLE else View.GONE
            // If the presenter has no clinician name, the fallback text keeps its previous text
            // and visibility.
            mPresenter.getClinicianName()?.let {
                mBinding.noSignatureFound.text =getString(R.string.signed_by)+" "+ it
                // The text is the opposite of the image: it appears only when no signature URL was
                // loaded.
                mBinding.noSignatureFound.visibility =if(mSignatureImageLoaded) View.GONE else View.VISIBLE
            }
    }
    override fun loadSignature(url: String?) {
        // Computed from the URL alone, before and regardless of whether Glide's load succeeds, so
        // a broken but non-empty URL still counts as loaded.
        mSignatureImageLoaded =if(url!=null && url.isNotEmpty()) true else false
        Glide.with(this).load(url).into(mBinding.signatureImage)
    }

    override fun setOnViewDocumentClickListener() {
        mBinding.viewDocument.setOnClickListener {
            mPresenter.navigateToShowPdf()
        }
    }

    override fun navigateToShowPdf(bundle: Bundle) {
        startActivity(ShowPDFActivity.newIntent(this, bundle))
    }

    override fun initMapFragment() {

        val fragment = supportFragmentManager.findFragmentById(R.id.map)

        // The map stays hidden until setLocationMarker receives both coordinates.
        fragment?.view?.visibility = View.GONE

        // getMapAsync is only registered for this fragment type; otherwise mMap stays null and
        // markers are never drawn, though pending locations are still stored.
        if (fragment != null && fragment is HospiceSupportMapFragment) {
            mMapFragment = fragment
            fragment?.getMapAsync(this)
        }
    }

    override fun setLocationMarker(location: PrimaryAddress?) {
        // mMap stays null until onMapReady runs, so the location is kept and applied there.
        // clear() drops the previous marker so only one is ever shown.
        mPendingLocation = location
        mMap?.clear()
        val lat = location?.latitude
        val lng = location?.longitude
        // A marker needs both coordinates; for example, a latitude with a null longitude draws
        // nothing and also skips the branch below.
        if (lat != null && lng != null) {
            val fragment = supportFragmentManager.findFragmentById(R.id.map)
            fragment?.view?.visibility = View.VISIBLE

            val latLang = LatLng(lat, lng)
            mMap?.addMarker(MarkerOptions().position(latLang))
            // Zoom 10 with a 45-degree tilt, facing north, centred on the marker.
            val cameraPosition = CameraPosition.builder()
                .target(latLang)
                .zoom(10f)
                .bearing(0f)
                .tilt(45f)
                .build()

            mMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }

        // Without a location, the signature section is shown expanded instead
        if (lat == null && lng == null) {
            // Marks the section as expanded so the next tap on the icon collapses it.
            mChangeIcon=true
            mBinding.signatureSeparator.visibility = View.GONE
            mBinding.signatureImage.visibility = View.VISIBLE
            mBinding.showSignatureIcon.setImageDrawable(getDrawable(R.drawable.ic_arrow_up))
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        mMap?.uiSettings?.isZoomControlsEnabled = true
        // Replays a location that came in before the map was ready; a location without both
        // coordinates is not replayed because it would draw nothing.
        mPendingLocation?.takeIf { it.latitude != null && it.longitude != null }?.let {
            setLocationMarker(it)
        }
    }

    override fun hideVerifiedTimes() {
        mBinding.llVerified.visibility = View.GONE
    }

    /**
     * The Observable callback does nothing on this screen.
     */
    override fun update(o: Observable, arg: Any) {

    }

    companion object {

        /**
         * Builds the launch intent for a missed visit; the presenter reads these extras through
         * setExtras.
         */
        fun createIntentForMissedVisit(
            context: Context, visitId: String, patientName: String,
            clinicianName: String
        ): Intent {
            val intent = Intent(context, CompleteNoteSummaryActivity::class.java)
            intent.putExtra("taskId", visitId)
            intent.putExtra("PatientName", patientName)
            intent.putExtra("ClinicianName", clinicianName)
            intent.putExtra("is_missed_visit", true)
            // The task type is always TASK for this entry point, whatever kind of task the visit
            // belonged to.
            intent.putExtra("taskType", TaskActivities.TASK.value)
            return intent
        }
    }


}
