/*
 * Sets up the patient document upload screen. It copies intent extras into a view model scoped to
 * this activity, using edit mode when an "edit" extra is present and new-file mode otherwise. It
 * then loads a navigation graph into the fragment container.
 */
package com.dalmefen.hospice.screen.patientdocumentlist

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivityPatientDocumentUploadBinding
import com.dalmefen.hospice.domain.models.Document

class PatientDocumentUploadActivity : BaseActivity() {
    private lateinit var binding: ActivityPatientDocumentUploadBinding
    override fun initPresenter(): Presenter? = null
    private val viewmodel by viewModels<PatientDocUploadViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityPatientDocumentUploadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Only the presence of "edit" is checked; its value is ignored.
        if (intent.hasExtra("edit")) {
            viewmodel.patientId = intent.getStringExtra("PatientId")
            // The !! throws if an edit intent carries no "document" extra.
            viewmodel.document = intent.getParcelableExtra<Document>("document")!!
            viewmodel.fromEditDocument = true
        } else {
            // toString() turns a missing extra into the text "null" rather than null.
            viewmodel.uri = intent.getStringExtra("FileUri").toString()
            // Falls back to 0 when no size is passed.
            viewmodel.fileLength = intent.getIntExtra("FileSize", 0)
            viewmodel.filePath = intent.getStringExtra("FilePath")
            viewmodel.patientId = intent.getStringExtra("PatientId")
            viewmodel.fromEditDocument = false
        }

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val navController = navHostFragment.navController
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.patient_doc_upload_graph)
        // This start destination overrides the one declared in the graph.
        graph.setStartDestination(R.id.PatientDocumentUploadFragment)
        // The start arguments pass the view model's URI under the "FileUri" key.
        navController.setGraph(graph, bundleOf("FileUri" to viewmodel.uri))


    }

}
