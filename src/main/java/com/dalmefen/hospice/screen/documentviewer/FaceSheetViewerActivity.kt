/*
 * Shows a patient's face sheet PDF fetched through FacesheetViewModel and lets the user print it.
 * onCreate registers the observer before passing the PatientId extra to the view model and
 * starting the fetch, so the loader is visible during the request. Each delivered byte array is
 * stored in byteArray, written to a timestamped file under Downloads/FaceSheet when the
 * permissions from permissions() are held, and rendered in pdfView. If those permissions are
 * missing they are requested, and the write is retried from onRequestPermissionsResult using the
 * stored bytes. Printing reads the last written file, so it does nothing until a write has run.
 */
package com.dalmefen.hospice.screen.documentviewer

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment.DIRECTORY_DOWNLOADS
import android.os.Environment.getExternalStoragePublicDirectory
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivityFaceSheetViewerBinding
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FaceSheetViewerActivity : BaseActivity() {

    companion object {
        /**
         * Request code that tags the storage permission request, so permissionSuccess and
         * permissionDenied act only on its result.
         */
        private const val PERMISSION_WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 3

        /**
         * Builds the launch intent; when the bundle is non-null its extras are copied in,
         * including the PatientId string that onCreate reads.
         */
        fun newIntent(context: Context, bundle: Bundle?): Intent {
            return Intent(context, FaceSheetViewerActivity::class.java).apply {
                bundle?.let { this.putExtras(it) }
            }
        }
    }

    private lateinit var binding: ActivityFaceSheetViewerBinding

    private val viewmodel: FacesheetViewModel by viewModels()

    /**
     * Last face sheet bytes received, kept so the write can be retried after permissions are
     * granted.
     */
    private var byteArray: ByteArray? = null
    /**
     * Assigned by writeBytesAsPdf just before the bytes are written; the print menu builds its
     * adapter from this path.
     */
    var file: File? = null


    /**
     * Picks the permission set by API level: Android 13 (TIRAMISU) and above use the media
     * permissions, older versions the external storage ones, and both sets include CAMERA.
     */
    fun permissions() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        storagePermissions33
    } else {
        storagePermissions
    }
    private val storagePermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )
    var storagePermissions33 = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.CAMERA
    )


    /**
     * Creates Downloads/FaceSheet when it is absent and names each file after the current time in
     * milliseconds, so every call makes a new file and file points at the latest one.
     */
    @Throws(IOException::class)
    private fun writeBytesAsPdf(bytes: ByteArray) {
        val dir = getExternalStoragePublicDirectory(DIRECTORY_DOWNLOADS)
        val folder = File("${dir.absolutePath}/FaceSheet")
        if (!folder.exists()) { //check if dir exists
            folder.mkdirs()
        }
        // Example: with currentTimeMillis 1234 the path ends in FaceSheet/1234.pdf.
        val path = ((folder.absolutePath
                + File.separator) + System.currentTimeMillis() + ".pdf")
        file = File(path)
        FileOutputStream(file!!).use { fileOutputStream ->
            fileOutputStream.write(bytes)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaceSheetViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setThreeDotMenu()
        // The observer is attached before the fetch starts, so the loader shown in setObserval
        // stays up until the first result arrives.
        setObserval()

        // Without a PatientId extra the view model keeps its empty patientId, and the fetch still
        // runs.
        intent.extras?.let {
            it.getString("PatientId")?.let { patientId ->
                viewmodel.setBundle(patientId)
            }
        }
        viewmodel.getFaceSheetDocument()
    }

    fun setThreeDotMenu() {
        title = getString(R.string.faesheet)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.menu_facesheet, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Only shows a green confirmation snackbar; writing the file happens in
            // renderDocumentFromByteArray, not here.
            R.id.menuSave -> {
                val customSnack = Snackbar.make(
                    binding.root,
                    getString(R.string.file_saved),
                    Snackbar.LENGTH_LONG
                )
                customSnack.setBackgroundTint(ContextCompat.getColor(this, R.color.dalmefenGreen))
                customSnack.setTextColor(ContextCompat.getColor(this, R.color.white))
                customSnack.show()
                true
            }

            R.id.menuPrint -> {
                val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
                try {
                    // When file is null no adapter is built and nothing is printed; any exception
                    // from building or printing is only logged.
                    val printAdapter =
                        file?.absolutePath?.let {
                            PdfDocumentAdapter(
                                it
                            )
                        }
                    printAdapter?.let {
                        printManager.print(
                            "Document",
                            it,
                            (PrintAttributes.Builder()).build()
                        )
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * Shows the loader, then hides it on each emission; a null document, or one without
     * fileByteArray, ends in a toast instead of rendering.
     */
    fun setObserval() {
        showLoading(true)
        viewmodel.consentDocument.observe(this) {
            showLoading(false)
            it?.fileByteArray?.let { data ->
                renderDocumentFromByteArray(data)
            } ?: showToast(R.string.unable_to_load_pdf)
        }
    }

    /**
     * Stores the bytes first so permissionSuccess can write them later. Rendering from memory goes
     * ahead either way, so the PDF is shown even if the write fails or permission is refused.
     */
    fun renderDocumentFromByteArray(byteArray: ByteArray) {
        this.byteArray = byteArray
        if (hasPermissions(permissions())) {
            try {
                writeBytesAsPdf(byteArray)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            requestPermission(
                permissions(),
                PERMISSION_WRITE_EXTERNAL_STORAGE_REQUEST_CODE
            )
        }
        // Opens on the first page; a load or page error swaps the viewer for the error text
        // through showMessageLayout.
        binding.pdfView.fromBytes(byteArray)
            .defaultPage(0)
            .enableSwipe(true)
            .onError { showMessageLayout(true) }
            .onPageError({ _, _ -> showMessageLayout(true) })
            .load()
    }

    override fun showLoading(loading: Boolean) {
        // Brought to front so the loader sits over the PDF view; the ?. skips it when the binding
        // has no such view.
        binding.hLoader.hospiceLoading?.apply {
            bringToFront()
            visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Check if success or failed
        if (hasPermissions(permissions)) {
            permissionSuccess(requestCode)
        } else {
            permissionDenied(requestCode)
        }
    }

    /**
     * Retries the write with the stored bytes; nothing happens if no document has arrived yet.
     */
    private fun permissionSuccess(requestCode: Int) {
        if (requestCode == PERMISSION_WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            byteArray?.let {
                try {
                    writeBytesAsPdf(it)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun permissionDenied(requestCode: Int) {
        if (requestCode == PERMISSION_WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            onWriteExternalStorageDenied()
        }
    }

    private fun onWriteExternalStorageDenied() {
        showDialog(
            R.string.permission_photo_rationale_denied,
            R.string.permission_file_rationale
        )
    }

    /**
     * Shows either the error text or the PDF view, never both.
     */
    fun showMessageLayout(show: Boolean) {
        if (show) {
            binding.tvError.visibility = View.VISIBLE
            binding.pdfView.visibility = View.GONE
        } else {
            binding.tvError.visibility = View.GONE
            binding.pdfView.visibility = View.VISIBLE
        }
    }

    /**
     * Returns no presenter; data comes from FacesheetViewModel.
     */
    override fun initPresenter(): Presenter? = null
}
