/*
 * Shows a form for naming and typing a patient document, either for a new upload from a file URI
 * or for editing a stored document, chosen by flags on an activity-scoped view model. Setup fills
 * the fields from that view model. Tapping the type field opens a picker whose chosen name and id
 * come back through view-model live data. Text watchers show or clear field errors as the user
 * types. The main button validates, shows a spinner and calls postAsset or editDocument, and the
 * activity finishes once responseDocSent emits.
 */
package com.dalmefen.hospice.screen.patientdocumentlist

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentPatientDocumentUploadBinding
import com.dalmefen.hospice.util.FileUtil
import com.google.android.material.textfield.TextInputLayout

class PatientDocumentUploadFragment : BaseFragment() {

    private var _binding: FragmentPatientDocumentUploadBinding? = null
    /**
     * Scoped to the hosting activity, so the document-type screen and this form share the same
     * instance, including the type picked there and the edit or upload state set earlier.
     */
    private val viewmodel: PatientDocUploadViewModel by activityViewModels()
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    override fun initPresenter(): Presenter? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentPatientDocumentUploadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as? PatientDocumentUploadActivity
        if (viewmodel.fromEditDocument) activity?.supportActionBar?.setTitle(getString(R.string.edit_doc)) else activity?.supportActionBar?.setTitle(
            getString(R.string.upload_document)
        )

        setUpView()
        setObserval()
    }

    private fun setUpView() {
        //Creating the string with * after field names
        binding.tvDocName.text = getSpannedString(getString(R.string.document_name))
        binding.tvDocType.text = getSpannedString(getString(R.string.document_type))
        //Check if opened from edit document screen or upload document screen
        if (viewmodel.fromEditDocument) {
            binding.btnUpload.text = getString(R.string.save)
            // The file fields are hidden in edit mode but still filled, so the form starts from
            // the stored document's name and type.
            binding.tvUploadFile.visibility = View.GONE
            binding.etUploadFile.visibility = View.GONE
            //Setting the preselected values
            binding.etUploadFile.setText(viewmodel.document?.documentName)
            binding.etDocName.setText(viewmodel.document?.documentName)
            binding.etDocType.setText(viewmodel.document?.uploadType)
            viewmodel.documentTypeId = viewmodel.document?.uploadTypeId
            // Set directly because the text watchers are attached at the end of setUpView and do
            // not see these initial setText calls.
            viewmodel.documentName = viewmodel.document?.documentName
        } else {
            // In upload mode the display name is read from the URI twice: once for the read-only
            // file field and once as the default, editable document name.
            val uri = Uri.parse(viewmodel.uri)
            viewmodel.uploadFileName = FileUtil.getFileDisplayName(uri, requireContext())
            binding.etUploadFile.setText(viewmodel.uploadFileName)
            binding.etDocName.setText(FileUtil.getFileDisplayName(uri, requireContext()))
            viewmodel.documentName = binding.etDocName.text.toString()
        }

        binding.etDocType.setOnClickListener {
            findNavController().navigate(R.id.action_PatientDocumentUploadFragment_to_DocumentTypeFragment)
        }

        //setting doctypename from view model
        viewmodel.docTypeName.observe(viewLifecycleOwner) {
            // Setting the text fires the type field's watcher, which clears its error and red
            // outline once a type has been picked.
            binding.etDocType.setText(it)
        }

        //setting docTypeId from view model
        viewmodel.docTypeId.observe(viewLifecycleOwner) {
            // In edit mode this replaces the id copied from the stored document, so the submitted
            // id follows the latest pick.
            viewmodel.documentTypeId = it
        }
        binding.btnUpload.setOnClickListener {
            if (validateInputs()) {
                // Only the responseDocSent observer hides the spinner again.
                showLoading(true)
                if (viewmodel.fromEditDocument) {
                    editDocument()
                } else {
                    uploadDocument()
                }
            }
        }
        // Cancel finishes the whole activity rather than going back one screen.
        binding.btnCancel.setOnClickListener { requireActivity().finish() }
        //setting text watchers
        binding.etDocName.addTextChangedListener(
            MyTextWatcher(
                binding.textInputDocName,
                binding.etDocName,
                getString(R.string.upload_doc_name)
            )
        )
        binding.etDocType.addTextChangedListener(
            MyTextWatcher(
                binding.textInputDocType,
                binding.etDocType,
                getString(R.string.enter_doc_type)
            )
        )
    }

    /**
     * Appends " *" and colours only those two characters red. For "Name", the span covers indices
     * 4 to 6.
     */
    private fun getSpannedString(text: String?): SpannedString {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(text)
        val foregroundColorSpan = ForegroundColorSpan(Color.RED)
        val start = spannableStringBuilder.length
        spannableStringBuilder.append(" *")
        spannableStringBuilder.setSpan(
            foregroundColorSpan,
            start,
            spannableStringBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return SpannedString(spannableStringBuilder)
    }

    fun setObserval() {
        // Any emitted value is treated as done: its content is ignored, the spinner is hidden and
        // the activity closes. If responseDocSent is null, no observer is attached.
        viewmodel.responseDocSent?.observe(viewLifecycleOwner) {
            showLoading(false)
            requireActivity().finish()
        }
    }

    override fun showLoading(loading: Boolean) {
        // Raised to the top so the loading overlay draws above the form fields.
        binding.progressBar.hospiceLoading.bringToFront()
        binding.progressBar.hospiceLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun uploadDocument() {
        viewmodel.postAsset()
    }

    private fun editDocument() {
        viewmodel.editDocument()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view hierarchy is not kept alive by this fragment.
        _binding = null
    }

    //function to validate inputs
    private fun validateInputs(): Boolean {
        // The name is checked before the type, so only the first empty field is flagged. A null
        // text counts as filled here, because the null-safe comparison yields false.
        if (binding.etDocName.text?.isEmpty() == true) {

            binding.textInputDocName.error = getString(R.string.upload_doc_name)
            binding.etDocName.background =
                ResourcesCompat.getDrawable(requireContext().resources, R.drawable.background_outlined_edit_text_red, null)
        } else if (binding.etDocType.text?.isEmpty() == true) {
            binding.textInputDocType.error = getString(R.string.enter_doc_type)
            binding.etDocType.background = ResourcesCompat.getDrawable(
                this@PatientDocumentUploadFragment.requireContext().resources,
                R.drawable.background_outlined_edit_text_red,
                null
            )
        } else {
            return true
        }
        return false
    }

    //class for text watcher
    inner class MyTextWatcher(
        private val inputLayout: TextInputLayout,
        private val editText: View,
        private val errorMsg: String
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }


        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // An empty field gets the error text and a red outline. A non-empty one gets a white
            // outline and no error.
            if (s == null || s.isEmpty()) {
                inputLayout.error = errorMsg
                editText.background = ResourcesCompat.getDrawable(
                    this@PatientDocumentUploadFragment.context!!.resources,
                    R.drawable.background_outlined_edit_text_red,
                    null
                )
            } else {
                inputLayout.error = null
                editText.background = ResourcesCompat.getDrawable(
                    this@PatientDocumentUploadFragment.context!!.resources,
                    R.drawable.background_outlined_edit_text_white,
                    null
                )
                // Only the document name field keeps the view model in sync
                if (errorMsg == getString(R.string.upload_doc_name)) {
                    // The watcher tells the two fields apart by comparing its error message, so
                    // this works only while the two string resources differ.
                    viewmodel.documentName = s.toString()
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }
}
