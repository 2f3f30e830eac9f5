/*
 * Opens the upload screen for a task document: it copies the launching intent's extras into an
 * activity-scoped view model, then sets up the navigation graph in the fragment container. An
 * "edit" extra selects editing an existing Document. Otherwise the file's URI, size and path are
 * passed for a new upload. The view model is filled before the graph is set.
 */
package com.dalmefen.hospice.screen.taskdetailupdate

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivityTaskDocumentUploadBinding
import com.dalmefen.hospice.domain.models.Document

class TaskDocumentUploadActivity : BaseActivity() {

    private lateinit var binding: ActivityTaskDocumentUploadBinding
    private val viewmodel: TaskDocUploadViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTaskDocumentUploadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Only the presence of "edit" is checked, not its value.
        if (intent.hasExtra("edit")) {

            viewmodel.taskId = intent.getStringExtra("TaskId")
            // The !! throws if an edit intent has no "document" extra.
            val document = intent.getParcelableExtra<Document>("document")!!
            viewmodel.document = document
            viewmodel.fromEditDocument = true

        } else {

            // toString() turns a missing extra into the text "null", so uri is never null here.
            viewmodel.uri = intent.getStringExtra("FileUri").toString()
            // A missing size becomes 0.
            viewmodel.fileLength = intent.getIntExtra("FileSize", 0)
            viewmodel.filePath = intent.getStringExtra("FilePath")
            viewmodel.taskId = intent.getStringExtra("TaskId")
            viewmodel.fromEditDocument = false

        }

        val fragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment

        val navController = fragment.navController
        val navInflator = navController.getNavInflater()
        val navGraph = navInflator.inflate(R.navigation.task_doc_upload_graph)
        // The start destination is set in code before setGraph uses the graph.
        navGraph.setStartDestination(R.id.TaskDocumentUploadFragment)

        // The bundle gives the start destination a FileUri argument. In edit mode it carries
        // whatever uri the view model already holds.
        navController.setGraph(
            navGraph,
            bundleOf("FileUri" to viewmodel.uri)
        )

    }

    /**
     * No presenter is used for this screen.
     */
    override fun initPresenter(): Presenter? {
        return null
    }


}
