/*
 * Shows a searchable list of document types and writes the chosen type's id and name into two
 * activity-scoped view models before returning to the previous screen. When the view is created,
 * it sets the action bar title for whichever of two host activities it runs in. It then asks both
 * view models to load document types. The list adapter is rebuilt each time the patient view
 * model's list emits. Text typed in the search box filters that adapter once it exists, and a tap
 * on an item stores the selection and pops back.
 */
package com.dalmefen.hospice.screen.patientdocumentlist

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.FragmentDocumentTypeBinding
import com.dalmefen.hospice.screen.patientdocumentlist.adapter.DocumentTypeAdapter
import com.dalmefen.hospice.screen.taskdetailupdate.TaskDocUploadViewModel
import com.dalmefen.hospice.screen.taskdetailupdate.TaskDocumentUploadActivity
import com.dalmefen.hospice.service.api.models.DocumentTypeResponse
import com.dalmefen.hospice.util.SessionUtil

internal class DocumentTypeFragment : Fragment() {

    /**
     * Both view models are scoped to the host activity, so the selection stored here is shared
     * with other fragments of that activity.
     */
    private val viewmodel: PatientDocUploadViewModel by activityViewModels()
    private val viewModelTask: TaskDocUploadViewModel by activityViewModels()
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentDocumentTypeBinding? = null
    /**
     * Assigned only when listDocType emits, which is why the text watcher checks isInitialized
     * before filtering.
     */
    private lateinit var adapterDocType: DocumentTypeAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDocumentTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Only these two host types get a title; in any other activity the title is left as it
            // was.
            if (activity is PatientDocumentUploadActivity) {
                (activity as PatientDocumentUploadActivity).supportActionBar?.setTitle(R.string.document_type)
            }else if(activity is TaskDocumentUploadActivity){
                (activity as TaskDocumentUploadActivity).supportActionBar?.setTitle(R.string.document_type)
            }
        }
        setUpView()
        setObserval()
    }

    private fun setUpView() {
        binding.editDocType.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null or empty text filters with an empty query so the full list is shown again;
                // filtering is skipped until the adapter exists.
                if (::adapterDocType.isInitialized) {
                    // Search in the adapter's data list based on the entered text
                    adapterDocType.filter(s?.toString().orEmpty())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Both view models receive the same request built from the session's provider ids copied
        // into a list.
        viewmodel.getDocumentType(SessionUtil.providerIds.toList(), 2)
        viewModelTask.getDocumentType(SessionUtil.providerIds.toList(), 2)
    }

    private fun setObserval() {
        // Each emission builds a fresh adapter and replaces the old one, so any filter applied to
        // the previous adapter is discarded.
        viewmodel.listDocType.observe(viewLifecycleOwner) {
            adapterDocType = DocumentTypeAdapter(requireContext(), it) { documentType ->
                onDocumentTypeSelected(documentType)
            }
            binding.rvDocType.adapter = adapterDocType
            binding.rvDocType.layoutManager = LinearLayoutManager(activity)
        }
    }

    /**
     * Id and name are applied independently: a null id or null type leaves the earlier value in
     * both view models, and navigation back happens either way.
     */
    internal fun onDocumentTypeSelected(documentType: DocumentTypeResponse) {
        documentType.id?.let {
            viewmodel.updateDocTypeId(it)
            viewModelTask.updateDocTypeId(it)
        }
        documentType.type?.let {
            viewmodel.updateDocTypeName(it)
            viewModelTask.updateDocTypeName(it)
        }
        // Pops back to the previous destination rather than navigating to a fixed one.
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; after this, any use of binding throws.
        _binding = null
    }
}
